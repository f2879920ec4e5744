/*
 * Static helpers for null-tolerant collection checks, looking up the app label and manifest
 * meta-data, reading asset text, hiding the soft keyboard and reading the status bar height.
 * Several of them catch their own lookup errors and fall back to an empty string, null or zero
 * instead of throwing.
 */
package com.bralemex.landlord.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

public class CommonUtils {

    public static boolean isEmpty(Collection collection) {
        // Treats null and an empty collection alike: both give true.
        return collection == null || collection.isEmpty();
    }

    public static <V> int sizeOf(List<V> dataList) {
        // Gives 0 for a null list, so callers can loop without a null check.
        return dataList == null ? 0 : dataList.size();
    }

    public static String getAppName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        // getApplicationLabel returns a CharSequence, which is cast to String here.
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    public static String readAssetText(Context context, String path) {
        StringBuilder strBuilder = new StringBuilder("");
        BufferedReader bufReader = null;
        try {
            // Uses the platform's default charset to decode the asset.
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(path));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            // Lines are joined with no separator, so an asset holding "a" and "b" on two lines
            // returns "ab". On an error it returns what was read so far, or "" if open failed.
            while ((line = bufReader.readLine()) != null)
                strBuilder.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return strBuilder.toString();
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, EditText input) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given field's window token, so the keyboard hides even if focus has moved to
        // another view in the same window.
        if (imm != null)
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no token to pass, and nothing happens.
        if (imm.isActive()) {
            View view = activity.getCurrentFocus();
            if (view != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The unchecked cast means a T that does not match the stored type fails with
     * ClassCastException at the call site. A missing key, or no meta-data at all, gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null)
                return (T) ai.metaData.get(key);
        } catch (Exception e) {
            System.out.print("Couldn't find meta-data: " + key);
        }
        return null;
    }

    /**
     * Reads the internal status_bar_height resource id by reflection and converts it to pixels
     * with the given context. Any failure gives 0. KeyboardWatcher subtracts this value from the
     * hidden height.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

}
