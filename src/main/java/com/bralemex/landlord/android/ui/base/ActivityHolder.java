/*
 * Holds an AppCompatActivity reference, fixed at construction, for subclasses to reach.
 */
package com.bralemex.landlord.android.ui.base;

public class ActivityHolder {
    protected final android.support.v7.app.AppCompatActivity activity;

    public ActivityHolder(android.support.v7.app.AppCompatActivity activity) {
        this.activity = activity;
    }
}
