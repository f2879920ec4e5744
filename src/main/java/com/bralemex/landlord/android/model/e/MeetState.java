/*
 * Appointment states, which Gson maps from the quoted digits 0 to 4, with getValue returning the
 * same int. toString is overridden to give a Chinese display label instead of the constant name,
 * so code that needs the name must call name().
 */
package com.bralemex.landlord.android.model.e;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 预约的各种状态
 */
public enum MeetState implements Serializable {
    @SerializedName("0")
    NORMAL(0),
    @SerializedName("1")
    WAITING(1),
    @SerializedName("2")
    ACCEPTED(2),
    @SerializedName("3")
    REFUSE(3),
    @SerializedName("4")
    INVALID(4);

    private final int value;


    MeetState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The default is the NORMAL label, so INVALID, which has no case below, also prints as
        // that label.
        String str = "申请约见";
        switch (this) {
            case NORMAL:
                str = "申请约见";
                break;
            case WAITING:
                str = "待回应";
                break;
            case ACCEPTED:
                str = "同意约见";
                break;
            case REFUSE:
                str = "拒绝约见";
                break;
        }
        return str;
    }
}
