/*
 * Collects a tenant's phone number, asks the server to text a verification code to it, then checks
 * the entered code and opens TenantInformationActivity with the tenant the server returns. Text
 * watchers on the two input fields keep the send and submit buttons' enabled state current. The
 * click handler bound into the layout starts requestSmsCode or verifySmsCode. A successful send
 * starts a countdown that writes its remaining seconds into the SmsVerifyHandler observables,
 * which the layout binds, so that handler is the state shared by the timer, the watchers and the
 * view. onStop cancels only the timer, and onStart restarts it from the stored seconds.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ActivityInputTenantInformationBinding;
import com.bralemex.landlord.android.model.RentState;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputTenantInformationActivity extends BaseActivity {
    private ActivityInputTenantInformationBinding binding;
    /**
     * Starts as an empty string, not null, because cancelCountDown calls phone.length() and a
     * restored countdown can finish before any text has been typed.
     */
    private String phone = "";
    private String smsCode;
    private CountDownTimer countDownTimer;
    private UserEntity tenantEntity;
    private SmsVerifyHandler handler;
    private Subscription smsSubscription;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        // The handler is assigned here and getUiConfig reads it, so getUiConfig works only once
        // initBinding has run.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_tenant_information, container, true);
        binding.setListener(new TenantInfoClickHandler(this));
        handler = SmsVerifyHandler.restore(savedInstanceState);
        binding.setDataHandler(handler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return handler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pushed here and popped in onDestroy, so the ActivityStack entry lives exactly as long as
        // this activity.
        ActivityStack.getInstance().push(InputTenantInformationActivity.this);
        getUiConfig().setTitle("租客信息");

        bindTextWatchers();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The countdown resumes only when countdownSeconds is non-zero and no timer is running, as
        // with a restored handler. onStop keeps the remaining seconds, so a plain stop and start
        // resumes it.
        if (isCountingDown()) {
            startCountDown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the timer stops: the seconds left and the send button stay for onStart.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsSubscription != null) {
            smsSubscription.unsubscribe();
        }
        cancelCountDown();
        ActivityStack.getInstance().pop();
    }

    @Override
    protected void onClickRightButton3() {
        super.onClickRightButton3();

        // Clearing both fields fires their watchers, so the submit button turns off, and the send
        // button turns off because the account text is no longer 11 characters long.
        binding.verifyLayout.setVisibility(View.VISIBLE);
        binding.accountEdit.setText("");
        binding.verifyCodeEdit.setText("");
        binding.submitButton.setText("提交");

    }

    private void bindTextWatchers() {
        binding.accountEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String content = editable.toString();
                // The send button is enabled only at exactly 11 characters with no countdown
                // running: typing the 11th digit while countdownSeconds is 0 enables it, while 10
                // or 12 characters, or 11 during a countdown, disable it.
                handler.sendEnabled.set(content.length() == 11 && handler.countdownSeconds.get() == 0);
                refreshSubmitState();
            }
        });
        // By the time onTextChanged runs, the field already holds the new text, so
        // refreshSubmitState reads the updated code.
        binding.verifyCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }
        });
    }

    /**
     * Also refreshes the phone and smsCode fields that requestSmsCode and cancelCountDown read.
     * Submit needs only two non-empty fields here, and onClickSubmit applies the length checks.
     */
    private void refreshSubmitState() {
        phone = binding.accountEdit.getText().toString();
        smsCode = binding.verifyCodeEdit.getText().toString();
        binding.submitButton.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode));
    }

    /**
     * Sends the phone last stored by onClickGetCode (trimmed). The token is null when UserDao has
     * no saved user.
     */
    private void requestSmsCode() {
        getUiConfig().setShowLoading(true);
        handler.sendEnabled.set(false);

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        UserEntity currentUser = UserDao.getInstance(this).loadUser();
        String token = currentUser == null ? null : currentUser.token;
        params.put("token", token);

        // A timestamp in seconds is used both to sign the parameter map and as a request argument,
        // so both carry the same value.
        final long timestamp = System.currentTimeMillis() / 1000;
        // The subscription is kept so that onDestroy can unsubscribe, and no result reaches a
        // destroyed activity.
        smsSubscription = ApiClient.getRestService()
                .sendSignToTenantSms(RequestSigner.signParams(params, timestamp), token, timestamp, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<RequestResult<RentState>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure re-enables sending so the user can ask again.
                        handler.sendEnabled.set(true);
                        getUiConfig().setShowLoading(false);
                        ToastUtils2.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(RequestResult<RentState> result) {
                        handleResult(result);
                    }

                    public void handleResult(RequestResult<RentState> resultBean) {
                        getUiConfig().setShowLoading(false);
                        // Sending is re-enabled before the result is examined. For state 1 the
                        // countdown that follows turns it off again on its first tick.
                        handler.sendEnabled.set(true);
                        // When handleResponse returns true, nothing more is done here. Only a
                        // false return goes on to read data and message.
                        if (!ApiClient.handleResponse(InputTenantInformationActivity.this, resultBean)) {
                            if (resultBean.data == null) {
                                ToastUtils2.showToast(resultBean.message);
                            } else {
                                RentState state = resultBean.data;
                                // State 1 shows the message and starts the countdown. State 2 only
                                // shows the message. Any other value opens SystemHelpActivity with
                                // the phone and that state.
                                if (state.state == 1) {
                                    ToastUtils2.showToast(resultBean.message);
                                    startCountDown();
                                }
                                else if (state.state == 2) {
                                    ToastUtils2.showToast(resultBean.message);
                                } else {
                                    Intent intent = new Intent(InputTenantInformationActivity.this, SystemHelpActivity.class);
                                    intent.putExtra("EXTRA_PHONE", phone);
                                    intent.putExtra("EXTRA_STATE", state.state);
                                    InputTenantInformationActivity.this.startActivity(intent);
                                }

                            }
                        }
                    }

                });
    }

    /**
     * Re-reads both fields instead of trusting the stored values, and leaves the send button and
     * countdown untouched.
     */
    private void verifySmsCode() {
        phone = binding.accountEdit.getText().toString();
        smsCode = binding.verifyCodeEdit.getText().toString();

        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("sms_verify", smsCode);
        UserEntity currentUser = UserDao.getInstance(this).loadUser();
        String token = currentUser == null ? null : currentUser.token;
        params.put("token", token);

        final long timestamp = System.currentTimeMillis() / 1000;
        ApiClient.getRestService().verifySms(
                RequestSigner.signParams(params, timestamp),
                token,
                timestamp, phone, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<RequestResult<UserEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getUiConfig().setShowLoading(false);
                        ToastUtils2.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(RequestResult<UserEntity> result) {
                        handleResult(result);
                    }

                    public void handleResult(RequestResult<UserEntity> resultBean) {
                        getUiConfig().setShowLoading(false);
                        if (!ApiClient.handleResponse(InputTenantInformationActivity.this, resultBean)) {
                            if (resultBean.data == null) {
                                ToastUtils2.showToast(resultBean.message);
                            } else {
                                // 短信验证码认证成功
                                tenantEntity = resultBean.data;
                                // The code the user entered is copied onto the returned entity, so
                                // TenantInformationActivity receives it together with the tenant
                                // data.
                                tenantEntity.sms_verify = smsCode;

                                TenantInformationActivity.start(InputTenantInformationActivity.this, tenantEntity);
                            }
                        }
                    }

                });
    }

    public class TenantInfoClickHandler extends ActivityHolder {
        public TenantInfoClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        // 获取验证码
        public void onClickGetCode(View view) {
            // Trimmed text must be at least 11 characters, so longer input is accepted here even
            // though the send button enables only at exactly 11.
            phone = binding.accountEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                requestSmsCode();
            } else {
                ToastUtils2.showToast("手机号码不正确");
            }
        }

        // 底部按钮点击提交
        public void onClickSubmit(View view) {
            // Uses raw, untrimmed lengths: at least 11 characters of phone and at least 1
            // character of code.
            if (binding.accountEdit.getText().length() >= 11 && binding.verifyCodeEdit.getText().length() >= 1) {
                verifySmsCode();
            }
        }

    }

    /**
     * Resumes from the stored seconds, or starts a fresh 60-second run when they are 0. For
     * example, a restored 42 gives a 42000 ms timer, and 0 gives 60000 ms. A negative value is
     * reset to 0 and no timer starts.
     */
    private void startCountDown() {
        long totalSeconds = handler.countdownSeconds.get();
        if (totalSeconds == 0) {
            totalSeconds = 60;
        }
        if (totalSeconds <= 0) {
            handler.countdownSeconds.set(0);
        } else {
            // Any running timer is cancelled first so that two never tick together. totalSeconds
            // was read before this call resets countdownSeconds to 0.
            cancelCountDown();

            countDownTimer = new CountDownTimer(totalSeconds * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Remaining milliseconds are truncated to whole seconds: 59500 ms left shows
                    // 59. Sending stays disabled until the value reaches 0.
                    handler.countdownSeconds.set((int) (l / 1000));
                    handler.sendEnabled.set(handler.countdownSeconds.get() == 0);
                }

                @Override
                public void onFinish() {
                    // The timer reference is still set here, so cancelCountDown clears it and
                    // recomputes sendEnabled from the phone length.
                    handler.countdownSeconds.set(0);
                    cancelCountDown();
                }
            }.start();
        }
    }

    /**
     * Does nothing when no timer exists. Otherwise it zeroes the seconds, so a countdown cancelled
     * by onDestroy is not resumed later. Sending is re-enabled only if the stored phone is exactly
     * 11 characters.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            handler.countdownSeconds.set(0);
            handler.sendEnabled.set(phone.length() == 11 && handler.countdownSeconds.get() == 0);
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A non-zero value means a countdown is running or is waiting to be resumed.
     */
    private boolean isCountingDown() {
        return handler.countdownSeconds.get() != 0;
    }

    /**
     * Holds the two observables the layout binds for the countdown text and the send button.
     * restore unwraps a handler stored under SAVED_STATE_DATA_HANDLER when one is present, and
     * otherwise creates a new one with 0 seconds and sending disabled.
     */
    public static class SmsVerifyHandler extends BaseDataHandler {
        public ObservableField<Integer> countdownSeconds = new ObservableField<>(0);
        public ObservableField<Boolean> sendEnabled = new ObservableField<>(false);

        public static SmsVerifyHandler restore(Bundle savedInstanceState) {
            SmsVerifyHandler result = null;
            if (savedInstanceState != null) {
                result = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (result == null) {
                result = new SmsVerifyHandler();
            }
            return result;
        }
    }

}
