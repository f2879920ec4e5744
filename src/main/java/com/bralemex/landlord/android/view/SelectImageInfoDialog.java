/*
 * Shows a two-button notice dialog whose confirm button reports back through an optional listener.
 * Both buttons close the dialog. Confirm calls the listener after dismissing, so the listener runs
 * with this dialog already closing. The buttons are looked up and wired in onCreate, once the
 * content view exists.
 */
package com.bralemex.landlord.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class SelectImageInfoDialog extends AlertDialog {

    private TextView cancelView;
    private TextView confirmView;
    private OnConfirmListener listener;

    public SelectImageInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_select_image_info);

        cancelView = (TextView) findViewById(R.id.tvCancel);
        confirmView = (TextView) findViewById(R.id.tvConfirm);
        bindListeners();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // With no listener set, confirm acts just like cancel.
                if (null != listener) {
                    listener.onClickConfirm(SelectImageInfoDialog.this);
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onClickConfirm(SelectImageInfoDialog dialog);
    }
}
