/*
 * Serializable floor with its id, its floor number as a string and the rooms on it.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Floor implements Serializable {

    public String floor_id;
    //楼层
    public String  floor_number;
    public ArrayList<Room> rooms;
}
