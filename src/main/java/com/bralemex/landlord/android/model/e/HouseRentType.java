/*
 * Enumerates rent payment periods from monthly (0) to yearly (3). Gson maps each to the quoted
 * digit in @SerializedName, and getValue returns it as an int, so the annotation and the
 * constructor argument must stay equal.
 */
package com.bralemex.landlord.android.model.e;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum HouseRentType implements Serializable {
    /**
     * 每月
     */
    @SerializedName("0")
    RENT_MONTH(0),
    /**
     * 每季度
     */
    @SerializedName("1")
    RENTQUARTER(1),
    /**
     * 半年
     */
    @SerializedName("2")
    RENTHALFYEAR(2),
    /**
     * 每年
     */
    @SerializedName("3")
    RENTYEAR(3);
    private final int value;

    public int getValue() {
        return value;
    }

    HouseRentType(int value) {
        this.value = value;
    }

}
