/*
 * Push notification payload holding routing ids (house, bill, contract, floor, room), display
 * text, state and creation time, plus three constants naming the bill, contract and system push
 * kinds.
 */
package com.bralemex.landlord.android.model;

public class Push extends BaseModel {
    public static final String PUSH_BILL = "bill";
    public static final String PUSH_CONTRACT = "contract";
    public static final String PUSH_SYSTEM = "system";
    public int push_type;
    public String summary;
    public String content;
    public String type_name;
    public String title;
    public String subtitle;
    public boolean isUserApply;
    public boolean isHouseReply;
    public String house_id;
    public String billId;
    public String contract_id;
    public long state;
    public long createTime;
    public String audience;
    public String floor_id;
    public String room_id;
    public int type;

    @Override
    public String toString() {
        // Prints all seventeen instance fields in declaration order. Most string fields are
        // wrapped in single quotes, so a null prints as 'null', but subtitle and billId are
        // printed bare.
        return "Push{" +
                "push_type=" + push_type +
                ", summary='" + summary + '\'' +
                ", content='" + content + '\'' +
                ", type_name='" + type_name + '\'' +
                ", title='" + title + '\'' +
                ", subtitle=" + subtitle +
                ", isUserApply=" + isUserApply +
                ", isHouseReply=" + isHouseReply +
                ", house_id='" + house_id + '\'' +
                ", billId=" + billId +
                ", contract_id='" + contract_id + '\'' +
                ", state=" + state +
                ", createTime=" + createTime +
                ", audience='" + audience + '\'' +
                ", floor_id='" + floor_id + '\'' +
                ", room_id='" + room_id + '\'' +
                ", type=" + type +
                '}';

    }
}
