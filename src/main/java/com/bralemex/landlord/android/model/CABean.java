/*
 * Record extending BaseModel with four private string fields, ca_from, ca_to, ca_id_number and
 * ca_serial_no, each reached through a plain getter and setter that store and return the value
 * unchanged.
 */
package com.bralemex.landlord.android.model;

public class CABean extends BaseModel {
  //1,
    private String ca_from;
    //"王五",
    private String ca_to;
    /**
     * Held as a string, so leading zeros or letters are kept exactly as given.
     */
    private String ca_id_number;
    //"4567"
    private String ca_serial_no;

    public String getCa_from() {
        return ca_from;
    }

    public void setCa_from(String ca_from) {
        this.ca_from = ca_from;
    }

    public String getCa_to() {
        return ca_to;
    }

    public void setCa_to(String ca_to) {
        this.ca_to = ca_to;
    }

    public String getCa_id_number() {
        return ca_id_number;
    }

    public void setCa_id_number(String ca_id_number) {
        this.ca_id_number = ca_id_number;
    }

    public String getCa_serial_no() {
        return ca_serial_no;
    }

    public void setCa_serial_no(String ca_serial_no) {
        this.ca_serial_no = ca_serial_no;
    }
}
