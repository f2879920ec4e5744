/*
 * House card data for a renter: ids, rent text, online flag, contract and bill states, renewal
 * state and tip flags. Two instances are equal only when both are exactly this class and have
 * equal room_id.
 */
package com.bralemex.landlord.android.model;

import com.bralemex.landlord.android.util.Logger;

public class RenterHouseInfo extends BaseModel {
    public String house_id;
    public String room_id;
    public String floor_id;
    public String title;
    public String subtitle;
    public String rent;
    public int is_online;
    public String pic;
    public int sex_limit;//1: 男合住 2: 女合住,
    public int remaining_show_days;
    public String bill_id;
    public String contract_id;
    public int contract_type;
    public int contract_state;
    public int bill_state;
    public int remaining_contract_days;
    public int renew_contract_state;//0:不能续约  1：没续约  2：续约中  3：续约成功  4：续约失败 5:续约成功，待升级
    public String renew_contract_id;
    public int allow_continue_contract;
    public int tips_contract_end;
    public int tips_contract_renewal;
    public int tips_collect_rents;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) return false;
        // If the other object's room_id is null, the comparison throws, the trace is printed and
        // the result stays false. So an object with a null room_id equals only itself, through the
        // identity check above. Every call that gets past the class check logs the outcome as a
        // warning.
        boolean isRoomIdSame = false;
        try {

            RenterHouseInfo renterHouseInfo = (RenterHouseInfo) obj;
            isRoomIdSame = renterHouseInfo.room_id.equals(this.room_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.logWarning("Retrofit", "isRoomIdSame=" + isRoomIdSame);
        return isRoomIdSame;
    }
}
