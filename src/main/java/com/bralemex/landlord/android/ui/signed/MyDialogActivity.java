/*
 * Shows a dialog-style screen chosen from the extras of the launching Intent: a blacklist message
 * when EXTRA_BLACKLISTMSG is non-empty, and otherwise a layout picked by the Push under
 * EXTRA_BEAN. While it is open HouseConstants.pushSuppressed is true, and the overridden finish
 * sets it back to false and cancels any countdown. Several push types start a three-second
 * CountDownTimer that then navigates or closes the screen. The types that register with
 * ActivityStack's finish list close through finishFinishList. Back is ignored for the blacklist
 * dialog and, after the authentication dialog, exits the whole app.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.Push;
import com.bralemex.landlord.android.ui.base.BaseActivity2;
import com.bralemex.landlord.android.ui.house.HouseManageActivity;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.personal.LandlordConfigActivity;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.zuwoojia.landlord.android.R;

public class MyDialogActivity extends BaseActivity2 {

    private Intent intent;
    private Push push;
    private CountDownTimer countDownTimer;
    private TextView countdownView, titleView, cancelView, confirmView, contractStateView;
    private ImageView imageView;
    private String blacklistMsg;
    /**
     * Set to 1 only by the type 51 branch. onBackPressed checks it.
     */
    private int authSucceeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared again in the overridden finish.
        HouseConstants.pushSuppressed = true;

        intent = getIntent();
        showDialogForPush();
    }

    private void showDialogForPush() {
        blacklistMsg = intent.getStringExtra("EXTRA_BLACKLISTMSG");
        // The blacklist message takes precedence: push is not read on this path and stays null.
        if (!LandlordUtils.isEmptyString(blacklistMsg)) {  // 如果账号在黑名单里
            showCashDialog();
        } else {
            push = (Push) intent.getSerializableExtra("EXTRA_BEAN");
            if (push != null) {
                // Type 51 is tested before type_name, so it wins whatever the name is.
                if (push.type == 51) {
                    authSucceeded = 1;
                    setContentView(R.layout.dialog_authentication_succeed);
                    ((TextView) findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(MyDialogActivity.this, LandlordConfigActivity.class));
                            MyDialogActivity.this.finish();
                        }
                    });
                } else if ("contract".equals(push.type_name)) {

                    // Types 1 and 4 share a confirm dialog. The message comes from subtitle, and
                    // confirm opens SignedContractActivity with action EXTRA_WAITINT_SIGNED and
                    // the push's contract id.
                    if (push.type == 1 || push.type == 4) {
                        setContentView(R.layout.dialog_common_ui);
                        findViewById(R.id.tvTitle).setVisibility(View.GONE);

                        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
                        tvMessage.setText(push.subtitle);

                        cancelView = (TextView) findViewById(R.id.tvCancel);
                        cancelView.setText("取消");
                        confirmView = (TextView) findViewById(R.id.tvConfirm);

                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyDialogActivity.this.finish();
                            }
                        });

                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent aIntent = new Intent(MyDialogActivity.this, SignedContractActivity.class);
                                aIntent.setAction("EXTRA_WAITINT_SIGNED");
                                aIntent.putExtra("EXTRA_CONTRACT_ID", push.contract_id);
                                aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(aIntent);
                                MyDialogActivity.this.finish();
                            }
                        });

                    } else if (push.type == 2) {
                        setContentView(R.layout.activity_confirm_message);
                        ActivityStack.getInstance().addToFinishList(this);
                        MessageDispatcher.getInstance().dispatch("ACTION_EVICTION_TENANT");
                        imageView = (ImageView) findViewById(com.google.zxing.R.id.image);
                        imageView.setImageResource(R.drawable.contract_done);
                        contractStateView = (TextView) findViewById(R.id.tvContractState);
                        contractStateView.setText(push.subtitle);

                        countdownView = (TextView) findViewById(R.id.tvCountDownTime);
                        countdownView.setVisibility(View.VISIBLE);

                        push = (Push) intent.getSerializableExtra("EXTRA_BEAN");
                        countDownTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Remaining time is truncated to whole seconds, so 1999 ms left
                                // shows 1.
                                countdownView.setText("签约成功，" + (int) (millisUntilFinished / 1000) + "秒后将自动跳转到签约房源");
                            }

                            @Override
                            public void onFinish() {
                                goToHouseManage();
                            }
                        };
                        countDownTimer.start();

                    } else if (push.type == 3) {
                        setContentView(R.layout.view_dialog_contract_info);
                        titleView = (TextView) findViewById(R.id.tvTitle);
                        titleView.setText(push.subtitle);
                        cancelView = (TextView) findViewById(R.id.tvCancel);
                        confirmView = (TextView) findViewById(R.id.tvConfirm);
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyDialogActivity.this.finish();
                            }
                        });
                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyDialogActivity.this.finish();
                            }
                        });

                        countDownTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        countDownTimer.start();
                    }
                    else if (push.type == 50) {
                        setContentView(R.layout.activity_confirm_message);
                        ActivityStack.getInstance().addToFinishList(this);


                        contractStateView = (TextView) findViewById(R.id.tvContractState);
                        //消息倒计时
                        countDownTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                //finish当前对话消息
                              ActivityStack.getInstance().finishFinishList();
                            }
                        }.start();

                    }

                } else {//默认finish
                    // A push whose type_name is not contract, and whose type is not 51, closes
                    // immediately.
                    finish();
                }
            }
        }
    }

    /**
     * Shows the blacklist text. Confirm dials a fixed number through DialogHelper, and
     * onBackPressed ignores back while blacklistMsg is set.
     */
    private void showCashDialog() {
        setContentView(R.layout.dialog_cash);
        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvMessage.setText(blacklistMsg);
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A failure to start the dialer is caught and only its stack trace is printed.
                    DialogHelper.dialPhone(MyDialogActivity.this, "400-0000-000");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 去房源管理页面
     */
    private void goToHouseManage() {

        Intent intent = new Intent();
        // Only type 2 reaches this method. Its push goes to HouseManageActivity, and
        // finishFinishList then closes this screen, which type 2 registered.
        if (push.type == 2) {
            intent.setClass(this, HouseManageActivity.class);
            intent.putExtra("EXTRA_BEAN", push);
            startActivity(intent);
            //finish current message
            ActivityStack.getInstance().finishFinishList();
        }
    }

    @Override
    public void finish() {
        // Every close path that calls finish clears pushSuppressed here. Cancelling the timer
        // stops a pending onFinish from navigating after the screen has closed.
        try {
            HouseConstants.pushSuppressed = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // After the authentication dialog, back closes every stacked activity and then ends the
        // process, so the lines below are not reached.
        if (authSucceeded == 1) {
            ActivityStack.getInstance().finishAll();
            System.exit(0);
        }
        // While a blacklist message is set, back does nothing.
        if (LandlordUtils.isEmptyString(blacklistMsg)) {
            super.onBackPressed();
        }
    }
}
