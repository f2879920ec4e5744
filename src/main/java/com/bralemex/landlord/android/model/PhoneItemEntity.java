/*
 * Serializable list row pairing a house and its contact phone, with a signed-state flag and a
 * selection flag that starts false.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class PhoneItemEntity implements Serializable {
    public String subtitle;                         //   T8号楼(100/100.00m²)
    public String contact_phone;
    public String village;
    public String house_id;

    public int contract_state;   //1 已签约  0 未签约

    public boolean isSelect = false;
}
