/*
 * House details used for signing: location text and region codes, layout counts, an integer area,
 * rent and deposit amounts as strings, a cover image and a publish type.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class SignHouseInfo implements Serializable {
    public String id; //房屋id
    public String village; //小区名称
    public int area; //面积
    public int rent_pay_type;
    public String floor_number; //楼号名
    public String room_number; //房间号
    public String rent; //租金金额
    public String deposit;//押金金额
    public String cover_img;//头像 photo
    public String province;
    public String city;
    public String district;
    public String street;
    public String detail_place;
    public String area_custom;

    public int model_room_num;
    public int model_hall_num;
    public int model_toilet_num;
    public int model_kitchen_num;
    public int street_code;
    public int province_code;
    public int city_code;
    public int district_code;
    public int publish_type;
}
