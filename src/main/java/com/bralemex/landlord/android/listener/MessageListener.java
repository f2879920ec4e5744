/*
 * Base listener whose onMessage does nothing. Subclasses override it to receive strings from
 * MessageDispatcher.
 */
package com.bralemex.landlord.android.listener;

public class MessageListener {

    public void onMessage(String message) {

    }

}
