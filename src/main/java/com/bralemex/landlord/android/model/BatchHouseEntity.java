/*
 * Serializable record of one house: its id, its name and its total room count.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class BatchHouseEntity implements Serializable{
    public String house_id;
    public String house_name;
    public int total_rooms;
}
