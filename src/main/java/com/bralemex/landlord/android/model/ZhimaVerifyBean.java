/*
 * Holds a params string and a sign string for a verification request.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class ZhimaVerifyBean implements Serializable {
    private static final String TAG = "ZhimaVerifyBean";
    public String params;// 这里就是加密后的信息
    public String sign;
}
