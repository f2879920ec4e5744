/*
 * One month's point on a rent trend, with year, month and online and offline figures as strings.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class RentMonthTendency implements Serializable {
    public String year;//2015

    public String month;//10

    public String online;//10

    public String offline;//10
}
