/*
 * Screen for typing and sending feedback. initBinding inflates the layout, restores or creates the
 * DataHandler, binds it and the click handler, and copies every edit back into feedbackContent.
 * The submit click reads that field, stops on empty text, and calls submitFeedback, which signs
 * the content and token with a timestamp, shows loading and sends the request. When
 * ApiClient.handleResponse does not take over the result, a thank-you toast is shown and the
 * screen finishes. onSaveInstanceState saves the handler for the next create.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.FeedbackActivityBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 意见反馈: the typed text is kept in DataHandler.feedbackContent and sent on submit. An empty text
 * is refused.
 */
public class FeedbackActivity extends BaseActivity {
    private FeedbackActivityBinding binding;
    /**
     * Set only in initBinding; getUiConfig dereferences it, so calling getUiConfig before
     * initBinding throws NullPointerException.
     */
    private DataHandler dataHandler;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_feedback, parent, true);
        // Reuses the handler from a saved state when one exists, so typed text survives
        // recreation.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setDataHandler(dataHandler);
        binding.setListener(new FeedbackClickHandler(this));
        // The binding only writes the field into the edit text; typing is copied back here.
        binding.feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit so feedbackContent always equals the shown text;
                // onSubmitClick reads only the field, not the view.
                dataHandler.feedbackContent.set(s.toString());
            }
        });
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("意见反馈");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guards a save that comes before initBinding has set the handler.
        if (dataHandler != null) {
            dataHandler.save(outState);
        }
    }

    private void submitFeedback(String content) {
        UserEntity user = userManager.loadUser();
        // With no stored user the token stays null and is still signed and sent.
        String token = user == null ? null : user.token;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("content", content);
        params.put("token", token);
        // Seconds, not milliseconds: 1234567 ms gives 1234. The same value is both signed and sent
        // with the request.
        long timestamp = System.currentTimeMillis() / 1000;
        // Each of the two callbacks hides the loading state again.
        getUiConfig().setShowLoading(true);
        ApiClient.getRestService().feedback(content, RequestSigner.signParams(params, timestamp), token, timestamp, new Callback<RequestResult<?>>() {
            @Override
            public void success(RequestResult<?> result, Response response) {
                getUiConfig().setShowLoading(false);
                // Only a false result from handleResponse counts as a successful submit.
                if (!ApiClient.handleResponse(FeedbackActivity.this, result)) {
                    ToastUtils2.showToast("提交成功，感谢您的反馈");
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getUiConfig().setShowLoading(false);
                ApiClient.showRequestError(FeedbackActivity.this, error);
            }
        });
    }

    public static class FeedbackClickHandler extends ActivityHolder {

        public FeedbackClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onSubmitClick(View view) {
            // The cast holds only when this handler was built with a FeedbackActivity, as
            // initBinding does.
            FeedbackActivity activity = (FeedbackActivity) this.activity;
            String content = activity.dataHandler.feedbackContent.get();
            // isEmpty is true for null or "", so text of only spaces still gets submitted.
            if (TextUtils.isEmpty(content)) {
                ToastUtils2.showToast("请输入反馈内容");
                return;
            }
            activity.submitFeedback(content);
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Starts as "" so the first read is never null.
         */
        public ObservableField<String> feedbackContent = new ObservableField<>("");

        /**
         * Restores the handler saved under "SAVED_STATE_DATA_HANDLER", or makes a fresh one.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            // Stays null when there is no saved state or nothing was stored under the key, and
            // then a fresh handler is returned.
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return null != dataHandler ? dataHandler : new DataHandler();
        }
    }
}
