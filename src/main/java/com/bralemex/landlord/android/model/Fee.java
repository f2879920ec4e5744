package com.bralemex.landlord.android.model;

/**
 * Fee: 费用
 */
public class Fee extends BaseModel {
    //名称
    public String name;
    //图标
    public String image;

}
