/*
 * Serializable record of the current city, district and place, each given as a name paired with a
 * string code.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

/**
 * 城市区域实体类
 */

public class CityDistrictEntity implements Serializable{
    //当前省市区名称和编码
    public String cityName;
    public String cityCode;
    public String districtName;
    public String districtCode;
    public String placeName;
    //placeCode : 330683, 所属区县编码
    public String placeCode;
}
