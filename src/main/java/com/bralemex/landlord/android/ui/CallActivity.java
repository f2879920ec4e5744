/*
 * Shows a phone number handed in by the starting intent under "EXTRA_KEY_STRING" and reports back
 * which action the user tapped. onCreate binds the three buttons to this listener and fills the
 * number view. onClick packs the displayed number with an action code into the result intent and
 * finishes. A touch that reaches the activity itself finishes it without setting any result.
 */
package com.bralemex.landlord.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class CallActivity extends Activity implements View.OnClickListener {

    private TextView phoneView;
    private TextView callButton, smsButton, cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_call);
        bindViews();
        showPhoneNumber();
    }

    private void bindViews() {
        phoneView = (TextView) findViewById(R.id.tvPhone);
        callButton = (TextView) findViewById(R.id.tvCall);
        smsButton = (TextView) findViewById(R.id.tvSms);
        cancelButton = (TextView) findViewById(R.id.tvCancel);
        smsButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
    }

    private void showPhoneNumber() {
        Intent intent = getIntent();
        String phoneNumber = intent.getStringExtra("EXTRA_KEY_STRING");
        phoneView.setText(phoneNumber);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // An action code of 100 means call and 101 means SMS; any other view, including the cancel
        // button, leaves it at 0.
        int typeId = 0;
        if (v == callButton) {
            typeId = 100;
        } else if (v == smsButton) {
            typeId = 101;
        } else if (v == cancelButton) {
            finish();
        }
        // The number is read back from the view rather than from the intent, with surrounding
        // whitespace trimmed.
        intent.putExtra("EXTRA_KEY_STRING", phoneView.getText().toString().trim());
        intent.putExtra("EXTRA_INT_ID", typeId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击窗口区外区域时直接关闭
        finish();
        return super.onTouchEvent(event);
    }

}
