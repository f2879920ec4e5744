/*
 * Device entry extending BaseModel with a display name and an image string.
 */
package com.bralemex.landlord.android.model;

public class Device extends BaseModel {
    //设备名称
    public String name;
    //设备图片
    public String image;
}
