/*
 * Multiplies and rounds through BigDecimal built from Double.toString, so 0.1 × 3 gives 0.3 rather
 * than 0.30000000000000004.
 */
package com.bralemex.landlord.android.util;

import java.math.BigDecimal;

/**
 * 精确的小数运算
 */
public class NumberUtils {

    public static double multiply(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
