package com.bralemex.landlord.android.model;

/**
 * Marked deprecated, so every use raises a compiler warning.
 */
@Deprecated
public class UserAccount extends BaseModel {
    public String account; //账户
    public String name; //账户名称
    public int type; //账户类型 10常规账户 20充值账户 30会员账户 31全网账户 32房屋账户
}
