/*
 * Signing bundle: renter account, house details, and fee and device lists sharing one item type.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SignInfo implements Serializable {
    public Account renter; //租客信息
    public SignHouseInfo info; // 签约房屋信息
    public ArrayList<FeeDeviceInfo> fees;
    public ArrayList<FeeDeviceInfo> devices;
}
