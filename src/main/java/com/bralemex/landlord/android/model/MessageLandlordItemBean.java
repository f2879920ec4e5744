/*
 * Per-village count entry extending BaseModel, with a village name and an integer number.
 */
package com.bralemex.landlord.android.model;

public class MessageLandlordItemBean extends BaseModel  {
//{"village":"云海华庭","number":6},//数量

    //小区
    public String village;
    //数量
    public int number;
}
