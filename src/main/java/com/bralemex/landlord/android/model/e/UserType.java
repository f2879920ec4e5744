/*
 * Maps the landlord type codes to constants: Gson matches the values "10" and "20" through
 * SerializedName, and getValue gives the number back as an int.
 */
package com.bralemex.landlord.android.model.e;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 房东类型（UserEntity.renter_type）
 */
public enum UserType implements Serializable {
    /**
     * 个人房东
     */
    @SerializedName("10")
    LANDLORD_INDIVIDUAL(10),
    /**
     * 专业房东（房管机构）
     */
    @SerializedName("20")
    LANDLORD_PROFESSION(20);

    private final int value;

    UserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
