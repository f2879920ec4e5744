/*
 * Whole or shared rental mode. Gson serializes it as "0" or "1", and getValue gives the same
 * number for code that needs an int.
 */
package com.bralemex.landlord.android.model.e;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 租房方式
 */
public enum LeaseType implements Serializable {
    /**
     * 整租
     */
    @SerializedName("0")
    WHOLE_RENT(0),
    /**
     * 合租
     */
    @SerializedName("1")
    TOGETHER_RENT(1);

    private final int value;

    public int getValue() {
        return value;
    }

    LeaseType(int value) {
        this.value = value;
    }
}
