package com.bralemex.landlord.android.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestStringResult implements Serializable{
    public int code;
    public String message;
    @SerializedName("data")
    public String data;
    public long server_time;
}
