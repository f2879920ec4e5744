/*
 * Static wrapper over a private preferences file that records whether the first launch has been
 * completed. init must run before markFirstLaunchDone or isFirstLaunch. Both read the static prefs
 * field, which init sets and release sets back to null.
 */
package com.bralemex.landlord.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsPrefs {

    private static final String SP_KEY_FIRST_LAUNCH = "SP_KEY_FIRST_LAUNCH";

    private static Context context;
    private static SettingsPrefs instance;
    private static SharedPreferences prefs;

    private SettingsPrefs(Context context) {
        SettingsPrefs.context = context.getApplicationContext();
        SettingsPrefs.prefs = SettingsPrefs.context.getSharedPreferences("Settings.sp", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Rebuilds only when there is no instance or the context was cleared. A later init with
        // another context is otherwise ignored.
        if (instance == null || SettingsPrefs.context == null) {
            SettingsPrefs.release();
            instance = new SettingsPrefs(context);
        }
    }

    public static void release() {
        if (instance != null) {
            context = null;
            prefs = null;
            instance = null;
        }
    }

    public static void markFirstLaunchDone() {
        // apply saves asynchronously, but the in-memory value changes at once, so isFirstLaunch
        // returns false right after this call.
        SettingsPrefs.prefs.edit().putBoolean(SP_KEY_FIRST_LAUNCH, false).apply();
    }

    public static boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until markFirstLaunchDone
        // writes false.
        return SettingsPrefs.prefs.getBoolean(SP_KEY_FIRST_LAUNCH, true);
    }

}
