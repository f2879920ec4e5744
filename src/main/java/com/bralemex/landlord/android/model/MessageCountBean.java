/*
 * Message counters extending BaseModel: four private int counts for system, meet, house and bill
 * messages, each with a plain getter and setter. Counts start at zero, and the setters accept any
 * int, including negatives.
 */
package com.bralemex.landlord.android.model;

public class MessageCountBean extends BaseModel {
 private int sys_count;
    private int meet_count;
    private int house_count;

    private int bill_count;

    public int getSys_count() {
        return sys_count;
    }

    public void setSys_count(int sys_count) {
        this.sys_count = sys_count;
    }

    public int getMeet_count() {
        return meet_count;
    }

    public void setMeet_count(int meet_count) {
        this.meet_count = meet_count;
    }

    public int getHouse_count() {
        return house_count;
    }

    public void setHouse_count(int house_count) {
        this.house_count = house_count;
    }

    public int getBill_count() {
        return bill_count;
    }

    public void setBill_count(int bill_count) {
        this.bill_count = bill_count;
    }
}
