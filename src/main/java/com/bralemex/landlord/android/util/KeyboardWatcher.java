/*
 * Detects the soft keyboard opening and closing in an activity whose window uses adjustResize, by
 * listening to global layout passes on the content view. Each pass compares the root view's height
 * with the visible display frame, then subtracts the status bar height. A remainder above 150 px
 * counts as open, and the listener is called only when the state changes. The constructor attaches
 * at once, and detach removes the layout listener. The activity, root view and listener are held
 * by weak references.
 */
package com.bralemex.landlord.android.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class KeyboardWatcher {

    private boolean keyboardShown;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private WeakReference<View> rootView;
    private WeakReference<Activity> activityRef;
    private WeakReference<KeyboardListener> listenerRef;

    /**
     * attach throws IllegalArgumentException here when the window's soft input mode is not
     * adjustResize.
     */
    public KeyboardWatcher(Activity activity) {
        activityRef = new WeakReference<>(activity);
        attach();
    }

    public void setListener(KeyboardListener listener) {
        // Held weakly, so the caller must keep its own strong reference to the listener, or
        // callbacks stop once it is collected.
        listenerRef = new WeakReference<>(listener);
    }

    public void detach() {
        if (rootView.get() != null) {
            // removeOnGlobalLayoutListener exists from API 16. Older versions only have
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= 16) {
                rootView.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                rootView.get().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    private void attach() {
        if (!isSoftInputAdjustResize()) {
            throw new IllegalArgumentException(
                    String.format("Activity %s should have windowSoftInputMode=\"adjustResize\"" +
                            "to make KeyboardWatcher working. You can set it in AndroidManifest.xml", activityRef.get().getClass().getSimpleName()));
        }
        layoutListener = new LayoutChangeListener();
        // The content view's root and visible frame give the heights compared in each layout pass.
        rootView = new WeakReference<>(activityRef.get().findViewById(android.R.id.content));
        rootView.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private boolean isSoftInputAdjustResize() {
        final int flags = activityRef.get().getWindow().getAttributes().softInputMode;
        // The mask keeps only the adjust bits, so a mode such as stateHidden with adjustResize
        // still passes.
        return (flags & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    private class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            rootView.get().getWindowVisibleDisplayFrame(rect);
            final int statusBarHeight = CommonUtils.getStatusBarHeight(activityRef.get());
            // Example: root height 1920 and a visible frame from 72 to 1100 give 1920 - 1028 =
            // 892. With a 72 px status bar the remainder is 820, above 150, so the keyboard counts
            // as opened.
            final int keyboardHeight = rootView.get().getRootView().getHeight() - (rect.bottom - rect.top);
            // A hidden height of more than 150px beyond the status bar counts as an open keyboard
            if (keyboardShown) {
                // Strict < here and > below mean a remainder of exactly 150 never changes the
                // state.
                if (keyboardHeight - statusBarHeight < 150) {
                    keyboardShown = false;
                    if (listenerRef.get() != null) {
                        listenerRef.get().onKeyboardClosed();
                    }
                }
            } else {
                if (keyboardHeight - statusBarHeight > 150) {
                    keyboardShown = true;
                    if (listenerRef.get() != null) {
                        listenerRef.get().onKeyboardOpened();
                    }
                }
            }
        }
    }

    public interface KeyboardListener {

        void onKeyboardOpened();

        void onKeyboardClosed();

    }

}
