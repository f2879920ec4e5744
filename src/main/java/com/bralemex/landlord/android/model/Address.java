/*
 * Location record extending BaseModel, with detail text, city name, and latitude and longitude as
 * doubles.
 */
package com.bralemex.landlord.android.model;

public class Address extends BaseModel {
    public String detail;
    public String cityName;
    //纬度
    public double lat;
    //经度
    public double lng;
}
