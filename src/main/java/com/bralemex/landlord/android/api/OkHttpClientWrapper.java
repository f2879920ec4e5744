/*
 * Builds one Ok3Client around the given OkHttpClient at construction, then hands each execute call
 * to it. Every request therefore goes through that same client.
 */
package com.bralemex.landlord.android.api;

import com.jakewharton.retrofit.Ok3Client;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * Retrofit 1 的 Client，请求经 OkHttp 3 发出
 */
public class OkHttpClientWrapper implements Client {

    private final Ok3Client client;

    public OkHttpClientWrapper(OkHttpClient okHttpClient) {
        this.client = new Ok3Client(okHttpClient);
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Any IOException from the wrapped client reaches the caller unchanged.
        return client.execute(request);
    }
}
