// Stand-in for the photo picker's PickConfig: modes, defaults, request code, extra keys and the Builder.
package photopicker.library.pick.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
    public static final int MODE_MULTIP_PICK = 2;
    public static final int DEFAULT_SPAN_COUNT = 3;
    public static final int DEFAULT_MAX_SIZE = 9;
    public static final boolean DEFAULT_CURSOR_LOADER = true;
    public static final int PICK_REQUEST_CODE = 10607;

    public static final String EXTRA_PICK_BUNDLE = "extra_pick_bundle";
    public static final String EXTRA_SPAN_COUNT = "extra_span_count";
    public static final String EXTRA_PICK_MODE = "extra_pick_mode";
    public static final String EXTRA_MAX_SIZE = "extra_max_size";
    public static final String EXTRA_SHOW_GIF = "extra_show_gif";
    public static final String EXTRA_CURSOR_LOADER = "extra_cursor_loader";
    public static final String EXTRA_STRING_ARRAY_LIST = "extra_string_array_list";

    /** Starts the app's PickPhotosActiviy for result PICK_REQUEST_CODE. */
    public static class Builder {
        private final Activity activity;
        private int spanCount = DEFAULT_SPAN_COUNT;
        private int pickMode = MODE_SINGLE_PICK;
        private int maxPickSize = DEFAULT_MAX_SIZE;
        private boolean showGif;
        private boolean cursorLoader = DEFAULT_CURSOR_LOADER;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder pickMode(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder showGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public Builder useCursorLoader(boolean cursorLoader) {
            this.cursorLoader = cursorLoader;
            return this;
        }

        /** Opens the picker. */
        public void build() {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_SPAN_COUNT, spanCount);
            bundle.putInt(EXTRA_PICK_MODE, pickMode);
            bundle.putInt(EXTRA_MAX_SIZE, maxPickSize);
            bundle.putBoolean(EXTRA_SHOW_GIF, showGif);
            bundle.putBoolean(EXTRA_CURSOR_LOADER, cursorLoader);
            Intent intent = new Intent().setClassName(activity, pickerActivity());
            intent.putExtra(EXTRA_PICK_BUNDLE, bundle);
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
        }

        /** The picker screen lives in the app: its activity named PickPhotosActiviy. */
        private String pickerActivity() {
            // Unlike the library, which starts its own picker class, this searches the manifest
            // for an activity whose name ends in .PickPhotosActiviy and takes the first one
            // listed. It throws IllegalStateException when none is declared or the package lookup
            // fails.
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
