package com.bralemex.landlord.android.model;

/**
 * is_view and type are int codes, and type 2 marks a demand-house review.
 */
public class MessageHouseBean extends BaseModel{
//    is_view : 0,
public int is_view;
//    type:1,//1llid 2审核需求房源
public int type;
    // content : 成功： 审核过的房源需求

public String content;

}
