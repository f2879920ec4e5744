/*
 * The chosen floor's id and number, together with the chosen room.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class SelectFloorRoom implements Serializable {
    public String floor_id;
    public String floor_number;
    public Room room;
}
