/*
 * Serializable monthly bill period with an id, payment, push, start and end times, a month and a
 * year; isSelect starts true on every new instance.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

/**月租约期*/
public class BillPeriod implements Serializable {
    public boolean isSelect=true;
    public String id;
    //下次付租日
    public long pay_rent_time;
    //推送租客时间
    public long push_tenant_time;
    //从哪天
    public long bill_start_time;
    //到哪天
    public long bill_end_time;
    //月
    public int month;
    //年
    public int year;
}
