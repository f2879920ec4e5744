package com.bralemex.landlord.android.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    /**
     * Multiplies by display density without rounding, e.g. 10 dp at density 2.0 gives 20 px.
     */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
