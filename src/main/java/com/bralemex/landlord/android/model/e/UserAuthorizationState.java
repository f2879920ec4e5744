/*
 * A user's verification state, mapped by Gson from the quoted digits 0 (unauthorized) to 2
 * (authorized), with getValue returning the same number as an int.
 */
package com.bralemex.landlord.android.model.e;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 认证类型
 */
public enum UserAuthorizationState implements Serializable {
    @SerializedName("0")
    UNAUTHORIZED(0),
    @SerializedName("1")
    AUTHORIZING(1),
    @SerializedName("2")
    AUTHORIZED(2);

    private final int value;

    UserAuthorizationState(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
