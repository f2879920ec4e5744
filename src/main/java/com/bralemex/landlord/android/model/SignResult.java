/*
 * Result of starting a signing: the contract id, the signing and return addresses, and an input
 * type.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

// 签约结果
public class SignResult implements Serializable {
    public String contract_id;//签约id
    public String sign_url;//签约界面地址
    public String return_url;//签约成功后返回的地址
    public int input_type;
}
