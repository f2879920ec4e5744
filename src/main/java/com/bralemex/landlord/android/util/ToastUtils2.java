/*
 * Shows toasts from any thread. All three public methods end in show, which runs the toast at once
 * on the main thread and posts it to the main-looper Handler from any other thread; showToast and
 * showToastWithDuration use the MyApplication instance as context.
 */
package com.bralemex.landlord.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bralemex.landlord.android.MyApplication;

/**
 * Toast 提示，可在任意线程调用，总在主线程显示
 */
public class ToastUtils2 {

    /**
     * Bound to the main looper, so posted runnables run on the main thread whichever thread posts
     * them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String message) {
        showToastWithDuration(message, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(String message, int duration) {
        show(MyApplication.getInstance(), message, duration);
    }

    public static void showToastWithContext(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final String message, final int duration) {
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                // The application context keeps a posted toast from holding an Activity.
                Toast.makeText(context.getApplicationContext(), message, duration).show();
            }
        };
        // On the main thread the toast is shown before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            mainHandler.post(toast);
        }
    }
}
