/*
 * Collects identity details (real name, an 18-character ID number and sex), plus an optional bank
 * card block, and submits them to the authentication endpoint. Each edit to a form field calls
 * updateSubmitState, which copies the texts into activity fields and enables or disables the
 * confirm button. When the card-number field loses focus, queryBankByCardId runs, and its result
 * fills bankCode and typeCode, which the card check needs. Confirming calls submitAuthentication,
 * which signs every parameter with a timestamp in seconds. On success it saves the user as
 * authorized and opens CreditSesameActivity.
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ActivityAuthenticBinding;
import com.bralemex.landlord.android.model.Bank;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.UserAuthorizationState;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.util.ToastUtils2;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.schedulers.Schedulers;

/**
 * 身份认证
 */

public class AuthenticActivity extends BaseActivity {

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        //初始化layout
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_authentic,container,true);

        //初始化handler
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setDataHandler(dataHandler);
        // ClickHandler keeps this activity so that its onClickConfirm can call
        // submitAuthentication.
        binding.setListener(new ClickHandler(this));
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Throws until initBinding has assigned dataHandler.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything after this call reads dataHandler through getUiConfig, so it relies on
        // initBinding having assigned it by the time super.onCreate returns.
        super.onCreate(savedInstanceState);

        //设置标题
        getUiConfig().setTitle("身份验证");

        //注册各种监听器
        bindListeners();

        //set up agreement text
        setupAgreementText();
    }

    /**
     * Builds a two-part label where only the second part carries protocolSpan, so tapping it calls
     * fetchProtocolLink; that part is drawn underlined in a fixed blue.
     */
    private void setupAgreementText(){
        //设置用户同意协议文本
        ClickableSpan protocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                fetchProtocolLink();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2D89F6"));
                ds.setUnderlineText(true);
            }
        };
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tvView.setMovementMethod(LinkMovementMethod.getInstance());
        // setClickSpan applies to the segment appended just before it, so only the second piece of
        // text is clickable.
        CharSequence agreementText = new SpanUtils()
                .append("同意授权申请")
                .append("CA数字证书")
                .setClickSpan(protocolSpan)
                .create();
        binding.tvView.setText(agreementText);
    }

    /**
     * 获取CA证书协议链接
     */
    public void fetchProtocolLink() {
        getUiConfig().setShowLoading(true);

        // The signature covers only the type, the same value passed as the first argument,
        // together with the timestamp in seconds; for example, 1234567 ms becomes 1234.
        ArrayMap<String,String> param = new ArrayMap<>();
        param.put("type","6");
        long timestamp = System.currentTimeMillis() / 1000;
        ApiClient.getRestService().getProtocol(6, timestamp, RequestSigner.signParams(param,timestamp), new Callback<RequestResult<JsonObject>>() {
            @Override
            public void success(RequestResult<JsonObject> result, Response response) {

                // Loading is hidden before the result is checked, so it is cleared on every reply,
                // including ones that handleResponse consumes.
                getUiConfig().setShowLoading(false);

                // A true return means handleResponse has handled the reply itself, so result.data
                // is not read.
                if (ApiClient.handleResponse(AuthenticActivity.this,result)){
                    return;
                }

                JsonObject resultData = result.data;

                // Expects data to hold a string link; protocolLink is set before openProtocolPage,
                // which reads it.
                protocolLink = resultData.get("link").getAsString();

                openProtocolPage();
            }

            @Override
            public void failure(RetrofitError error) {

                getUiConfig().setShowLoading(false);
                ApiClient.showRequestError(AuthenticActivity.this,error);
            }
        });
    }

    /**
     * Passes protocolLink to WebViewActivity under the webViewUrl extra, along with a fixed title.
     */
    private void openProtocolPage(){
        Intent intent = new Intent(this,WebViewActivity.class);
        intent.putExtra("title","CA数字证书");
        intent.putExtra("webViewUrl",protocolLink);
        startActivity(intent);
    }

    /**
     * 输入部分的各种监听
     */
    private void bindListeners() {
        // Tapping the bank-name row moves focus to the phone field.
        binding.layutBankName.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.etPhone.setFocusable(true);
                        binding.etPhone.requestFocus();
                    }
                }
        );

        //设置绑定性别事件
        binding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Male sets sex to 1 and female to 0; any other id leaves sex unchanged but still
                // rechecks the form.
                if (checkedId == binding.maleRadio.getId()) {
                    //选择男性
                    dataHandler.sex.set(1);
                } else if (checkedId == binding.femaleRadio.getId()) {
                    dataHandler.sex.set(0);
                }

                updateSubmitState();
            }
        });

        // The bank lookup runs only when the card field loses focus, not on each keystroke.
        binding.etCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    queryBankByCardId();
                }
            }
        });

        binding.etCardNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etCardNumber.requestFocus();
            }
        });

        // Every form field reruns updateSubmitState after each change.
        binding.etName.addTextChangedListener(new FormTextWatcher());
        binding.etIDCard.addTextChangedListener(new FormTextWatcher());
        binding.etCardHolder.addTextChangedListener(new FormTextWatcher());
        binding.etIDNumber.addTextChangedListener(new FormTextWatcher());
        binding.etPhone.addTextChangedListener(new FormTextWatcher());
        // Editing the card number clears bankCode and typeCode first. A filled card block then
        // stays invalid until focus leaves the field and a new lookup succeeds.
        binding.etCardNumber.addTextChangedListener(new FormTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                bankCode = "";
                typeCode = "";
                super.afterTextChanged(s);
            }
        });
    }

    /**
     * 通过银行卡获取银行信息
     */
    private void queryBankByCardId() {

        // userEntity is loaded once and kept; if no user is stored, the token is sent as null.
        if (userEntity == null) {
            userEntity = UserDao.getInstance(this).loadUser();
        }

        String token = userEntity == null ? null : userEntity.token;
        cardNumber = binding.etCardNumber.getText().toString().trim();
        // Numbers shorter than 16 characters are not looked up, and the bank name and bankCode are
        // cleared; for example, a 15-digit entry shows no bank.
        if (LandlordUtils.isEmptyString(cardNumber)
                || cardNumber.length() < 16) {
            bank = null;
            bankCode = "";
            binding.tvBankName.setText("");
            return;
        }

        ArrayMap<String,String> param = new ArrayMap<>();
        param.put("card_id",cardNumber);
        param.put("token",token);
        long timestamp = System.currentTimeMillis() / 1000;
        // The request runs on the io scheduler and delivers results on the main thread, which the
        // callbacks need because they update views.
        ApiClient.getRestService().getBankInfoByCardId(cardNumber, timestamp,
                RequestSigner.signParams(param, timestamp),token)
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<RequestResult<Bank>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //查询失败，清空银行信息
                        bank = null;
                        bankCode = "";
                        typeCode = "";
                        binding.tvBankName.setText("");
                        updateSubmitState();
                    }

                    @Override
                    public void onNext(RequestResult<Bank> requestResult) {
                        // A true return means the reply was handled there, so bank fields are left
                        // as they were.
                        if (ApiClient.handleResponse(AuthenticActivity.this,requestResult)) {
                            return;
                        }

                        // The card block can only count as valid after this sets a non-empty
                        // bankCode; the label shows the bank name followed by the card type in
                        // full-width brackets.
                        bank = requestResult.data;
                        typeCode = bank.type_code;
                        bankCode = bank.bank_code;

                        binding.tvBankName.setText(bank.bank_name + "（" + bank.card_type + "）");
                        updateSubmitState();
                    }
                });
    }

    /**
     * Enables confirm only when the name is entered, the ID number is 18 characters long, and the
     * card block is either all blank or all filled and valid. It also stores the field texts that
     * submitAuthentication sends; the name and ID number are not trimmed.
     */
    private void updateSubmitState() {

        realName = binding.etName.getText().toString();
        idNumber = binding.etIDCard.getText().toString();
        boolean shouldSubmit = true;

        // realNameIsEmpty holds true when a name has been entered. idNumberIsEmpty holds true when
        // the ID number is non-empty and exactly 18 characters long; for example, 17 characters
        // gives false.
        boolean realNameIsEmpty = !LandlordUtils.isEmptyString(realName);
        boolean idNumberIsEmpty = !LandlordUtils.isEmptyString(idNumber) && idNumber.length() == 18;

        //银行卡信息
        accountName = binding.etCardHolder.getText().toString().trim();
        accountIdNumber = binding.etIDNumber.getText().toString().trim();
        phone = binding.etPhone.getText().toString().trim();
        cardNumber = binding.etCardNumber.getText().toString().trim();

        /**
         * 银行卡信息全部未填写，或全部填写且有效时，才可以提交
         */
        if (accountName.length() == 0
                && accountIdNumber.length() == 0
                && phone.length() == 0
                && cardNumber.length() == 0) {
            // All four card fields are blank, so the optional card block does not block
            // submission.
            canSubmit = true;
        } else if (accountName.length() != 0
                && accountIdNumber.length() != 0
                && phone.length() != 0
                && cardNumber.length() != 0) {

            // With all four fields filled, validity needs a bank code from the lookup, a phone of
            // at least 11 characters, an 18-character holder ID and a card of at least 16
            // characters; for example, a 10-digit phone makes canSubmit false.
            if (LandlordUtils.isEmptyString(bankCode)
                    || phone.length() < 11
                    || accountIdNumber.length() != 18
                    || cardNumber.length() < 16) {
                canSubmit = false;
            } else {
                canSubmit = true;
            }

        } else {
            // Some card fields are filled and others are not, so the partly filled block disables
            // submission.
            canSubmit = false;
        }

        // The button is enabled only when all three checks hold.
        if (!idNumberIsEmpty || !realNameIsEmpty || !canSubmit) {
            shouldSubmit = false;
        }
        binding.confirmButton.setEnabled(shouldSubmit);
    }

    /**
     * 提交认证信息
     */
    private void submitAuthentication(){

        // Sends the values last captured by updateSubmitState rather than reading the views again.
        if (userEntity == null){
            userEntity = UserDao.getInstance(this).loadUser();
        }
        String token = (userEntity == null ? null : userEntity.token);

        // The button is disabled while the request is in flight and re-enabled in both callbacks,
        // which stops repeated submissions.
        getUiConfig().setShowLoading(true);

        //按钮先禁用
        binding.confirmButton.setEnabled(false);

        //是否申请CA证书
        int applyCa = binding.bankNameLabel.isChecked() ? 1 : 0;

        //签名
        ArrayMap<String,String> param = new ArrayMap<>();
        // applyCa is 1 when bankNameLabel is checked and 0 otherwise. The signed map must carry
        // the same values as the request arguments below, each as a string, which is why sex and
        // applyCa are prefixed with an empty string.
        param.put("id_number",idNumber);
        param.put("name",realName);
        param.put("sex", "" + dataHandler.sex.get());
        param.put("token",token);
        param.put("accout_name",accountName);
        param.put("account_id_number",accountIdNumber);
        param.put("card_number",cardNumber);
        param.put("phone",phone);
        param.put("bank_code",bankCode);
        param.put("type_code",typeCode);
        param.put("apply_ca","" + applyCa);
        long timestamp = System.currentTimeMillis() / 1000;

        ApiClient.getRestService().authentication(
                idNumber,
                realName,
                dataHandler.sex.get(),
                accountName,
                accountIdNumber,
                cardNumber,
                phone,
                bankCode,
                typeCode,
                applyCa,
                token,
                timestamp,
                RequestSigner.signParams(param,timestamp),
                new Callback<RequestResult<?>>() {
                    @Override
                    public void success(RequestResult<?> requestResult, Response response) {
                        // The button and loading state are restored before handleResponse runs, so
                        // both recover even when the reply is rejected.
                        binding.confirmButton.setEnabled(true);

                        getUiConfig().setShowLoading(false);

                        if (ApiClient.handleResponse(context,requestResult)){
                            return;
                        }

                        ToastUtils2.showToastWithContext(context, "认证成功");

                        //更新本地登录用户信息
                        userEntity.sex = dataHandler.sex.get();
                        // The cached user is updated to match the submitted sex, ID number and
                        // name, and marked AUTHORIZED. It is then saved and refreshed before the
                        // next screen opens.
                        userEntity.state = UserAuthorizationState.AUTHORIZED.getValue();
                        //set up id number and real name
                        userEntity.id_number = idNumber;
                        userEntity.real_name = realName;

                        UserDao.getInstance(context).saveUser(userEntity);
                        UserDao.getInstance(context).refreshUser(0);

                        //跳转到芝麻认证
                        Intent intent = new Intent(context,CreditSesameActivity.class);
                        // The intent carries a fixed action naming this flow, and finish closes
                        // this screen so that back does not return to the form.
                        intent.setAction("AUTHENTIC_ACTIVITY_CREDIT_SESAME");
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        binding.confirmButton.setEnabled(true);

                        getUiConfig().setShowLoading(false);
                        ApiClient.showRequestError(context,error);
                    }
                }
        );
    }

    @Override
    protected void closeActivity() {
        // A BACK_BUTTON_TYPE extra of 1 opens LoginActivity before closing; any other value,
        // including a missing extra read as 0, only closes.
        int backButtonType = getIntent().getIntExtra("BACK_BUTTON_TYPE", 0);
        if (backButtonType == 1){
            //进入登录页面
            startActivity(new Intent(context, LoginActivity.class));
        }
        finish();
    }

    /**
     * Runs the base afterTextChanged first, then rechecks the form.
     */
    private class FormTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            updateSubmitState();
        }
    }

    /**
     * Adds only sex to BaseDataHandler; its default of 1 matches the male choice in the sex
     * listener.
     */
    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**性别 */
        public ObservableField<Integer> sex = new ObservableField<>(1);

        /**
         * Restores the handler saved under SAVED_STATE_DATA_HANDLER when a bundle exists. It falls
         * back to a new handler when there is no bundle or the unwrapped value is null.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (handler == null) {
                handler = new DataHandler();
            }
            return handler;
        }
    }

    /**
     * The constructor casts its argument to AuthenticActivity, so it must only be given that
     * activity type.
     */
    public static class ClickHandler extends ActivityHolder {

        public AuthenticActivity activity;

        public ClickHandler(android.support.v7.app.AppCompatActivity activity) {
            super(activity);
            this.activity = (AuthenticActivity) activity;
        }

        public void onClickConfirm(View view){
            activity.submitAuthentication();
        }
    }

    private ActivityAuthenticBinding binding;
    private DataHandler dataHandler;
    /**要认证的用户信息 */
    private UserEntity userEntity;
    /**真实姓名 */
    private String realName;
    /**身份证号 */
    private String idNumber;
    /**银行卡用户姓名 */
    private String accountName = "";
    /**银行卡证件号 */
    private String accountIdNumber = "";
    /**手机号 */
    private String phone = "";
    /**银行卡号 */
    private String cardNumber = "";
    /**银行卡信息 */
    private Bank bank;
    /**协议链接 */
    private String protocolLink;
    /**是否可以提交 */
    private boolean canSubmit = true;
    /** 银行代码*/
    private String bankCode = "";
    private String typeCode = "";

    /**
     * The same object as this, used inside anonymous callbacks where this would refer to the
     * callback.
     */
    final Context context = this;
}
