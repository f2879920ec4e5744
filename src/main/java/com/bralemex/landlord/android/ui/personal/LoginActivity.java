/*
 * Login screen: it shows phone and password inputs bound to a DataHandler, enables the login
 * button only while both are non-empty, and sends an encoded, signed login request. initBinding
 * runs inside super.onCreate, creates the DataHandler from saved state, and prefills the last
 * phone that logged in successfully; onCreate then adjusts the shared UIConfig and wires the
 * listeners. LoginClickHandler is set as the layout's presenter and calls back into doLogin or the
 * register and reset pages. On a successful reply the user is stored and the screen moves on to
 * authentication or to the main house screen, chosen by the stored user's authorization state. A
 * KeyboardWatcher collapses or restores the top area as the keyboard opens and closes.
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.DisplayUtil;
import com.bralemex.landlord.android.binding.LoginBinding;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.manager.UpdateChecker;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.KeyboardWatcher;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.PasswordEncoder;
import com.bralemex.landlord.android.util.Preferences;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.util.ViewAnimations;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.UserAuthorizationState;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements KeyboardWatcher.KeyboardListener {

    /**
     * Bundle key under which DataHandler.create looks for the saved handler.
     */
    private static final String SAVED_STATE_DATA_HANDLER = "SAVED_STATE_DATA_HANDLER";

    private LoginBinding binding;

    /**
     * Reports keyboard open and close to this activity and is detached in onDestroy.
     */
    private KeyboardWatcher loginPresenter;

    /**
     * Time in ms of the previous back press, compared in onKeyDown to detect a double press.
     */
    private long lastBackPressTime;

    private DataHandler dataHandler;

    // 最后一次登录的加密密码，随登录请求签名并发送
    private String encryptedPassword;

    /**
     * Main-thread handler used to stagger the keyboard animations; it is created at the end of
     * onCreate.
     */
    private Handler mainHandler;

    /**
     * Height in pixels by which the collapse view shrinks and grows, derived from 180 dp in
     * onCreate.
     */
    private int slideDistance;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach set to true, so the layout is added to the container supplied by
        // the base class.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_login, container, true);
        // Restored from the saved bundle when it holds a handler; otherwise a new handler with
        // empty phone and password is created.
        dataHandler = DataHandler.create(savedInstanceState);

        // 如果存在上次登陆的手机号，在UI上显示
        String lastPhone = Preferences.getInstance().getString("LAST_LOGIN_PHONE");
        // Only a non-empty stored phone is copied in; doLogin writes this key after a successful
        // login.
        if (!TextUtils.isEmpty(lastPhone)) {
            dataHandler.phone.set(lastPhone);
        }
        binding.setDataHandler(dataHandler);
        // The presenter's click methods cast back to this activity to read the handler and start
        // the login.
        binding.setPresenter(new LoginClickHandler(this));

        // 处理键盘显示时UI变化
        loginPresenter = new KeyboardWatcher(this);
        loginPresenter.setListener(this);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Reads dataHandler, so it cannot be called before initBinding has assigned it.
        return this.dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getUiConfig reads dataHandler, so initBinding must already have run inside
        // super.onCreate.
        getUiConfig().setShowTitle(false);
        getUiConfig().notifyChange();

        // Listeners are bound and the button state is set once here, so a prefilled phone alone
        // still leaves the button disabled until a password is typed.
        bindInputListeners();
        updateLoginButton();
        checkUpdate();
        // The keyboard callbacks use slideDistance and mainHandler, which are set here, although
        // the watcher itself was registered earlier in initBinding.
        slideDistance = DisplayUtil.dip2px(this, 180.0F);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // The watcher exists only if initBinding got as far as creating it.
        if (loginPresenter != null) {
            loginPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Views in the window get each touch first; onTouchEvent sees it only when no view
        // consumed it.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    private void checkUpdate() {
        UpdateChecker.getInstance().checkUpdate(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The handler is saved only when it exists, that is, after initBinding has run.
        if (dataHandler != null) {
            dataHandler.save(outState);
        }
    }

    /**
     * 键盘出现时需要隐藏上部
     */
    @Override
    public void onKeyboardOpened() {
        // Open sequence: the collapse view shrinks by slideDistance over 200 ms right away, the
        // top layout fades and scales from 1 to 0 starting at 50 ms, and the background image is
        // hidden at 350 ms, after both 200 ms animations have had time to end.
        ViewAnimations.collapseHeight(binding.collapseView, slideDistance, slideDistance, 200);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimations.animateAlphaScale(binding.topLayout, 1, 0, 200);
            }
        }, 50);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.imageBg.setVisibility(View.GONE);
            }
        }, 350);
    }

    @Override
    public void onKeyboardClosed() {
        // Reverse of onKeyboardOpened with the same timings: the view grows back, the top layout
        // goes from 0 to 1, and the background reappears at 350 ms.
        ViewAnimations.expandHeight(binding.collapseView, slideDistance, 0, 200);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimations.animateAlphaScale(binding.topLayout, 0, 1, 200);
            }
        }, 50);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.imageBg.setVisibility(View.VISIBLE);
            }
        }, 350);
    }

    /**
     * 绑定输入框监听器
     */
    private void bindInputListeners() {
        binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The field object is replaced only when the text differs from the stored value;
                // for example, typing 138 after 13 replaces it, while unchanged text does nothing.
                // Each replacement re-evaluates the login button.
                String old = dataHandler.phone.get();
                String value = s.toString();
                if (old == null || !old.equals(value)) {
                    dataHandler.phone = new ObservableField<>(s.toString());
                    updateLoginButton();
                }
            }
        });

        binding.passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher, applied to the password field.
                String old = dataHandler.password.get();
                String value = s.toString();
                if (old == null || !old.equals(value)) {
                    dataHandler.password = new ObservableField<>(s.toString());
                    updateLoginButton();
                }
            }
        });

        binding.phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus swaps in the selected icon and hides the phone hint; on losing
                // focus, the hint reappears only if the phone fails LandlordUtils.isValidMobile.
                if (hasFocus) {
                    binding.phoneIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_sel));
                    binding.phoneHintText.setVisibility(View.INVISIBLE);
                } else {
                    binding.phoneIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_account));
                    if (!LandlordUtils.isValidMobile(dataHandler.phone.get())) {
                        binding.phoneHintText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        binding.passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.passwordIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_password_sel));
                } else {
                    binding.passwordIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_password));
                }
            }
        });
    }

    private void updateLoginButton() {
        // The button is enabled only when both fields are non-empty; for example, phone 138 with
        // an empty password gives disabled. get() on both fields must not return null here, and
        // the handler starts them as empty strings.
        boolean enable = dataHandler.phone.get().length() > 0 && dataHandler.password.get().length() > 0;
        binding.loginButton.setEnabled(enable);
        int backgroundId = enable ? R.drawable.sl_btn_corner25_red_light : R.drawable.sl_btn_corner25_red_gray;
        binding.loginButton.setBackgroundResource(backgroundId);
    }

    private void openRegisterActivity(boolean isRegister) {
        // Registration and password reset share RegisterActivity; the boolean extra
        // SAVED_STATE_IS_REGISTER tells it which one, true for register and false for reset.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("SAVED_STATE_IS_REGISTER", isRegister);
        startActivity(intent);
    }

    private void openRegisterPage() {
        openRegisterActivity(true);
    }

    private void openPasswordResetPage() {
        openRegisterActivity(false);
    }

    private void doLogin(final String phone, final String password) {
        // 收起键盘
        CommonUtils.hideKeyboard(this);
        // 验证数据
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showToast("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils2.showToast("请输入密码");
            return;
        }
        // 登录请求
        getUiConfig().setShowLoading(true);
        String key = password;
        // The encoded form, not the typed text, is what is signed and sent.
        encryptedPassword = PasswordEncoder.encode(key);

        // signature params
        ArrayMap<String, String> signMap = new ArrayMap<>();
        signMap.put("phone", phone);
        signMap.put("password", encryptedPassword);
        signMap.put("app_type", 4 + "");
        signMap.put("client_type", 3 + "");
        // Timestamp in whole seconds, for example 12345 ms gives 12; the same value is passed both
        // as a request argument and to signParams.
        final long timestamp = System.currentTimeMillis() / 1000;
        ApiClient.getRestService().userLogin(phone, encryptedPassword,
                4, 3, timestamp,
                RequestSigner.signParams(signMap, timestamp), new retrofit.Callback<RequestResult<UserEntity>>() {
                    @Override
                    public void success(RequestResult<UserEntity> result, Response response) {
                        // Phone, marker and user are stored only for a non-null result whose code
                        // is 0.
                        if (result != null && result.code == 0) {
                            Preferences.getInstance().putString("LAST_LOGIN_PHONE", phone);
                            // The encoded password is what the server takes, so only a mark
                            // that it was accepted is stored, not the password.
                            Preferences.getInstance().putString("LAST_LOGIN_PASSWORD", "1");
                            UserDao.getInstance(LoginActivity.this).saveUser(result);
                        }
                        getUiConfig().setShowLoading(false);

                        // When handleResponse returns false, the flow continues as a successful
                        // login and reads back the user just saved to pick the next screen.
                        if (!ApiClient.handleResponse(LoginActivity.this, result)) {
                            // login success
                            if (UserDao.getInstance(LoginActivity.this).loadUser().state == UserAuthorizationState.UNAUTHORIZED.getValue()) {
                                ActivityStack.getInstance().clearActivities();
                                ActivityStack.getInstance().addToFinishList(LoginActivity.this);
                                startActivity(new Intent(LoginActivity.this, AuthenticActivity.class));
                            } else {
                                startActivity(new Intent(LoginActivity.this, HouseMainActivity.class));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failure only drops the loading state and shows the request error.
                        getUiConfig().setShowLoading(false);
                        ApiClient.showRequestError(LoginActivity.this, error);
                    }
                }
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses less than 2000 ms apart finish the screen: a press at 0 ms shows
            // the toast, one at 1500 ms finishes, while a second press at 2500 ms would only show
            // the toast again. The time is updated on every back press.
            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                finish();
            } else {
                ToastUtils2.showToast("再点一次退出应用");
            }
            lastBackPressTime = System.currentTimeMillis();
        }
        // false is returned for every key, back included.
        return false;
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Both fields start as empty strings, which lets updateLoginButton call length() before
         * any input.
         */
        public ObservableField<String> phone = new ObservableField<>("");
        public ObservableField<String> password = new ObservableField<>("");

        /**
         * Parcels.unwrap takes the wrapper saved under SAVED_STATE_DATA_HANDLER and returns its
         * handler; a missing bundle or entry yields a new empty handler.
         */
        public static DataHandler create(Bundle savedState) {
            DataHandler state = null;
            if (savedState != null) {
                state = Parcels.unwrap(savedState.getParcelable(SAVED_STATE_DATA_HANDLER));
            }
            if (state == null) {
                state = new DataHandler();
            }
            return state;
        }
    }

    /**
     * 点击按钮触发
     */
    public static class LoginClickHandler extends ActivityHolder {

        /**
         * Every click method casts the held activity back to LoginActivity, so the activity passed
         * in must be a LoginActivity or the casts fail.
         */
        public LoginClickHandler(BaseActivity activity) {
            super(activity);
        }

        /**
         * Passes the handler's current field values, which the text watchers keep in step with the
         * inputs.
         */
        public void onLoginClick(View view) {
            LoginActivity activity = (LoginActivity) this.activity;
            activity.doLogin(activity.dataHandler.phone.get(),
                    activity.dataHandler.password.get());
        }

        public void onRegisterClick(View view) {
            LoginActivity activity = (LoginActivity) this.activity;
            activity.openRegisterPage();
        }

        public void onPasswordResetClick(View view) {
            LoginActivity activity = (LoginActivity) this.activity;
            activity.openPasswordResetPage();
        }
    }
}
