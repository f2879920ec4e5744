/*
 * Room id and number, with a flag telling whether the room is being signed.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class Room implements Serializable {
    public String room_id;
    public String room_number;
    public int signing_status;           // 'signing_status 是否在签约中 0否 1是 ',
}
