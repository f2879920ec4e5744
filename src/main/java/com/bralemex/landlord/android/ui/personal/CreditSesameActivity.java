/*
 * Runs a credit authorization flow for the stored user. onCreate loads the user, shows their name
 * and a masked ID number, and obtains the CreditApp SDK instance. Tapping verify with the terms
 * box checked sends a signed request to the server, feeds the returned params and sign into the
 * SDK's authenticate, and posts the SDK's result back in a second signed request. On success the
 * stored user is updated and control moves to HouseMainActivity, either by a local broadcast or by
 * starting it.
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.android.moblie.zmxy.antgroup.creditsdk.app.ICreditListener;
import com.blankj.utilcode.util.EmptyUtils;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.CreditSesameBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.ZhimaVerifyBean;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreditSesameActivity extends BaseActivity {
    private DataHandler dataHandler;
    private CreditSesameBinding binding;

    /**
     * Assigned only at the end of initUserInfo, after a user with an ID number is found. If that
     * check returns early, it stays null; startAuthentication calls it.
     */
    private CreditApp creditApp;
    private UserEntity user;
    /**
     * Starts true and is kept in step with the terms checkbox by the listener in bindListeners.
     * onVerifyClick reads it to choose between authorizing and refusing.
     */
    private boolean agreed = true;

    @Override
    protected void initBinding(ViewGroup layout, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_credit_sesame, layout, true);
        binding.setCreditSesame(new ZhimaClickHandler(this));
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to come first, because initUserInfo and bindListeners read binding
        // and dataHandler, which must already be set.
        super.onCreate(savedInstanceState);
        initUserInfo();
        bindListeners();
    }

    private void bindListeners() {
        binding.registrationTermsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                agreed = b;
            }
        });
    }

    private void initUserInfo() {
        getUiConfig().setTitle("芝麻信用");

        user = UserDao.getInstance(this).loadUser();
        // Without a stored user or an ID number, nothing is filled in, the checkbox is not touched
        // and creditApp stays null.
        if (EmptyUtils.isEmpty(user) || LandlordUtils.isEmptyString(user.id_number)) {
            return;
        }
        binding.nameView.setText(user.real_name);

        // The ID is masked only when it has exactly 18 characters. The first 6 and last 4 are kept
        // with 8 asterisks between, giving 6 + 8 + 4 = 18 characters on screen. Any other length
        // shows an empty field.
        String idNum = "";
        int length = user.id_number.length();
        if (!TextUtils.isEmpty(user.id_number) && length == 18) {
            idNum = user.id_number.substring(0, 6) +
                    "********" +
                    user.id_number.substring(length - 4, length);
        }
        binding.cardIdView.setText(idNum);

        // This runs before bindListeners registers its listener, so setting the box here does not
        // pass through the listener; agreed already holds the same value.
        binding.registrationTermsCheckBox.setChecked(agreed);

        creditApp = CreditApp.getOrCreateInstance(getApplication());
    }


    public class ZhimaClickHandler extends ActivityHolder {

        public ZhimaClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onVerifyClick(View view) {
            if (!agreed) {
                //没选中同意协议
                if (getIntent().getAction() != null) {
                    startActivity(new Intent(CreditSesameActivity.this, HouseMainActivity.class));
                    CreditSesameActivity.this.finish();
                } else {
                    ToastUtils2.showToast("您没有同意服务协议!");
                }
            } else {
                //同意,认证
                if (user == null) {
                    return;
                }
                // Both callbacks below clear the loading flag, so it is hidden after a success as
                // well as a failure.
                getUiConfig().setShowLoading(true);
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("real_name", user.real_name);
                params.put("id_number", user.id_number);
                // user was checked for null just above, so this always reads user.token.
                String token = user == null ? null : user.token;
                params.put("token", token);
                // The timestamp is in whole seconds, and the same value is passed both to
                // signParams and to the request.
                long timestamp = System.currentTimeMillis() / 1000;
                // The signature is computed over the three map entries, and the request sends the
                // same three values as separate arguments.
                String sign = RequestSigner.signParams(params, timestamp);
                ApiClient.getRestService().userZhimaVerify(user.real_name, user.id_number, token, timestamp, sign, new Callback<RequestResult<ZhimaVerifyBean>>() {
                    @Override
                    public void success(RequestResult<ZhimaVerifyBean> androidRequestResult, Response response) {
                        getUiConfig().setShowLoading(false);
                        // A true result from handleResponse ends the flow here, before the SDK is
                        // started.
                        if (ApiClient.handleResponse(CreditSesameActivity.this, androidRequestResult)) {
                            return;
                        }
                        // The server's params become the SDK's authToken argument and its sign
                        // becomes the identity argument.
                        startAuthentication(androidRequestResult.data.params, androidRequestResult.data.sign, "YOUR_ZHIMA_APP_ID");
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        getUiConfig().setShowLoading(false);
                        ApiClient.showRequestError(CreditSesameActivity.this, error);
                    }
                });
            }
        }

        public void onGuideClick(View view) {
            startActivity(new Intent(CreditSesameActivity.this, CreditSesameGuideActivity.class));
        }
    }


    private void startAuthentication(String authToken, String identity, String appId) {
        /**
         * SDK通用接口：用户授权 (无Ext扩展参数)
         */
        Map<String, String> sceneParams = new HashMap<String, String>();

        creditApp.authenticate(this, appId, null, authToken, identity,
                sceneParams, new ICreditListener() {
                    @Override
                    public void onComplete(Bundle bundle) {
                        String params = "";
                        String sign = "";
                        // A null bundle leaves both strings empty, so nothing is submitted.
                        if (bundle != null) {
                            Set<String> keys = bundle.keySet();
                            for (String key : keys) {
                                // Every key other than "params" is read into sign. If several such
                                // keys exist, the one iterated last wins.
                                if ("params".equals(key)){
                                    //认证返回的加密串params。
                                    params = bundle.getString(key);
                                }else {
                                    ////认证返回的验签串sign。
                                    sign = bundle.getString(key);
                                }

                            }
                        }
                        boolean empty = LandlordUtils.isEmptyString(params);
                        boolean empty1 = LandlordUtils.isEmptyString(sign);
                        // The result goes to the server only when both strings are non-empty.
                        // onError and onCancel do nothing, so in those cases the screen simply
                        // stays open.
                        if (!empty && !empty1){
                            submitZhimaResult(params,sign);
                        }

                    }

                    @Override
                    public void onError(Bundle bundle) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }
    /**
     * Reports the SDK's completed authorization to the server. It uses the same scheme as
     * onVerifyClick: signed map, token and a timestamp in seconds.
     */
    public void submitZhimaResult(final String params, final String sign) {
        ArrayMap<String, String> args = new ArrayMap<>();
        // These map entries are what gets signed; client_type "0" corresponds to the literal 0
        // passed as the first request argument.
        args.put("client_type", "0");
        args.put("ZhiMaSign", sign);
        args.put("ZhiMaParams", params);
        String token = user == null ? null : user.token;
        args.put("token", token);
        long timestamp = System.currentTimeMillis() / 1000;
        String signStr = RequestSigner.signParams(args, timestamp);
        // Here sign is passed before params, while the signed map holds them under ZhiMaSign and
        // ZhiMaParams.
        ApiClient.getRestService().userZhimaNotify(0, sign, params, token, timestamp, signStr, new Callback<RequestResult<Object>>() {
            @Override
            public void success(RequestResult<Object> requestResult, Response response) {
                if (ApiClient.handleResponse(CreditSesameActivity.this, requestResult))
                    return;
                ToastUtils2.showToast(requestResult.message);
                UserEntity user = UserDao.getInstance(CreditSesameActivity.this).loadUser();
                // Sets sesame_credit to -1 on a freshly loaded copy of the stored user and saves
                // it, so later loads see the change.
                user.sesame_credit = -1;
                UserDao.getInstance(CreditSesameActivity.this).saveUser(user);
                // If HouseMainActivity is in the tracked stack, it is told through a local
                // broadcast and this screen closes. Otherwise ActivityStack.finishFinishList runs
                // and HouseMainActivity is started; this code does not finish the screen itself in
                // that branch.
                if (ActivityStack.getInstance().getActivities().contains(HouseMainActivity.class)) {
                    LocalBroadcastManager.getInstance(CreditSesameActivity.this).sendBroadcast(new Intent("ACTION_CREDIT_SESAME"));
                    CreditSesameActivity.this.finish();
                }else {
                    ActivityStack.getInstance().finishFinishList();
                    startActivity(new Intent(CreditSesameActivity.this,HouseMainActivity.class));


                }
            }

            @Override
            public void failure(RetrofitError error) {
                ApiClient.showRequestError(CreditSesameActivity.this, error);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to the SDK, after the base class has handled it.
        CreditApp.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destruction of this screen, including re-creation after a configuration
        // change.
        CreditApp.destroy();
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }

            // Follows the same rule as the other screens: a handler saved in the Bundle is reused,
            // otherwise a new one is created.
            return handler == null ? new DataHandler() : handler;
        }
    }

}
