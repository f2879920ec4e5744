package com.bralemex.landlord.android.api;

import com.bralemex.landlord.android.model.TipsBean;

/**
 * 接口返回结果的公共字段
 */
public interface ApiResult {

    int code();

    String message();

    Object data();

    TipsBean tips();
}
