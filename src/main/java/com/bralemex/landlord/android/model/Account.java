/*
 * Plain serializable record with public fields for an account string, bank code, id number, names,
 * phone, integer type and user id.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class Account implements Serializable {
    public String account;
    public String bank_code;
    public String id;
    public String id_number;
    public String name;
    public String phone;
    public String real_name;
    public int type;
    public String user_id;
}
