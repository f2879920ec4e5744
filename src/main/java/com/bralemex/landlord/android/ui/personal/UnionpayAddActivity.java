/*
 * Collects card holder name, ID number, phone and card number, looks up the bank for the card, and
 * submits the binding request. Every form edit recomputes whether the next button is enabled.
 * Editing the card number also empties bankCode and typeCode, and losing focus on that field
 * starts a signed lookup whose success fills them back in, so the button stays off until a lookup
 * succeeds. Pressing next sends a signed bind request; on success the returned user is saved, a
 * local broadcast is sent and a warning dialog shows for about one second, whose dismissal either
 * finishes the secondary activity group or returns the user's account as the result, depending on
 * the intent action.
 */
package com.bralemex.landlord.android.ui.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ActivityUnionpayAddBinding;
import com.bralemex.landlord.android.model.Account;
import com.bralemex.landlord.android.model.Bank;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnionpayAddActivity extends BaseActivity {
    private DataHandler dataHandler;
    private Bank bank;
    /**
     * bankCode and typeCode start empty and become non-empty only after a successful lookup;
     * cardNumber is written by updateNextButtonState and read when the warning dialog is
     * dismissed.
     */
    private String bankCode = "", cardNumber, typeCode = "";
    private ActivityUnionpayAddBinding binding;
    private Dialog warningDialog;
    /**
     * Intent action read in onCreate; it picks the dismissal path and is copied onto the result
     * intent.
     */
    private String action;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.activity_unionpay_add, container, true);
        // getUiConfig and onSaveInstanceState both dereference dataHandler, so this must run
        // before them.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setDataHandler(dataHandler);

        UnionpayClickHandler handler = new UnionpayClickHandler(this);
        binding.setListener(handler);
    }

    private void bindListeners() {
        binding.etCardHolder.addTextChangedListener(new FormTextWatcher());
        binding.etPhone.addTextChangedListener(new FormTextWatcher());
        binding.etIDNumber.addTextChangedListener(new FormTextWatcher());

        binding.etCardNumber.addTextChangedListener(new FormTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The codes are cleared before super runs the button check, so any card edit
                // disables next until a new lookup fills them.
                bankCode = "";
                typeCode = "";
                super.afterTextChanged(s);
            }
        });
        binding.etCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup happens only when the card field loses focus, not on each keystroke.
                if (!hasFocus) {
                    queryBankByCardId();
                }
            }
        });
    }

    /**
     * 根据输入的卡号信息查询银行卡信息
     */
    private void queryBankByCardId() {
        String cardId = binding.etCardNumber.getText().toString().trim();
        String token = null;

        // Needs at least 16 characters after trimming: a 19-digit card queries the server, while a
        // 15-digit one takes the else branch and clears the bank.
        if (!LandlordUtils.isEmptyString(cardId) && cardId.length() >= 16) {
            // Whole seconds; the same value goes to the signer and to the request, so they must
            // not be read separately.
            long timestamp = System.currentTimeMillis() / 1000;
            UserEntity user = UserDao.getInstance(this).loadUser();
            if (user != null) {
                token = user.token;
            }

            // The signed parameters are card_id and token, matching what the request sends; token
            // stays null when no user is stored.
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("card_id", cardId);
            params.put("token", token);
            String sign = RequestSigner.signParams(params, timestamp);

            ApiClient.getRestService()
                    .getBankInfoByCardId(cardId, timestamp, sign, token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<RequestResult<Bank>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // On a failed request all bank state is reset and the bank row and its divider
                    // are hidden; the recomputed button ends up disabled because bankCode is
                    // empty.
                    bank = null;
                    bankCode = "";
                    typeCode = "";
                    binding.tvBankName.setText("");
                    binding.layoutBank.setVisibility(View.GONE);
                    binding.vLine.setVisibility(View.GONE);
                    updateNextButtonState();
                }

                @Override
                public void onNext(RequestResult<Bank> result) {
                    handleBankResult(result);
                }

                public void handleBankResult(RequestResult<Bank> result) {
                    // Bank state is taken only when handleResponse returns false. Otherwise
                    // bankCode stays empty, as the card edit left it.
                    if (!ApiClient.handleResponse(UnionpayAddActivity.this, result)) {
                        bank = result.data;
                        bankCode = bank.bank_code;
                        typeCode = bank.type_code;
                        binding.tvBankName.setText(bank.bank_name + "（" + bank.card_type + "）");
                        binding.layoutBank.setVisibility(View.VISIBLE);
                        binding.vLine.setVisibility(View.VISIBLE);
                        updateNextButtonState();
                    }
                }
            });

        } else {
            // Short or empty input drops the bank, its code and the label text without a network
            // call.
            bank = null;
            bankCode = "";
            binding.tvBankName.setText("");
        }
    }


    private void updateNextButtonState() {
        String cardHolder = binding.etCardHolder.getText().toString();
        String idNumber = binding.etIDNumber.getText().toString();
        String phone = binding.etPhone.getText().toString();
        // Also stores the current card text in the field that the warning dialog's dismiss
        // listener checks.
        cardNumber = binding.etCardNumber.getText().toString();

        // All five checks must pass: phone of exactly 11 characters, ID of 15 or 18, card of at
        // least 16, a non-empty holder and a non-empty bankCode; an ID of 17 characters, for
        // example, keeps next disabled. Lengths here are not trimmed.
        boolean phoneOk = !TextUtils.isEmpty(phone) && phone.length() == 11;
        boolean idNumberOk = !TextUtils.isEmpty(idNumber) && (idNumber.length() == 15 || idNumber.length() == 18);
        boolean cardNumberOk = !TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 16;
        binding.tvNext.setEnabled(!TextUtils.isEmpty(cardHolder) && idNumberOk && phoneOk && cardNumberOk && !LandlordUtils.isEmptyString(bankCode));
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in the secondary group so finishSecondary can close this screen; onDestroy
        // removes it again.
        ActivityStack.getInstance().addToSecondary(this);
        if (getIntent() != null) {
            action = getIntent().getAction();
        }
        getUiConfig().setTitle("添加银行卡");
        // The listeners need binding from initBinding, and the title call above needs its
        // dataHandler.
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeFromSecondary(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the handler into outState so that a recreated activity can restore it in
        // DataHandler.create.
        dataHandler.save(outState);
    }

    private void showWarningDialog() {
        View view = getLayoutInflater().inflate(R.layout.view_dialog_warning, null);
        warningDialog = new Dialog(this, R.style.Dialog_Theme_Transparent);
        warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        warningDialog.setContentView(view);
        Window dialogWindow = warningDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        warningDialog.show();
        // One-shot timer: total and interval are both 1000 ms, so onFinish dismisses the dialog
        // about one second after it is shown.
        new CountDownTimer(1000 * 1, 1000 * 1) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any exception from dismiss is printed and ignored so the timer
                            // callback cannot crash the screen.
                            warningDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();
        warningDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Nothing happens unless the card field held text at the last button check; then a
                // publish flow closes the whole secondary group, while other callers get RESULT_OK
                // with the stored user's account under the same action.
                if (!TextUtils.isEmpty(cardNumber)) {
                    if ("ACTION_FROM_PUBLISH".equals(action)) {
                        ActivityStack.getInstance().finishSecondary();
                    } else {
                        // The account comes from the stored user, which the bind success path has
                        // just saved.
                        Account account = UserDao.getInstance(UnionpayAddActivity.this).loadUser().account;
                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_BEAN", account);
                        intent.setAction(action);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    public class UnionpayClickHandler extends ActivityHolder {
        public UnionpayClickHandler(BaseActivity activity) {
            super(activity);
        }

        public void onClickNext(View view) {
            // Appending an empty string turns each Editable into a String.
            String holderName = binding.etCardHolder.getText() + "";
            String idNumber = binding.etIDNumber.getText() + "";
            String phone = binding.etPhone.getText() + "";
            // This local cardNumber shadows the field; the field still holds the value from the
            // last button check.
            final String cardNumber = binding.etCardNumber.getText() + "";

            // Loading is shown here and cleared in both the success and failure callbacks.
            getUiConfig().setShowLoading(true);
            String token = null;

            ArrayMap<String, String> params = new ArrayMap<>();
            UserEntity user = UserDao.getInstance(UnionpayAddActivity.this).loadUser();
            if (user == null) {
                token = null;
            } else {
                token = user.token;
            }

            // These seven keys and values are what the signature covers; the same values, in
            // submitBindBank's argument order, go out with the timestamp and sign.
            params.put("name", holderName);
            params.put("bank_code", bankCode);
            params.put("id_number", idNumber);
            params.put("phone", phone);
            params.put("account", cardNumber);
            params.put("token", token);
            params.put("type_code", typeCode);
            long timestamp = System.currentTimeMillis() / 1000;
            String sign = RequestSigner.signParams(params, timestamp);

            ApiClient.getRestService()
                    .submitBindBank(holderName, idNumber, phone, cardNumber, bankCode, typeCode, token, timestamp, sign, new Callback<RequestResult<UserEntity>>() {
                        @Override
                        public void success(RequestResult<UserEntity> result, Response response) {
                            handleBindResult(result, response);
                        }

                        public void handleBindResult(RequestResult<UserEntity> result, Response response) {
                            getUiConfig().setShowLoading(false);
                            // Only when handleResponse returns false is the user saved, the local
                            // broadcast sent and the warning dialog shown.
                            if (!ApiClient.handleResponse(UnionpayAddActivity.this, result)) {
                                UserDao userDao = UserDao.getInstance(UnionpayAddActivity.this);
                                userDao.saveUser(result);
                                LocalBroadcastManager.getInstance(UnionpayAddActivity.this).sendBroadcast(new Intent("ALIPAY_BINDING_NOTIFY"));
                                showWarningDialog();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            getUiConfig().setShowLoading(false);
                            ApiClient.showRequestError(UnionpayAddActivity.this, error);
                        }
                    });
        }
    }

    /**
     * Used by all four form fields, the card one through a subclass, so each edit re-runs
     * updateNextButtonState.
     */
    private class FormTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            updateNextButtonState();
        }
    }


    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public ObservableField<UserEntity> user = new ObservableField<>();

        /**
         * Restores the handler saved under SAVED_STATE_DATA_HANDLER, or makes a new one when there
         * is no bundle or nothing is found under that key.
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
}
