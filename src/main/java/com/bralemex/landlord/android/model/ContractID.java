/*
 * Serializable wrapper that holds a single contract id string.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class ContractID implements Serializable {
    public String contract_id;
}
