/*
 * Monthly rent statistics kept as strings: month total, overall total, average, and the online and
 * offline split.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class RentMonthStatisticalBean implements Serializable {
    public String month_total;
    public String total;
    public String average;
    public String online;
    public String offline;
}
