package com.bralemex.landlord.android.model;

/**
 * Field names match the keys shown in the comments, and none carry SerializedName. bill_amount is
 * a String, so parse it before doing any arithmetic.
 */
public class Bill extends BaseModel {
    //rent_pay_type : 1, 租约类型 1 租约 2 托管 4 分租
    public int rent_pay_type;
    //tenant_id : 218385, 租约ID
    public String tenant_id;
    //tenant_name : 租约名称
    public String tenant_name;
    //bill_amount : 1000, 账单金额
    public String bill_amount;
    public int pay_model;
    //bill_state : 9, 账单状态 1 待生成账单 2 待支付租金 3 待审核租金 4 待发起托管费 5 待审核托管费, 6 待支付充值话费 7 待审核话费 8 待退款 9 已支付 10 已退款 11 未支付 12 未生成 13 待支付服务费，14 待审核服务费
    public int bill_state;
    //data_state : 0 账单状态 0 正常 -1 异常
    public int data_state;
  //租客id
    public String renter_id;
    //租户姓名
    public String renter_name;
    //isFirstBill : 0, 是否第一条待审核账单 1 是 0 不是
    public int isFirstBill;
    //支付租金时间
    public long pay_rent_time;
    //推送租客时间
    public long push_renter_time;
    //从哪天
    public long bill_start_time;
    //到哪天
    public long bill_end_time;
    //月
    public int month;
    //年
    public int year;

}
