/*
 * Process-wide broadcaster that passes each string to every registered MessageListener, in the
 * order they were added. A listener stays registered until removeListener is called; adding the
 * same listener twice delivers each message to it twice.
 */
package com.bralemex.landlord.android.listener;

import java.util.ArrayList;

public class MessageDispatcher {

    private ArrayList<MessageListener> listeners = new ArrayList<>();

    public void addListener(MessageListener listener) {

        listeners.add(listener);

    }

    public void removeListener(MessageListener listener) {

        listeners.remove(listener);

    }

    public void dispatch(String msg) {

        // A listener must not add or remove listeners inside onMessage. The for-each would then
        // throw ConcurrentModificationException.
        for (MessageListener listener : listeners) {

            listener.onMessage(msg);

        }

    }




    private MessageDispatcher(){}

    public static MessageDispatcher getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the single dispatcher is
     * created lazily under the JVM's class-init locking.
     */
    public static class InstanceHolder {
        private static MessageDispatcher instance = new MessageDispatcher();
    }

}
