package com.bralemex.landlord.android.model;

/**
 * A label and its value, for example name 小区 with an address as the value.
 */
public class HouseInfo extends BaseModel {
//    name: 小区
    public String name;
    // value: 陆家嘴1111号
    public String value;
}
