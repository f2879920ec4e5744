package com.bralemex.landlord.android.model;

/**
 * Equality uses BaseModel's long id, not name or image.
 */
public class HouseDevice extends BaseModel {
    //id : 36193,
    //name : Wifi,
    public String name;
    //icon : "/pc/images/s4.png"
    public String image;
}
