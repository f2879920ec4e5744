package com.bralemex.landlord.android.model;

/**
 * Red dot flags for three places; each is 0 for none, 1 for shown.
 */
public class RedPoint extends BaseModel {

    public int contractTips; //是否需要租约Tab的红点  0-无红点，1-红点
    public int billTips; //  是否需要房租Tab的红点  0-无红点，1-红点
    public int meetTips; //  是否需要会话列表的红点  0-无红点 1-红点
}
