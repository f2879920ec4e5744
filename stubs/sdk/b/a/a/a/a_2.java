// Stand-in for the photo picker's PickConfig under its obfuscated name b.a.a.a.a_2: d = multi-pick mode, a_3 = the Builder.
package b.a.a.a;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import photopicker.library.pick.core.PickConfig;

public class a_2 {
    public static final int d = PickConfig.MODE_MULTIP_PICK;

    /** PickConfig.Builder: starts the app's PickPhotosActiviy for result PICK_REQUEST_CODE. */
    public static class a_3 {
        private final Activity activity;
        private int spanCount = PickConfig.DEFAULT_SPAN_COUNT;
        private int pickMode = PickConfig.MODE_SINGLE_PICK;
        private int maxPickSize = PickConfig.DEFAULT_MAX_SIZE;
        private boolean showGif;
        private boolean cursorLoader = PickConfig.DEFAULT_CURSOR_LOADER;

        public a_3(Activity activity) {
            this.activity = activity;
        }

        /** spanCount. */
        public a_3 a(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /** pickMode. */
        public a_3 b(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        /** maxPickSize. */
        public a_3 c(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        /** showGif. */
        public a_3 a(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        /** useCursorLoader. */
        public a_3 b(boolean cursorLoader) {
            this.cursorLoader = cursorLoader;
            return this;
        }

        /** build: opens the picker. */
        public void a() {
            Bundle bundle = new Bundle();
            bundle.putInt(PickConfig.EXTRA_SPAN_COUNT, spanCount);
            bundle.putInt(PickConfig.EXTRA_PICK_MODE, pickMode);
            bundle.putInt(PickConfig.EXTRA_MAX_SIZE, maxPickSize);
            bundle.putBoolean(PickConfig.EXTRA_SHOW_GIF, showGif);
            bundle.putBoolean(PickConfig.EXTRA_CURSOR_LOADER, cursorLoader);
            Intent intent = new Intent().setClassName(activity, pickerActivity());
            intent.putExtra(PickConfig.EXTRA_PICK_BUNDLE, bundle);
            activity.startActivityForResult(intent, PickConfig.PICK_REQUEST_CODE);
        }

        /** The picker screen lives in the app: its activity named PickPhotosActiviy. */
        private String pickerActivity() {
            try {
                ActivityInfo[] activities = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities != null) {
                    for (ActivityInfo info : activities) {
                        if (info.name.endsWith(".PickPhotosActiviy")) return info.name;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            throw new IllegalStateException("PickPhotosActiviy is not declared in the manifest");
        }
    }
}
