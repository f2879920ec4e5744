/*
 * Sets fitsSystemWindows on the first child of the activity's content frame, which is the root of
 * the view given to setContentView.
 */
package com.bralemex.landlord.android.view.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * setContentView 之后处理内容视图：内容根布局让出状态栏的位置
 */
public class ContentViewHelper {

    public static void attach(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        // Before setContentView the frame has no child, and the call does nothing.
        if (root != null) {
            root.setFitsSystemWindows(true);
        }
    }
}
