/*
 * Lets a signed-in user approve a web-console login with a QR code, or leave a SaaS platform. A
 * tap in scan mode goes through WebLoginPermissions to CaptureActivity. onActivityResult splits
 * the scanned text and sends request step 1. Success switches to login mode, and the next tap
 * sends step 2 with the same stored QR token and client session. Success there returns to scan
 * mode, broadcasts ACTION_LOGIN_SASS_SUCCESS and finishes. loginMode is observable and bound to
 * the layout. When the stored tips flag tips_saas_login is 1, the screen instead shows an exit
 * prompt that calls exitSaaS.
 */
package com.bralemex.landlord.android.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bralemex.landlord.android.binding.ActivityWebLoginBinding;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.model.TipsBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.CaptureActivity;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import permission.request.PermissionListener;
import permissions.dispatcher.PermissionRequest;

import org.parceler.Parcel;
import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebLoginActivity extends BaseActivity {
    private ActivityWebLoginBinding binding;
    private DataHandler dataHandler;
    /**
     * Starts at MODE_SCAN and flips after each successful loginQRCode response; the layout reads
     * it through the binding.
     */
    private ObservableInt loginMode = new ObservableInt(MODE_SCAN);
    /**
     * qrToken and clientSession are set only from a valid scan. MODE_LOGIN is reached only after a
     * successful step 1, so both are filled when step 2 is sent.
     */
    private String qrToken;
    private String clientSession;

    private static final int MODE_SCAN = 1;
    private static final int MODE_LOGIN = 2;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_web_login, parent, true);
        // Restores the handler from the saved-state bundle when one exists, so the UI config
        // survives recreation.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setLoginMode(loginMode);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Reads dataHandler, so it must not be called before initBinding has run.
        return dataHandler.uiConfig.get();
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Falls back to a new handler when there is no bundle or no entry under
         * "SAVED_STATE_DATA_HANDLER".
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new DataHandler() : dataHandler;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The rest of this method uses binding and getUiConfig, so both must be ready by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        TipsBean tipsBean = UserDao.getInstance(this).getTips();
        // Only a flag value of 1 shows the exit view; a missing tips bean or any other value shows
        // the normal scan content.
        if (tipsBean != null && tipsBean.tips_saas_login == 1) {
            getUiConfig().setTitle("");
            binding.loginLabel.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.exitText.setVisibility(View.VISIBLE);
            binding.messageText.setText(getResources().getString(R.string.readyLoginSaas));
            binding.messageText.setVisibility(View.VISIBLE);
        } else {
            getUiConfig().setTitle("网页版登录");
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.messageText.setVisibility(View.GONE);
        }
    }

    public void onClickNext(View view) {
        if (loginMode.get() == MODE_SCAN) {
            // Camera access is checked first; once it is granted, WebLoginPermissions calls
            // startCapture.
            WebLoginPermissions.requestCamera(this);
        } else {
            // MODE_LOGIN has the value 2, so this sends step 2 with the token and session kept
            // from step 1.
            loginQRCode(MODE_LOGIN);
        }
    }

    void startCapture() {
        // onActivityResult does not check this request code; it relies only on the result code and
        // the extras.
        startActivityForResult(new Intent(this, CaptureActivity.class), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that request code 7 reaches the camera decision in
        // WebLoginPermissions.
        WebLoginPermissions.handleResult(this, requestCode, grantResults);
    }

    void showCameraToast() {
        ToastUtils2.showToast(getResources().getString(R.string.erweima_need_camera));
    }

    void showCameraNeverAskToast() {
        ToastUtils2.showToast(getResources().getString(R.string.permission_camera_never_askagain));
    }

    /**
     * The dialog's buttons drive the pending request: proceed asks the system for the camera, and
     * cancel shows the camera toast.
     */
    void showPermissionRationale(final PermissionRequest request) {
        showPermissionDialog(R.string.erweima_need_camera, new PermissionListener() {
            @Override
            public void proceed() {
                request.proceed();
            }

            @Override
            public void cancel() {
                request.cancel();
            }
        });
    }

    /**
     * Abandons a pending step 2 and returns to scan mode; qrToken and clientSession keep their old
     * values until the next scan.
     */
    public void onClickCancle(View view) {
        loginMode.set(MODE_SCAN);
        binding.setLoginMode(loginMode);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    public void onClickExitSaaS(View view) {
        DialogHelper.showTipsDialog(this, "提示", "是否退出SaaS管理平台？", "取消", "退出", new DialogHelper.ReleaseDialogListener() {
            @Override
            public void onClickConfirm() {
                exitSaaS();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public int getMessageColor() {
                return getResources().getColor(R.color.houst_list_title);
            }

            @Override
            public int getConfirmColor() {
                return getResources().getColor(R.color.red_main);
            }
        });
    }

    private void exitSaaS() {
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // With no stored user the token is null, and that null goes both into the signed params
        // and into the call.
        String token = null;
        UserEntity userEntity = UserDao.getInstance(this).loadUser();
        if (userEntity == null) {
            token = null;
        } else {
            token = userEntity.token;
        }
        params.put("token", token);
        params.put("app_type", "4");
        params.put("client_type", "3");

        // Seconds, not milliseconds: 12_345_678 ms becomes 12_345. The same timestamp and token
        // are used both for signing and as separate call arguments.
        long timestamp = System.currentTimeMillis() / 1000;
        ApiClient.getRestService().exitSaaS(RequestSigner.signParams(params, timestamp),
                token, timestamp, 4, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getUiConfig().setShowLoading(false);
                        ToastUtils2.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        onResult((RequestResult) result);
                    }

                    public void onResult(RequestResult<?> result) {
                        getUiConfig().setShowLoading(false);
                        // When handleResponse returns false, the server message is shown and the
                        // screen closes.
                        if (!ApiClient.handleResponse(WebLoginActivity.this, result)) {
                            ToastUtils2.showToast(result.message);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored without any message.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String string = bundle.getString("result_string");
                    // A valid scan reads like "zwj_code,abc,xyz", giving qrToken "abc" and
                    // clientSession "xyz" and sending step 1. "zwj_code,abc" has only two parts
                    // and gets the error toast.
                    String[] split = string.split(",");

                    if (split.length == 3 && "zwj_code".equals(split[0])) {
                        qrToken = split[1];
                        clientSession = split[2];
                        loginQRCode(MODE_SCAN);
                    } else {
                        ToastUtils2.showToast("二维码解析异常或非法二维码");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils2.showToastWithDuration("解析二维码失败或非法二维码", Toast.LENGTH_LONG);
                }
            }
        }
    }

    private void loginQRCode(final int step) {
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> params = new ArrayMap<>();
        // The step goes into the signed params as text and into the call as an int, so both carry
        // the same value.
        params.put("step", step + "");
        params.put("QRcode_token", qrToken);
        params.put("Client_Session", clientSession);
        String token = null;
        UserEntity userEntity = UserDao.getInstance(this).loadUser();
        if (userEntity == null) {
            token = null;
        } else {
            token = userEntity.token;
        }
        params.put("token", token);

        long timestamp = System.currentTimeMillis() / 1000;
        ApiClient.getRestService().loginQRcode(RequestSigner.signParams(params, timestamp),
                token, timestamp, step, qrToken, clientSession)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getUiConfig().setShowLoading(false);
                        ToastUtils2.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        onResult((RequestResult) result);
                    }

                    public void onResult(RequestResult<?> result) {
                        getUiConfig().setShowLoading(false);
                        if (!ApiClient.handleResponse(WebLoginActivity.this, result)) {
                            ToastUtils2.showToast(result.message);
                            // A successful step 1 switches to MODE_LOGIN and shows the message
                            // text. A successful step 2 switches back to MODE_SCAN, broadcasts the
                            // success and finishes.
                            loginMode.set(step == MODE_SCAN ? MODE_LOGIN : MODE_SCAN);
                            binding.setLoginMode(loginMode);
                            if (loginMode.get() == MODE_SCAN) {
                                binding.contentLayout.setVisibility(View.VISIBLE);
                                binding.messageText.setVisibility(View.GONE);
                                // Other screens hear about the web login through this dispatcher
                                // event, which is sent before the activity closes.
                                MessageDispatcher.getInstance().dispatch("ACTION_LOGIN_SASS_SUCCESS");
                                finish();
                            } else {
                                binding.messageText.setVisibility(View.VISIBLE);
                                binding.contentLayout.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including those from exitSaaS and loginQRCode, uses the activity_close
        // animation with no enter animation.
        overridePendingTransition(0, R.anim.activity_close);
    }
}
