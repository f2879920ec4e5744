/*
 * Tree-shaped record extending BaseModel: a name, integer min and max values, and child conditions
 * that Gson maps from the key district_towns.
 */
package com.bralemex.landlord.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Condition extends BaseModel {


    public int maxValue;
    public int minValue;

    public String name;
    @SerializedName("district_towns")
    public List<Condition> districtTowns;


}
