/*
 * Bill submission: the bill id, a remark and the extra fee lines to add.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SubmitBillBean implements Serializable {

    public String id;// 账单id
    public String remark;
    public ArrayList<SubmitFeeEntity> rentExtra;
}
