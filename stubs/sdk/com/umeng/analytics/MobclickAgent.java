// Stand-in for Umeng MobclickAgent (obfuscated members): analytics calls that report nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /** UMAnalyticsConfig. */
    public static class a_2 {
        public a_2(Context context, String appKey, String channelId, EScenarioType type) {
        }
    }

    /** startWithConfigure. */
    public static void a(a_2 config) {
    }

    /** openActivityDurationTrack. */
    public static void a(boolean enable) {
    }

    /** onPageStart. */
    public static void a(String page) {
    }

    /** onPageEnd. */
    public static void b(String page) {
    }

    /** onResume. */
    public static void b(Context context) {
    }

    /** onPause. */
    public static void a(Context context) {
    }
}
