/*
 * Colors the status bar: on API 21 and later through the window's status bar color, and on API 19
 * and 20 by placing a view as tall as the status bar at the end of the activity's content view and
 * coloring that. The returned view is that colored view on 19 and 20, and null otherwise.
 */
package com.bralemex.landlord.android.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zuwoojia.landlord.android.R;

public class StatusBarHelper {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static View setStatusBarColor(Activity act, int newColor) {
        View view = null;
        int defaultColor = ContextCompat.getColor(act, R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusColor = newColor;
            // -1 selects R.color.white; opaque white as an ARGB int (0xFFFFFFFF) is also -1, so
            // both give the resource color.
            if (newColor == -1) {
                statusColor = defaultColor;
            }
            Window window = act.getWindow();
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup content = (ViewGroup) act.findViewById(android.R.id.content);
            if (newColor == -1) {
                newColor = defaultColor;
            }

            // The last content child counts as an earlier status bar view when its measured height
            // equals the status bar height, and is recolored instead of adding another.
            view = content.getChildAt(content.getChildCount() - 1);
            if (view != null && view.getMeasuredHeight() == getStatusBarHeight(act)) {
                view.setBackgroundColor(newColor);
                return view;
            }

            view = new View(act);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(act));
            view.setBackgroundColor(newColor);
            // Added last, so the lookup above finds it on a later call.
            content.addView(view, lp);
        }

        return view;
    }

    /**
     * 获得状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {

        int result = 0;
        // Looks up the platform dimen status_bar_height; returns 0 when it is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
