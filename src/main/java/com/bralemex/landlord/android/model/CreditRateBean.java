package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class CreditRateBean implements Serializable {
    private static final String TAG = "CreditRateBean";
    /**
     * Ranges from 100 (best) to 300 (worst), so a lower value means better credit.
     */
    public int credit_rating;//信用评级
//        "credit_rating":, 信用评级 100 个人信用极好 300 个人信用极差

    public int sesame_credit;//芝麻信用分
}
