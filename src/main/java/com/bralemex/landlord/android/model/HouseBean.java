/*
 * Serializable house summary with an id, an integer floor number, a room number string and a
 * village name.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class HouseBean implements Serializable{

    public String id;
    public int floor_number;
    public String room_number;
    public String village;
}
