/*
 * Sends a GET to the resolved URL on ApiClient's shared OkHttp client and reports to the
 * ResultCallback on the main thread. HTTP 200 passes the body to onSuccess, any other code goes to
 * onError with that code, and a network failure gives -1.
 */
package com.bralemex.landlord.android.util.network;

import android.os.Handler;
import android.os.Looper;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.network.ResultCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 普通 GET 请求，返回内容字符串
 */
public class RequestHelper {

    /**
     * OkHttp runs enqueue callbacks on a background thread, so each result is posted here to reach
     * the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void requestUrl(String url, final ResultCallback callback) {
        Request request = new Request.Builder().url(ApiClient.resolveUrl(url)).build();
        ApiClient.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // -1 keeps network failures apart from HTTP codes; the exception itself is
                        // dropped.
                        callback.onError(-1, "网络已断开，请重新连接");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // Read on the background thread because string() does blocking I/O and consumes
                // the body; it is read even for codes other than 200.
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 succeeds; 201 or 204 go to onError too.
                        if (code == 200) {
                            callback.onSuccess(body);
                        } else {
                            callback.onError(code, "无法连接到服务器");
                        }
                    }
                });
            }
        });
    }
}
