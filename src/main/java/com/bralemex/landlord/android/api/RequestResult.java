/*
 * Holds one API response in public fields: status code, message, typed payload, server time and
 * tips. It exposes all of these except server_time through the ApiResult accessors.
 */
package com.bralemex.landlord.android.api;

import com.bralemex.landlord.android.model.TipsBean;

import java.io.Serializable;

/**
 * 接口返回结果：单个对象
 */
public class RequestResult<T> implements ApiResult, Serializable {
    public int code;
    public String message;
    public T data;
    public long server_time;
    public TipsBean tips;

    @Override
    public int code() {
        return code;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public Object data() {
        // Returns the payload typed as Object, so callers working through ApiResult lose T and
        // must cast.
        return data;
    }

    @Override
    public TipsBean tips() {
        return tips;
    }
}
