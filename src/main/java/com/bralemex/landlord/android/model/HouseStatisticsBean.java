package com.bralemex.landlord.android.model;

import java.io.Serializable;

/**
 * off_contract counts empty houses and houses expiring soon, looking 90 days ahead.
 */
public class HouseStatisticsBean implements Serializable{
    public int total_house_amount;
    public int on_contract;
    //carrying
    public  int in_contract;
//off_contract : 2, 可签约房源数 （
// 空房 1 可签约房源
// 2 即将到期可签约房源
// 整租包含空房 合租包含空床
// 计算间隔天数90天）
    public int off_contract;
    //current_week_amount : 0,
    public int current_week_amount ;
    //next_month_amount : 0
    public int next_month_amount ;
}
