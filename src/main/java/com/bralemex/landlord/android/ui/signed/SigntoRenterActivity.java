/*
 * Shows the result of sending a contract to the tenant and leaves the screen after five seconds or
 * when the user confirms. EXTRA_TYPE 1 shows the success state and leaves by opening the contract
 * screen for EXTRA_BEAN. Any other value, including the default 2 when the extra is missing, shows
 * the failure state and simply finishes. The countdown starts in onStart and is cancelled in
 * onStop and onDestroy, so coming back to the screen restarts a full five seconds. Back, the
 * title-bar close, the button and the timer all go through handleExit.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.ActivitySignToRenterBinding;
import com.bralemex.landlord.android.model.ContractBean;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

public class SigntoRenterActivity extends BaseActivity {
    private DefaultDataHandler dataHandler;
    private ActivitySignToRenterBinding binding;
    private ContractBean contract;
    private CountDownTimer timer;
    /**
     * 1 means success; it sets the layout in onCreate and decides where handleExit goes.
     */
    private int type;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_sign_to_renter, parent, true);
        dataHandler = DefaultDataHandler.create(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("提示");
        Intent intent = getIntent();
        contract = (ContractBean) intent.getSerializableExtra("EXTRA_BEAN");
        type = intent.getIntExtra("EXTRA_TYPE", 2);
        if (type == 1) {
            binding.imageState.setImageResource(R.mipmap.sgin_shows_icon);
            binding.messageText.setText("合同已成功发送至租客！");
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.imageState.setImageResource(R.mipmap.sgin_fail);
            binding.messageText.setText("请重新签名并发送合同");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startCountDown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    @Override
    public void onBackPressed() {
        // For type 1 this opens the next screen before the default back handling finishes this
        // one.
        handleExit();
        super.onBackPressed();
    }

    @Override
    protected void closeActivity() {
        handleExit();
    }

    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startCountDown() {
        // Five seconds with one-second ticks; the label shows whole seconds left, so 4999 ms
        // remaining shows 4.
        timer = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(final long millisUntilFinished) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.submitButton.setText("确定（" + ((int) (millisUntilFinished / 1000L)) + "s)");
                    }
                });
            }

            @Override
            public void onFinish() {
                cancelCountDown();
                // Disables the button so a tap cannot call handleExit again after the timer has
                // fired.
                binding.submitButton.setEnabled(false);
                handleExit();
            }
        }.start();
    }

    private void handleExit() {
        if (type == 1) {
            openNextScreen();
        } else {
            finish();
        }
    }

    /**
     * The bundle should carry EXTRA_BEAN and EXTRA_TYPE, which onCreate reads.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SigntoRenterActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 点击确定按钮
     */
    public void clickSubmit(View view) {
        // Stops the timer first so it cannot call handleExit a second time.
        cancelCountDown();
        handleExit();
    }

    private void openNextScreen() {
        String contractId = contract.id;
        Intent intent;
        // input_type 0 goes to SignedContractActivity and any other value to PayRentInfoActivity;
        // both receive the id as EXTRA_CONTRACT_ID, and this screen then finishes.
        if (contract.input_type == 0) {
            intent = new Intent(SigntoRenterActivity.this, SignedContractActivity.class);
        } else {
            intent = new Intent(SigntoRenterActivity.this, PayRentInfoActivity.class);
        }
        intent.putExtra("EXTRA_CONTRACT_ID", contractId);
        startActivity(intent);
        finish();
    }
}
