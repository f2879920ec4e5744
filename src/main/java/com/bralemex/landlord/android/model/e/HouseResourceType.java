/*
 * Enumerates listing sources, numbered from 1 rather than 0. Gson uses the quoted number in
 * @SerializedName and getValue returns the constructor number; these are separate literals that
 * must match.
 */
package com.bralemex.landlord.android.model.e;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum HouseResourceType implements Serializable {

    /**
     * 业主房源
     */
    @SerializedName("1")
    DIRECT(1),
    /**
     * 二房东
     */
    @SerializedName("2")
    SUBLET(2),
    /**
     * 租房需求
     */
    @SerializedName("3")
    REQUEST(3);
    private final int value;

    public int getValue() {
        return value;
    }

    HouseResourceType(int value) {
        this.value = value;
    }

}
