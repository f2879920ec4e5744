package com.bralemex.landlord.android.ui.signed.helper;

import android.text.TextUtils;

/**
 * Contract helpers shared by the contract screens.
 */
public class ContractUtils {

    /**
     * True for an original contract, whose origin_contract_id is empty or "0"; false for a renewal.
     */
    public static boolean isOriginalContract(String originContractId) {
        return TextUtils.isEmpty(originContractId) || "0".equals(originContractId);
    }
}
