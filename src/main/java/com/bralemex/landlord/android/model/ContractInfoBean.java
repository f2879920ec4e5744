package com.bralemex.landlord.android.model;

import java.io.Serializable;

/**
 * contract_state codes depend on the side: 10 to 13 for the tenant and 30 to 33 for the landlord.
 * full_address and the province, city, street and address parts are independent fields.
 */
public class ContractInfoBean implements Serializable {
    public String rent;
    public String deposit;
    //发布类型 1出租 2 托管
    public int publish_type;
    public String cover_img;
    public int area;
    public String full_address;
    public String village;
    public String district;
    public int floor_number;
    public String room_number;
    public String tenant_name;
    public String tenant_phone;
    public int model_room_num;
    //合同状态 承租方：10 待接收 11 待主动接收 12 已接收 13 已驳回 出租方：30 待回复 31 待点击回复 32 已回复(承租方接收状态) 33 已驳回(承租方驳回状态)
    public int contract_state;
    public long rent_start_date;
    public  long rent_end_date;
    public int model_hall_num;
    public int model_toilet_num;
    public int model_kitchen_num;
    /**
     * province : 省
     * city : 市
     * district : 区
     * street : 街道
     * address : 详细地址
     */

    public String province;
    public String city;
    public String street;
    public String address;



}
