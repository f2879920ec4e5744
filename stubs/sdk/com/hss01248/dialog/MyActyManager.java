// Stand-in for hss01248 DialogUtil MyActyManager: remembers the activity last resumed, which dialogs are shown on.
package com.hss01248.dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MyActyManager {
    private static final MyActyManager INSTANCE = new MyActyManager();
    private WeakReference<Activity> current;

    public static MyActyManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }
}
