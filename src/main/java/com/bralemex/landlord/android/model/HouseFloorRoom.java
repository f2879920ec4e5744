/*
 * Serializable house tree: the house id, the village name and its floors, each of which holds
 * rooms.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseFloorRoom implements Serializable {

    public String house_id;
    public String village;
    public ArrayList<Floor> floors;
}
