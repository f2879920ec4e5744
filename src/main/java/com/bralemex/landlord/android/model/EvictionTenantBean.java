/*
 * Serializable record that pairs contract info with a notice title, content text and the stop id
 * for a landlord termination.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class EvictionTenantBean implements Serializable{
    private static final String TAG = "EvictionTenantBean";

//    contract_info:,//合同信息
public ContractInfoBean contract_info;
    public String title;// 标题
    public String content;// 内容

    //房东解约房东信息
//    stop_id : 402406, 解约信息ID
public String stopID;


}
