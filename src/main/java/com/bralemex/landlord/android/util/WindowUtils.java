/*
 * Sets the whole window's alpha, 0 transparent to 1 opaque, by writing the changed layout params
 * back through setAttributes.
 */
package com.bralemex.landlord.android.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 窗口工具
 */
public class WindowUtils {

    /**
     * 设置窗口透明度，弹窗显示时变暗，关闭后恢复 1.0
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
