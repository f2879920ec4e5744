/*
 * Lets the user report a house by ticking up to four reasons, with a free-text reason field shown
 * only for the fourth. A shared listener enables the submit button when any box is ticked. The
 * presenter's submit click calls prepareSubmit, which locks the inputs, and submitReport then
 * builds a comma-separated list of reason indexes, signs the parameters with the user's token and
 * a timestamp, and sends them. On success, if ApiClient.handleResponse returns false, it shows the
 * server message, returns the house id as RESULT_OK and finishes. Otherwise, and on failure, the
 * inputs are unlocked and the loading indicator is hidden.
 */
package com.bralemex.landlord.android.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ReportActivityBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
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

public class ReportActivity
    extends BaseActivity
{
    private ReportActivityBinding binding;
    private DataHandler dataHandler;
    private ReportPresenter presenter;
    private String houseId;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_report, container, true);
        // The house id arrives under "EXTRA_HOUSE_ID" and is sent back under the same key when a
        // report succeeds.
        houseId = getIntent().getExtras().getString("EXTRA_HOUSE_ID");
        dataHandler = DataHandler.create(savedInstanceState);
        presenter = new ReportPresenter(this);
        binding.setDataHandler(dataHandler);
        binding.setPresenter(presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("举报");
        initCheckListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The null check covers saving state before initBinding has created the handler.
        if (dataHandler != null) {
            dataHandler.save(outState);
        }
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig()
    {
        return dataHandler.uiConfig.get();
    }

    /**
     * 存在一个以上的选择时才可提交
     */
    private void initCheckListeners()
    {
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked)
            {
                // One listener serves all four boxes and checks every box each time, so the result
                // does not depend on which box changed.
                boolean enable = binding.cbReport1.isChecked() || binding.cbReport2.isChecked()
                    || binding.cbReport3.isChecked() || binding.cbReport4.isChecked();
                binding.tvSubmit.setEnabled(enable);
                if (binding.cbReport4.isChecked())
                {
                    binding.etReport.setVisibility(View.VISIBLE);
                }
                else
                {
                    // INVISIBLE hides the text field but keeps its layout space; its text is still
                    // read on submit whatever its visibility.
                    binding.etReport.setVisibility(View.INVISIBLE);
                }
            }
        };
        binding.cbReport1.setOnCheckedChangeListener(listener);
        binding.cbReport2.setOnCheckedChangeListener(listener);
        binding.cbReport3.setOnCheckedChangeListener(listener);
        binding.cbReport4.setOnCheckedChangeListener(listener);
    }

    private void setOptionsEnabled(boolean enabled)
    {
        binding.cbReport1.setEnabled(enabled);
        binding.cbReport2.setEnabled(enabled);
        binding.cbReport3.setEnabled(enabled);
        binding.cbReport4.setEnabled(enabled);
    }

    private void prepareSubmit()
    {
        // Disabling the button and boxes first blocks a second submit or option changes while the
        // request is pending.
        binding.tvSubmit.setEnabled(false);
        setOptionsEnabled(false);
        submitReport();
    }

    private void submitReport()
    {
        String targetHouseId = houseId;
        String options = "";
        // Each checked box adds its index, from 0 to 3, with a comma only after the first. Ticking
        // the first and third boxes gives "0,2", and ticking only the fourth gives "3".
        if (binding.cbReport1.isChecked())
        {
            options = TextUtils.isEmpty(options) ? options + "0" : options + ",0";
        }
        if (binding.cbReport2.isChecked())
        {
            options = TextUtils.isEmpty(options) ? options + "1" : options + ",1";
        }
        if (binding.cbReport3.isChecked())
        {
            options = TextUtils.isEmpty(options) ? options + "2" : options + ",2";
        }
        if (binding.cbReport4.isChecked())
        {
            options = TextUtils.isEmpty(options) ? options + "3" : options + ",3";
        }
        String reason = binding.etReport.getText().toString();
        // These are the values that get signed, and tipOff receives the same values. Concatenating
        // with an empty string turns a null house id into "null" for signing.
        ArrayMap<String, String> signParams = new ArrayMap();

        UserEntity user = UserDao.getInstance(this).loadUser();
        // Stays null when no user is stored, and then goes into both the signature map and the
        // request as null.
        String token = null;
        if (user != null) {
            token = user.token;
        }
        // The timestamp is in seconds and is used both for signing and in the request.
        long timestamp = System.currentTimeMillis() / 1000L;
        signParams.put("token", token);
        signParams.put("target_house_id", "" + targetHouseId);
        signParams.put("options", options);
        signParams.put("reason", reason);

        getUiConfig().setShowLoading(true);

        ApiClient.getRestService().tipOff(targetHouseId, options, reason, token,
                timestamp, RequestSigner.signParams(signParams, timestamp), new Callback<RequestResult<?>>()
                {
                    @Override
                    public void success(RequestResult<?> result, Response response)
                    {
                        handleResult(result, response);
                    }

                    public void handleResult(RequestResult<?> result, Response response)
                    {
                        // The inputs are unlocked and loading is cleared before the result is
                        // checked, so they are restored whether or not the activity finishes.
                        setOptionsEnabled(true);
                        binding.tvSubmit.setEnabled(true);
                        getUiConfig().setShowLoading(false);
                        // Only when handleResponse returns false does the activity show the
                        // message, return the house id and close. When it returns true, the page
                        // stays open.
                        if (!ApiClient.handleResponse(ReportActivity.this, result))
                        {
                            ToastUtils2.showToast(result.message);
                            Intent intent = new Intent();
                            intent.putExtra("EXTRA_HOUSE_ID", houseId);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error)
                    {
                        // After a transport or HTTP error the user can change the options and
                        // submit again.
                        setOptionsEnabled(true);
                        binding.tvSubmit.setEnabled(true);
                        getUiConfig().setShowLoading(false);
                        ApiClient.showRequestError(ReportActivity.this, error);
                    }
                });
    }

    /**
     * Bound to the layout so its submit click reaches prepareSubmit on the held ReportActivity.
     */
    public static class ReportPresenter
        extends ActivityHolder
    {
        public ReportPresenter(ReportActivity activity)
        {
            super(activity);
        }

        public void onClickSubmit(View view)
        {
            ((ReportActivity)this.activity).prepareSubmit();
        }
    }

    @Parcel
    public static class DataHandler
        extends BaseDataHandler
    {

        /**
         * Restores the handler saved under "SAVED_STATE_DATA_HANDLER" if the bundle yields one,
         * and falls back to a new handler when there is no bundle or nothing was unwrapped.
         */
        public static DataHandler create(Bundle bundle)
        {
            DataHandler dataHandler = null;
            if (bundle != null) {
                dataHandler = Parcels.unwrap(bundle.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new DataHandler() : dataHandler;
        }
    }
}
