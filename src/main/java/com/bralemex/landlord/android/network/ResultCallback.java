/*
 * Reports one request's outcome: the data text on success, or a code and message on error.
 */
package com.bralemex.landlord.android.network;

/**
 * 网络请求结果回调（在主线程回调）
 */
public interface ResultCallback {

    void onSuccess(String data);

    void onError(int errorCode, String errorMsg);
}
