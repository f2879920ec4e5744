/*
 * Holds one tenant's viewing request; every field has only a getter except state. setState lets
 * the meeting list mark the request handled on its local copy after the server confirms, without
 * reloading.
 */
package com.bralemex.landlord.android.model;

/**
 * 租客的约见（预约看房）请求
 */
public class RenterMeetBean extends BaseModel {
    private String village;
    private String name;
    private int sex;            // 1 男 2 女
    private String phone;
    /**
     * Kept as text; the meeting list shows it unchanged.
     */
    private String meet_time;
    private String message;
    private int state;          // 见 MeetState

    public String getVillage() {
        return village;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getMeet_time() {
        return meet_time;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
