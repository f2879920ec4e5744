package com.bralemex.landlord.android.model;

import java.io.Serializable;

/**
 * Ids, numbers and rent are Strings as received, so parse rent before any arithmetic. equals is
 * not overridden, so comparison is by identity.
 */
public class ConcentrateEntity implements Serializable{
    public String contract_id;
    public String title;//    title : 2号线控江路地铁口
    public String house_id;//    house_id : 251
    public String floor_id;//    floor_id : 21
    public String floor_number;//    floor_number : 2
    public String room_id;//    room_id : 251
    public String room_number;//    room_number : 202
    public String rent;//    rent : 500
    // contract_type :3  合同类型 0 暂无 1 审核中(待生成账单) 2 待生成账单  3 已审核生成账单)
    public int contract_type;
    //is_online : 0 是否在线合同 0 否 1 是
    public int is_online;
    //tenant_name : 租客名
    public String tenant_name;
    /**
     * 租客性别
     */
    public int sex;

    //contract_state : 20, 合同状态 0 暂无 20 签约完成 30 被驳回 40 结束
    public int contract_state;


}
