/*
 * Extends SwitchCompat so that each real change of the checked state goes to one listener. Changes
 * made through setOn are the exception: setOn raises a flag around its own setChecked call.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 开关按钮：用户切换时通知监听器，setOn 只设置状态不通知
 */
public class ShSwitchView extends SwitchCompat {

    private OnSwitchStateChangeListener listener;
    /**
     * True only while setOn runs; setChecked reads it to skip the listener.
     */
    private boolean settingState;

    public ShSwitchView(Context context) {
        super(context);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOn(boolean on) {
        settingState = true;
        setChecked(on);
        settingState = false;
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super changes the state, because afterwards isChecked always equals
        // checked; setting the current value again reports nothing.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && !settingState && listener != null) {
            listener.onStateChanged(checked);
        }
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchStateChangeListener {
        void onStateChanged(boolean on);
    }
}
