/*
 * Voucher record extending BaseModel: a name, an integer face value, validity in whole days, a
 * description, the source user, type and code, and the owner id.
 */
package com.bralemex.landlord.android.model;

/**
 * 代金券POJO对象
 *
 */
public class Coupon extends BaseModel {

    public String name;
    /**
     * 面值金额
     */
    public int money;
    /**
     * 有效期整数天
     */
    public int validDate;
    /**
     * 描述
     */
    public String desc;

    public int fromUserId;
    /**
     * 来源类型
     */
    public int fromType;

    public String fromCode;


    public String userId;
}
