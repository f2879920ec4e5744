package com.bralemex.landlord.android.model;

/**
 * Result of a send: a state code plus an alert message string.
 */
public class SendState extends BaseModel {
    public int state; //  0删除  1审核  2发布  3临时
    public String alertMsg;
}
