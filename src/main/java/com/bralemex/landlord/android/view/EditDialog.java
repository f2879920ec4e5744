/*
 * Shows a screen-wide dialog with a title and one text field, and hands the trimmed input to a
 * callback when confirm is tapped. The constructors only store settings. onCreate applies them
 * once the content view exists, so title, hint, length limit and input type must be given up
 * front. The confirm handler never dismisses; the listener gets the dialog and decides whether to
 * close it.
 */
package com.bralemex.landlord.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bralemex.landlord.android.util.CommonUtils;
import com.zuwoojia.landlord.android.R;

public class EditDialog extends Dialog implements DialogInterface.OnDismissListener {

    private String title;
    private TextView titleView;
    private TextView confirmView;
    private EditText editText;
    private OnClickConfirmListener listener;
    private String hint;
    private int maxLength;
    private int inputType;

    public EditDialog(Context context, OnClickConfirmListener listener, String title, String hint, int maxLength) {
        // The short constructor defaults to the phone input class, so free text needs the longer
        // one.
        this(context, listener, title, hint, maxLength, InputType.TYPE_CLASS_PHONE);
    }

    public EditDialog(Context context, OnClickConfirmListener listener, String title, String hint, int maxLength, int inputType) {
        super(context, R.style.quick_option_dialog);
        this.listener = listener;
        this.title = title;
        this.hint = hint;
        this.maxLength = maxLength;
        this.inputType = inputType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Copying the display width into the window attributes makes the dialog span the screen.
        p.width = d.getWidth();
        getWindow().setAttributes(p);

        setContentView(R.layout.view_dialog_edit);
        setCanceledOnTouchOutside(true);
        editText = (EditText) findViewById(R.id.editContent);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setHintTextColor(Color.parseColor("#A5A5A5"));
        // A maxLength of 0 means no limit; any other value sets a LengthFilter and replaces any
        // existing filters.
        if (maxLength != 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        titleView = (TextView) findViewById(R.id.tvTitle);
        titleView.setText(title);

        confirmView = (TextView) findViewById(R.id.tvOk);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input arrives as an empty string.
                listener.onClickConfirm(EditDialog.this, editText.getText().toString().trim());
            }
        });


    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Hides the keyboard when this instance is invoked as a dismiss listener.
        CommonUtils.hideKeyboard(getContext(), editText);
    }

    /**
     * Works only after onCreate, since editText is assigned there.
     */
    public void showKeyboard() {
        KeyboardUtils.showSoftInput(editText);
    }

    public interface OnClickConfirmListener {
        void onClickConfirm(EditDialog dialog, String value);
    }


}
