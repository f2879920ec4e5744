/*
 * Dialog whose layout explains how the commission is charged. Its cancel and confirm buttons both
 * only dismiss it.
 */
package com.bralemex.landlord.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

/**
 * 介绍佣金的收取
 */
public class RewardInfoDialog extends AlertDialog {

    /**
     * Both fields are looked up in onCreate, so they stay null until the dialog is first shown.
     */
    private TextView cancelText;
    private TextView confirmText;

    public RewardInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_reward_info);

        cancelText = (TextView) findViewById(R.id.tvCancel);
        confirmText = (TextView) findViewById(R.id.tvConfirm);

        initListeners();
    }

    private void initListeners() {
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Confirm does the same as cancel, so a caller cannot tell the two apart through this
        // class.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
