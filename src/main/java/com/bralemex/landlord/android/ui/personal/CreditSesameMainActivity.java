package com.bralemex.landlord.android.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.CreditSesameMainBinding;
import com.bralemex.landlord.android.model.CreditRateBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.RequestSigner;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sesame credit page of an authorised user: shows the user's Sesame credit score. Tapping it opens
 * the guide.
 */
public class CreditSesameMainActivity extends BaseActivity {
    private CreditSesameMainBinding binding;
    private DataHandler dataHandler;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_credit_sesame_main, parent, true);
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
        binding.setCreditSesameMain(new MainClickHandler(this));
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("芝麻信用");
        loadCreditRate();
    }

    private void loadCreditRate() {
        UserEntity user = userManager.loadUser();
        String token = user == null ? null : user.token;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", token);
        long timestamp = System.currentTimeMillis() / 1000;
        getUiConfig().setShowLoading(true);
        ApiClient.getRestService().userCreditRate(token, timestamp, RequestSigner.signParams(params, timestamp), new Callback<RequestResult<CreditRateBean>>() {
            @Override
            public void success(RequestResult<CreditRateBean> result, Response response) {
                getUiConfig().setShowLoading(false);
                if (!ApiClient.handleResponse(CreditSesameMainActivity.this, result) && result.data != null) {
                    binding.ratingView.setText(String.valueOf(result.data.sesame_credit));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getUiConfig().setShowLoading(false);
                ApiClient.showRequestError(CreditSesameMainActivity.this, error);
            }
        });
    }

    public static class MainClickHandler extends ActivityHolder {

        public MainClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onClick(View view) {
            activity.startActivity(new Intent(activity, CreditSesameGuideActivity.class));
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Restores the handler saved under "SAVED_STATE_DATA_HANDLER", or makes a fresh one.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return null != dataHandler ? dataHandler : new DataHandler();
        }
    }
}
