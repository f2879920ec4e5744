/*
 * List section that is either a header row carrying a title string or an item wrapping one
 * ConcentrateEntity, depending on which constructor is called; callers set the floor fields
 * themselves.
 */
package com.bralemex.landlord.android.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class HouseSection extends SectionEntity<ConcentrateEntity> implements Serializable{
    public String title;
    public String floor_id ;
    //    "floor_number":"1",
    public String floor_number ;

    public HouseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public HouseSection(ConcentrateEntity t) {
        super(t);
    }
}
