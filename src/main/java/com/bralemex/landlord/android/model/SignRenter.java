/*
 * Renter identity for signing: account ids and names, real name, ID number, user id and phone.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class SignRenter implements Serializable {
    public String account_id; //账户id
    public String real_name; //真实姓名
    public String id_number;
    public String account_name;  //账户名
    public String user_id;
    public String account;
    public String phone;
}
