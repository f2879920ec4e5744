package com.bralemex.landlord.android.model;

import java.io.Serializable;

/**
 * Wraps one contract state code; a code ending in 1 is the failed or confirmed form of that stage.
 */
public class RentState implements Serializable {

    /**
     * ENUM 合同状态
     * 20:合同录入审核中
     * 21:合同录入审核失败
     * 30:合同签约审核中
     * 31:合同签约审核失败
     * 40:续约审核中
     * 41:续约审核失败
     * 50:合同过期待确认
     * 51:合同过期已确认
     * 60:合同到期待确认
     * 61:合同到期已确认
     * 70:签约失败已解约
     * 80:续约失败已解约
     * 90:待签约
     * 100:待续签
     */
    public int state;
}
