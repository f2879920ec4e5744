package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class UserEntity implements Serializable {
    public String id; //用户id
    public String real_name; //姓名
    public String phone;  //手机号
    public String id_number; // 身份证
    public int auth_status;// 实名认证状态 0未认证 1已认证

    public String password;
    public String jpush_alias;
    /**
     * UserDao turns these into a set for push; null or empty means the tags are cleared.
     */
    public String[] tags;

    public int renter_type;  //10 = 个人， 20 = 房管机构，30 = 房企机构
    public RenterConfigBean renter_config;

    public double credit_line;   //授权额度
    public int state;
    public int sesame_credit;
    /**
     * UserDao reads this token for the refresh and logout requests.
     */
    public String token;
    public int sex;  //1: 男  2: 女,
    public String sms_verify; // 短信认证标识
    public String customer_id; // 商户Id
    public TipsBean tips;
    public Account account;
}
