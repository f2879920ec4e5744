// Stand-in for blankj utilcode HandlerUtils: a main-thread Handler that passes messages to a weakly held callback.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class HandlerUtils {
    public static class HandlerHolder extends Handler {
        private final WeakReference<Handler.Callback> callback;

        public HandlerHolder(Handler.Callback callback) {
            super(Looper.getMainLooper());
            this.callback = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback c = callback.get();
            if (c != null) c.handleMessage(msg);
        }
    }
}
