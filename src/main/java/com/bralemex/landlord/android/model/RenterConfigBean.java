/*
 * Per-renter feature modes and a meeting phone; UserDao tests house_mode for 1 and 2.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class RenterConfigBean implements Serializable {

    public int house_mode;
    public int bill_mode;
    public int fee_mode;
    public int meet_mode;
    public String meet_phone;


}
