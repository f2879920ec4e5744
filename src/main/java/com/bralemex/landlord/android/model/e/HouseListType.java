/*
 * Enumerates the three house list kinds; Gson reads and writes each as the quoted digit in its
 * @SerializedName, and getValue returns that same number as an int.
 */
package com.bralemex.landlord.android.model.e;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum HouseListType implements Serializable {
    /**
     * 0普通搜索，1面谈房源，2收藏房源
     */
    @SerializedName("0")
    SEARCH(0),
    @SerializedName("1")
    MEET(1),
    @SerializedName("2")
    COLLECTION(2);


    private final int value;

    public int getValue() {
        return value;
    }

    HouseListType(int value) {
        this.value = value;
    }

}
