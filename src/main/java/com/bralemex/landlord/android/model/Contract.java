/*
 * Contract record extending BaseModel that links the tenant user, landlord user, landlord account
 * and house with an address, ids and rent info. Devices and fees are held twice, as raw strings
 * and as typed lists, and the class keeps no link between the two forms.
 */
package com.bralemex.landlord.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Contract extends BaseModel {

    /**
     * 租约租户
     */
    public User tenantUser;

    //租约的地址
    @SerializedName(value = "full_address")
    public String fullAddress;

    /**
     * Gson reads this field from the JSON key landlord_user_id.
     */
    @SerializedName("landlord_user_id")
    public String landlordUserId;
    @SerializedName("landlord_account_id")
    public String landlordAccountId;
    public House house;

    /**
     * 房东用户
     */

    public User landlordUser;
    /**
     * 收款账号
     */
    public Account landlordAccount;

    public String devices;
    //房源配备的设施
    public ArrayList<Device> contractDevices;

    public String fees;
    //房源配备的费用
    public ArrayList<Fee> contractFees;
    public String house_id;
    public String tenant_user_id;
    // rent : 100, 租金
    @SerializedName("rent_info")
    public ContractRentInfo rentInfo;
}
