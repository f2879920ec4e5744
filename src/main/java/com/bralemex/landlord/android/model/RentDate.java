/*
 * Id-and-date pair that can serve as a label, but labelName returns null, so it supplies no label
 * text.
 */
package com.bralemex.landlord.android.model;

public class RentDate extends BaseModel implements ILabel {
    public String date;

    public RentDate() {
    }

    public RentDate(long id, String date) {
        this.id = id;
        this.date = date;
    }

    @Override
    public String labelName() {
        return null;
    }
}
