/*
 * Callback that receives one int value.
 */
package com.bralemex.landlord.android.listener;

public interface IntListener {

    void onValue(int value);

}
