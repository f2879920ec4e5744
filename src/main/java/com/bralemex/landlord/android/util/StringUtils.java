package com.bralemex.landlord.android.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmptyString(String str) {
        return LandlordUtils.isEmptyString(str);
    }
}
