/*
 * Runs one screen that either registers a new account or resets a password, chosen by the boolean
 * Intent extra copied into DataHandler.isRegister. Text watchers copy each input into DataHandler
 * and recompute whether the submit button is enabled. ActionHandler routes the send-code and
 * submit clicks to requestSms and submit, which sign their parameters with the current Unix second
 * and call the REST service, showing a loading state until a callback arrives. The SMS resend
 * countdown is kept in DataHandler.countDownSec, so it survives saved state; its CountDownTimer is
 * cancelled in onStop and restarted in onStart. onCreate reads dataHandler right after
 * super.onCreate, so dataHandler must already exist by then.
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.RegisterBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.PasswordEncoder;
import com.bralemex.landlord.android.util.Preferences;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Screen state shared by the layout binding, the listeners, the countdown timer and saved
     * instance state.
     */
    private DataHandler dataHandler;

    private RegisterBinding binding;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        // The final true attaches the inflated layout to parent directly.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_register, parent, true);
        // Restores the handler from savedInstanceState when one was saved; otherwise starts from
        // defaults.
        dataHandler = DataHandler.create(savedInstanceState);
        // Overwrites isRegister from the Intent even after a restore; when the extra is missing,
        // the default false selects the reset-password mode.
        dataHandler.isRegister = getIntent().getBooleanExtra("SAVED_STATE_IS_REGISTER",false);
        binding.setHandler(dataHandler);
        binding.setListener(new ActionHandler(this));
        // These three calls must follow the isRegister assignment: fillSavedPhone only fills the
        // phone outside register mode, and updateSubmitState needs the handler fields in place.
        fillSavedPhone();
        setupAgreementLink();
        updateSubmitState();
    }

    /**
     * Makes the agreement title in tvTerms clickable; a click fetches the agreement link from the
     * server and opens it in ServiceProvisionActivity.
     */
    private void setupAgreementLink() {
        String str = "阅读并同意《示例屋软件许可及服务协议》";
        SpannableString spaStr = new SpannableString(str);
        spaStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Loading is shown before the request and cleared in both the success and failure
                // callbacks.
                getUiConfig().setShowLoading(true);
                ArrayMap<String,String> params = new ArrayMap<>();
                params.put("type","1");
                // The same Unix-second value is sent as the timestamp and used to sign the params,
                // so the two must match.
                long now = System.currentTimeMillis() / 1000;
                ApiClient.getRestService().getProtocol(1,now,
                        RequestSigner.signParams(params,now),
                        new Callback<RequestResult<JsonObject>>() {
                    @Override
                    public void success(RequestResult<JsonObject> requestResult,
                                        Response response) {
                        getUiConfig().setShowLoading(false);
                        // The link is read only when handleResponse returns false, the case this
                        // code treats as a usable result.
                        if(!ApiClient.handleResponse(RegisterActivity.this,requestResult)){
                            String url = requestResult.data.get("link").getAsString();
                            Intent intent = new Intent(RegisterActivity.this,
                                    ServiceProvisionActivity.class);
                            intent.putExtra("TITLE_NAME","示例屋软件许可及服务协议");
                            intent.putExtra("PROTOCOL_URL",url);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        getUiConfig().setShowLoading(false);
                        ApiClient.showRequestError(RegisterActivity.this,error);
                    }
                });
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(RegisterActivity.this,R.color.red_main));
            }
        }, 5, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvTerms.setText(spaStr);
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());//如果不设置，不能处理点击事件
    }

    /**
     * In reset-password mode, fills the phone from the stored user, if there is one; register mode
     * keeps the field as it was.
     */
    private void fillSavedPhone() {
        UserEntity user = UserDao.getInstance(this).loadUser();
        if (!dataHandler.isRegister && user != null) {
            dataHandler.phone.set(user.phone);
        }
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseDataHandler.UIConfig uiConfig = getUiConfig();
        // The title first follows isRegister; the reset-password extra then overrides it.
        uiConfig.title = dataHandler.isRegister ? "注册账号" : "忘记密码";
        boolean isForgetPsd = getIntent().getBooleanExtra("EXTRA_IS_RESET_PASSWORD",false);
        if (isForgetPsd) {
            uiConfig.title = "重置密码";
        }
        bindListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving can happen before the handler exists, so it is skipped in that case.
        if (dataHandler != null) {
            dataHandler.save(outState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isCountingDown()) {
            startCountDown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isCountingDown()) {
            cancelCountDown();
        }
    }

    /**
     * Copies each input into dataHandler and keeps the submit button and the icons in step with
     * focus and text.
     */
    private void bindListeners() {
        binding.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String beforeText = dataHandler.phone.get();
                String newText = editable.toString();
                // Replaces the phone field with a new ObservableField only when the text really
                // changed; equal text keeps the old object.
                if (beforeText == null || !beforeText.equals(newText)) {
                    dataHandler.phone = new ObservableField<>(newText);
                }
                // The send-code control is enabled only for an 11-character phone with no
                // countdown running; a 10-digit entry, or any time during the countdown, gives
                // false.
                dataHandler.isEnable.set(dataHandler.phone.get().length() == 11
                        && dataHandler.countDownSec.get() == 0);
                updateSubmitState();
            }
        });
        binding.etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String beforeText = dataHandler.password.get();
                String newText = editable.toString();
                if (beforeText == null || !beforeText.equals(newText)) {
                    dataHandler.password = new ObservableField<>(newText);
                }
                updateSubmitState();
            }
        });
        binding.etVerifyCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String beforeText = dataHandler.verifyCode.get();
                String newText = editable.toString();
                if (beforeText == null || !beforeText.equals(newText)) {
                    dataHandler.verifyCode = new ObservableField<>(newText);
                }
                updateSubmitState();
            }
        });
        binding.cbTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox state is stored as a fresh ObservableBoolean, and the submit state
                // is recomputed because register mode requires the box to be ticked.
                dataHandler.cbTerms = new ObservableBoolean(isChecked);
                updateSubmitState();
            }
        });
        binding.etAgainPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String beforeText = dataHandler.againpassword.get();
                String newText = s.toString();
                if (beforeText == null || !beforeText.equals(newText)) {
                    dataHandler.againpassword = new ObservableField<>(newText);
                }
                updateSubmitState();
            }
        });
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the hint hides; on losing focus it shows again only when
                // LandlordUtils.isValidMobile rejects the number.
                if(hasFocus){
                    binding.ivPhone.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_account_sel));
                    binding.tvHintPhone.setVisibility(View.INVISIBLE);
                }else{
                    binding.ivPhone.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_account));
                    if(!LandlordUtils.isValidMobile(dataHandler.phone.get())){
                        binding.tvHintPhone.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        binding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    binding.ivPassword.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_password_sel));
                }else{
                    binding.ivPassword.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_password));
                }
            }
        });
    }

    /**
     * Cancels and drops the timer; calling it again when no timer is set does nothing.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Starts or resumes the resend timer from countDownSec. A value of 0 means a fresh 60-second
     * run, a stored 42 resumes for 42 seconds, and a negative value is reset to 0 with no timer
     * started.
     */
    private void startCountDown() {
        long countDownSec = dataHandler.countDownSec.get();
        if (countDownSec == 0) {
            countDownSec = 60;
        }
        if (countDownSec <= 0) {
            dataHandler.countDownSec.set(0);
            return;
        }
        // Any running timer is cancelled first, so two timers never update countDownSec at once.
        cancelCountDown();
        // Runs for countDownSec seconds with one tick per second; for example, 60 gives 60000 ms
        // with ticks at 1000 ms.
        countDownTimer = new CountDownTimer(countDownSec * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows as 59.
                dataHandler.countDownSec.set((int) (millisUntilFinished / 1000));
                dataHandler.isEnable.set(dataHandler.phone.get().length() == 11
                        && dataHandler.countDownSec.get() == 0);
            }

            @Override
            public void onFinish() {
                // Resets to 0, which re-enables sending for an 11-character phone and makes
                // isCountingDown false.
                dataHandler.countDownSec.set(0);
                dataHandler.isEnable.set(dataHandler.phone.get().length() == 11
                        && dataHandler.countDownSec.get() == 0);
                cancelCountDown();
            }
        };
        countDownTimer.start();
    }

    private boolean isCountingDown() {
        // Any nonzero value, including one restored from saved state, counts as a countdown in
        // progress.
        return dataHandler.countDownSec.get() != 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    /**
     * Set only while a countdown runs, and null after cancelCountDown.
     */
    private CountDownTimer countDownTimer;

    /**
     * Requests an SMS code through the register or reset endpoint, depending on isRegister. It
     * only checks that the phone is not empty; the length check lives in the isEnable rule.
     */
    private void requestSms() {
        if (!validatePhone()) {
            return;
        }

        final String phone = dataHandler.phone.get();
        final BaseDataHandler.UIConfig config = getUiConfig();

        final RegisterActivity activity = RegisterActivity.this;
        // A raw Callback is used, so both endpoints can share it whatever their result type.
        Callback callback = new Callback<RequestResult>() {
            @Override
            public void success(RequestResult requestResult, Response response) {
                handleResult(requestResult,response);
            }
            @SuppressWarnings("unchecked")
            public void handleResult(RequestResult requestResult, Response response) {
                config.setShowLoading(false);
                // On an accepted response, the server's message is shown and the countdown starts,
                // at 60 seconds when countDownSec is 0.
                if (!ApiClient.handleResponse(activity, requestResult)) {
                    ToastUtils2.showToastWithContext(activity, requestResult.message);
                    startCountDown();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                config.setShowLoading(false);
                ApiClient.showRequestError(activity, error);
            }
        };
        long now = System.currentTimeMillis() / 1000;
        // Loading is shown before the call; both callbacks hide it again.
        config.setShowLoading(true);
        if (dataHandler.isRegister) {
            // Register mode signs only the phone.
            ArrayMap<String,String> paramsToSign = new ArrayMap<>();
            paramsToSign.put("phone",phone);
            ApiClient.getRestService().userRegisterSms(phone, now,
                    RequestSigner.signParams(paramsToSign, now), callback);
        } else {
            ArrayMap<String,String> paramsToSign = new ArrayMap<>();
            paramsToSign.put("phone",phone);
            // Reset mode also sends and signs the stored user's token, which is null when no user
            // is stored.
            UserEntity userEntity = UserDao.getInstance(this).loadUser();
            String token = userEntity == null ? null : userEntity.token;
            paramsToSign.put("token",token);
            ApiClient.getRestService().userResetPasswordSms(phone,token,
                    now, RequestSigner.signParams(paramsToSign, now), callback);
        }
    }

    /**
     * Enables the submit button and picks its background. Both modes need phone, password and code
     * to be non-empty; register mode also needs the terms box ticked, and reset mode needs the
     * confirm-password field filled. For example, a reset with an empty confirm field stays
     * disabled.
     */
    private void updateSubmitState() {
        boolean enabled = false;
        if (dataHandler.isRegister) {
            enabled = dataHandler.phone.get().length() > 0
                    && dataHandler.password.get().length() > 0
                    && dataHandler.verifyCode.get().length() > 0
                    && dataHandler.cbTerms.get();
        } else {
            enabled = dataHandler.phone.get().length() > 0
                    && dataHandler.password.get().length() > 0
                    && dataHandler.verifyCode.get().length() > 0
                    && dataHandler.againpassword.get().length() > 0;
        }

        binding.btnRegister.setEnabled(enabled);
        int bg_id = enabled ? R.drawable.sl_btn_corner25_red_light :
                R.drawable.sl_btn_corner25_red_gray;
        binding.btnRegister.setBackgroundResource(bg_id);
    }

    /**
     * Validates the input and then calls register or reset-password, signing the same values it
     * sends.
     */
    private void submit() {
        if (!validateInput()) return;
        final String phone = dataHandler.phone.get();
        final String verifyCode = dataHandler.verifyCode.get();
        final String password = dataHandler.password.get();
        // The encoded password is both sent and signed; the raw password does not leave this
        // method.
        final String pwd = PasswordEncoder.encode(password);
        long now = System.currentTimeMillis() / 1000;
        if (dataHandler.isRegister) {
            ArrayMap<String,String> paramsToSign = new ArrayMap<>();
            paramsToSign.put("phone",phone);
            paramsToSign.put("password",pwd);
            paramsToSign.put("sms_verify",verifyCode);
            // The signed strings "4" and "3" must match the integer arguments passed to
            // userRegister below, or the signature will not fit the request.
            paramsToSign.put("app_type",4+"");
            paramsToSign.put("client_type",3+"");
            final RegisterActivity activity = this;
            ApiClient.getRestService().userRegister(phone, pwd, verifyCode, 4,
                    3, now, RequestSigner.signParams(paramsToSign, now),
                    new Callback<RequestResult<UserEntity>>() {
                        @Override
                        public void success(RequestResult<UserEntity> requestResult, Response response) {
                            handleResult(requestResult,response);
                        }
                        public void handleResult(RequestResult<UserEntity> requestResult, Response response) {
                            activity.getUiConfig().setShowLoading(false);
                            if (!ApiClient.handleResponse(activity, requestResult)) {
                                ToastUtils2.showToast("注册成功");
                                // The returned user is stored before the saved-phone preferences
                                // are written and the next screen opens.
                                UserDao.getInstance(getApplicationContext()).saveUser(requestResult);
                                // 保留手机号码和登录标记（不存密码）
                                Preferences.getInstance().putString("LAST_LOGIN_PHONE", phone);
                                // Only the marker "1" is stored under this key, never the password
                                // itself.
                                Preferences.getInstance().putString("LAST_LOGIN_PASSWORD", "1");
                                // After registering, the screen opens AuthenticActivity and closes
                                // itself.
                                startActivity(new Intent(RegisterActivity.this,AuthenticActivity.class));
                                finish();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            activity.getUiConfig().setShowLoading(false);
                            ApiClient.showRequestError(activity, error);
                        }
                    });
        } else {
            // The reset call signs phone, encoded password and code, and sends no app or client
            // type.
            ArrayMap<String,String> paramsToSign = new ArrayMap<>();
            paramsToSign.put("phone",phone);
            paramsToSign.put("password",pwd);
            paramsToSign.put("sms_verify",verifyCode);
            final RegisterActivity activity = this;
            ApiClient.getRestService().userResetPassword(
                    phone, pwd, verifyCode, now,
                    RequestSigner.signParams(paramsToSign, now),
                    new Callback<RequestResult<UserEntity>>() {
                        @Override
                        public void success(RequestResult<UserEntity> requestResult, Response response) {
                            handleResult(requestResult,response);
                        }
                        public void handleResult(RequestResult<UserEntity> requestResult, Response response) {
                            activity.getUiConfig().setShowLoading(false);
                            if (!ApiClient.handleResponse(activity, requestResult)) {
                                ToastUtils2.showToast("修改密码成功");
                                // After a reset, the same password marker is written and the
                                // screen closes, with no new user stored.
                                Preferences.getInstance().putString("LAST_LOGIN_PASSWORD", "1");
                                finish();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            activity.getUiConfig().setShowLoading(false);
                            ApiClient.showRequestError(activity, error);
                        }
                    });
        }
        // Loading is turned on for both branches once the request has been issued; each callback
        // turns it off.
        getUiConfig().setShowLoading(true);
    }

    /**
     * Checks fields in a fixed order and toasts only the first problem: empty phone, empty
     * password, empty code, then a password shorter than 6 characters. Reset mode also needs a
     * non-empty confirm password equal to the password.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(dataHandler.phone.get())) {
            ToastUtils2.showToast(getString(R.string.error_empty,"手机号码"));
            return false;
        } else if (TextUtils.isEmpty(dataHandler.password.get())) {
            ToastUtils2.showToast(getString(R.string.error_empty,"密码"));
            return false;
        } else if (TextUtils.isEmpty(dataHandler.verifyCode.get())) {
            ToastUtils2.showToast(getString(R.string.error_empty,"验证码"));
            return false;
        } else if (dataHandler.password.get().length() < 6) {
            ToastUtils2.showToast(getString(R.string.error_text_length,"密码"));
            return false;
        }
        if(!dataHandler.isRegister){
            if(TextUtils.isEmpty(dataHandler.againpassword.get())){
                ToastUtils2.showToast("确认密码不能为空");
                return false;
            }
            if(!dataHandler.againpassword.get().equals(dataHandler.password.get())){
                ToastUtils2.showToast("密码不一致");
                return false;
            }
        }
        return true;
    }

    /**
     * Only rejects an empty phone; a wrong length is not caught here.
     */
    private boolean validatePhone() {
        String phone = dataHandler.phone.get();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showToast(getString(R.string.error_empty,"手机号码"));
            return false;
        }
        return true;
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public boolean isRegister = false;
        /**
         * Seconds left before another SMS can be sent; 0 means no countdown.
         */
        public ObservableField<Integer> countDownSec = new ObservableField<>(0);
        public ObservableField<String> phone = new ObservableField<>("");
        public ObservableField<String> password = new ObservableField<>("");
        public ObservableField<String> verifyCode = new ObservableField<>("");
        /**
         * Whether the send-code control is enabled; recomputed from phone length and countDownSec.
         */
        public ObservableField<Boolean> isEnable = new ObservableField<>(false);
        public ObservableBoolean cbTerms = new ObservableBoolean();
        public ObservableField<String> againpassword = new ObservableField<>("");
        public String registerHint = "请输入密码";
        public String resetHint = "请输入新的密码";

        /**
         * Unwraps the handler saved under "SAVED_STATE_DATA_HANDLER"; when nothing was saved, or
         * it unwraps to null, a fresh handler with default values is returned.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler result = null;
            if (savedInstanceState != null) {
                result = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return result == null ? new DataHandler() : result;
        }
    }

    /**
     * Click target set on the binding; each method casts the held activity back to
     * RegisterActivity and forwards the click.
     */
    public class ActionHandler extends ActivityHolder {
        public ActionHandler(BaseActivity activity) {
            super(activity);
        }

        /**
         * Send-code button: starts the SMS request.
         */
        public void onClickSendCode(View view) {
            ((RegisterActivity) activity).requestSms();
        }

        /**
         * Submit button: validates the input and then registers or resets the password.
         */
        public void onClickSubmit(View view) {
            ((RegisterActivity) activity).submit();
        }
    }
}
