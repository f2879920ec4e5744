/*
 * Read-only holder for one order in a list: price stays text, and status arrives both as a number
 * and as display_status text. Every field has only a getter.
 */
package com.bralemex.landlord.android.model;

/**
 * 订单列表中的一个订单
 */
public class OrderEntity extends BaseModel {
    private String order_title;
    private String price;
    private int status;
    private String display_status;
    private String provider_logo;
    private String detail_url;

    public String getOrderTitle() {
        return order_title;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getDisplayStatus() {
        return display_status;
    }

    public String getProvider_logo() {
        return provider_logo;
    }

    public String getDetailUrl() {
        return detail_url;
    }
}
