/*
 * Holds one float value that the line chart plots as one point.
 */
package com.bralemex.landlord.android.view.chart;

public class ChartEntry {
    public float value;
}
