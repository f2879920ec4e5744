package com.bralemex.landlord.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Does not extend BaseModel, so id is a String and equality is identity. payday is a String
 * although its values are 0 to 31. origin_contract_id stays "0" unless set.
 */
public class ContractBean implements Serializable {
    public long create_time;
    public String full_address;
    public String id;
    public String deposit;
    public String house_id;
    public String room_id;
    public String floor_id;
    public String renter_id;
    public String tenant_id;
    public String rent;
    public long rent_start_date;
    public long rent_end_date;
    //contract_state : 832,
  //合同状态 作废 800 作废 在线合同:
 // 820 发起方签约完成 发起方没有加合同盖章
// 830 接收方签约完成 接收方没有加合同盖章
// 840 合同盖章完成(显示合同盖章图片)
// 填报合同:900合同已作废 901作废提示

    public int contract_state;
    /**
     * prev_contract_id and origin_contract_id are separate links and are filled independently.
     */
    public String prev_contract_id;
    public long update_time;
    /**
     * 代缴物业费
     */
    public ArrayList<FeeDeviceInfo> fees;
    /**
     * 代缴水电费
     */
    public ArrayList<FeeDeviceInfo> devices;
    //租金支付方式
    public int rent_pay_type;
    /**
     * 房屋信息
     */
    public SignHouseInfo house;
    /**
     * 签约租约信息
     */
    public UserEntity tenant;
    /**
     * 代理人
     */
    public SignRenter renter;
    /**
     * pay_day : 0, 付租日 0 每月1日 1~31 具体日期
     */
    public String payday;
    /**
     * 1 出租 2 托管 4 分租
     */
    public int publish_type;
    /**
     * 1 线下操作(手动录入合同信息) 2 H5操作(租约填报)
     */
    public int input_type;
// 确认状态 0  1发起方已确认 2  接收方已确认
    public int confirm_state;
    //如果存在H5链接 表示有线上合同
    public String rider;
    //推送状态 0  未推送 1 等待租客确认或修改  2  租客已接受且支付完成 3  租客已驳回
    public int push_state;
    //操作状态:1待审核,-1驳回我的客户
    public int current_contract;
    // 作废或移除合同的时候 传递
    public String tempContractId;

    /**
     * 原始合同ID
     */
    public String origin_contract_id = "0";

    public String  download_url;


    //参考原始合同编辑合同 签署地址
    public String  sign_url;
    //参考原始合同编查看合同的图片地址
    public String  return_url;
    //查看合同图片地址
    public String  view_url;
}
