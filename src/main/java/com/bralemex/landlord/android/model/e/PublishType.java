/*
 * Publish scopes: all, a single house or a whole building. Gson maps them to the quoted digits 0
 * to 2, and getValue returns the matching int.
 */
package com.bralemex.landlord.android.model.e;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 发布类型
 */
public enum PublishType implements Serializable {
    /**
     * 全部
     */
    @SerializedName("0")
    ALL(0),
    /**
     * 单个房源
     */
    @SerializedName("1")
    SING_HOUSE(1),
    /**
     * 上传房源(整栋)
     */
    @SerializedName("2")
    MUTI_HOUSE(2);

    private final int value;

    PublishType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
