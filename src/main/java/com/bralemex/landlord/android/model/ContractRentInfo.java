package com.bralemex.landlord.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * payday 0 means the 1st of each month, so 0 and 1 pick the same day. rent holds whole amounts
 * only.
 */
public class ContractRentInfo extends BaseModel {
    //deposit_month : 1, 押金月数
    @SerializedName("deposit_month")
    public int depositMonth;
    //付租日 0 每月1日 1~31 具体日期
    public int payday;
    //rent : 100, 租金
    public int rent;
    //rent_start_date : 123456789, 租金开始起算时间
    @SerializedName("rent_start_date")
    public long rentStartDate;
    //rent_end_date : 12356789 租金结束起算时间
    @SerializedName("rent_end_date")
    public long rentEndDate;
}
