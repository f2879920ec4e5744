/*
 * Shows the details of one viewing request passed in the intent and drives its single action
 * button from the request's state. updateActionButton maps the state to the phone line text and
 * the button label and enabled flag, and keeps the state in the button's tag; onClick reads that
 * tag to either accept the request or dial the renter. handleMeet sends the signed accept request
 * and, on success, updates the bean's state, redraws the button and broadcasts the accepted state.
 * DataHandler carries the UI config across recreation.
 */
package com.bralemex.landlord.android.ui.message;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.MeetMessageDetailBinding;
import com.bralemex.landlord.android.model.RenterMeetBean;
import com.bralemex.landlord.android.model.e.MeetState;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 约见详情
 */

public class MeetMessageDetailActivity extends BaseActivity implements View.OnClickListener {
    private DataHandler dataHandler;
    private MeetMessageDetailBinding binding;
    private RenterMeetBean meetBean;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_meet_message_detail, parent, true);
        dataHandler = DataHandler.create(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("约见详情");
        // initViews reads the intent, so it runs after the base onCreate has set up the binding
        // and UI config.
        initViews();
    }

    private void initViews() {
        // With no bean in the intent, only the click listener is set and the detail fields keep
        // their layout values.
        meetBean = (RenterMeetBean) getIntent().getSerializableExtra("EXTRA_BEAN");
        binding.handleText.setOnClickListener(this);
        if (meetBean != null) {
            bindMeetInfo();
        }

    }

    private void bindMeetInfo() {
        binding.villageText.setText(meetBean.getVillage());
        binding.nameText.setText(meetBean.getName());
        binding.sexText.setText(meetBean.getSex() == 1 ? "男" : "女");
        binding.timeText.setText(meetBean.getMeet_time());
        binding.remarkText.setText(meetBean.getMessage());
        binding.bottomLayout.setVisibility(View.VISIBLE);
        updateActionButton();

    }

    /**
     * Stores the state in the button's tag so onClick acts on the state the button last showed.
     * The phone number is shown only in the accepted state; the other states show placeholder
     * text. A state matching none of the four checks leaves the phone line and button unchanged.
     */
    private void updateActionButton() {
        int state = meetBean.getState();
        binding.handleText.setTag(state);
        if (isPending(state)) {//待处理
            setStatusText("同意后显示");
            setActionButton("同意约见", true);
        } else if (isAccepted(state)) {//已接受
            String phone = meetBean == null ? "同意后显示" : meetBean.getPhone();
            setStatusText(phone);
            setActionButton("联系租客", true);
        } else if (isRefused(state)) {//已拒绝
            setStatusText("同意后显示");
            setActionButton("已拒绝约见", false);
        } else if (isInvalid(state)) {//已失效
            setStatusText("同意后显示");
            setActionButton("已失效约见", false);
        }
    }

    private void setStatusText(String text) {
        binding.phoneText.setText(text);
    }

    private void setActionButton(String text, boolean enable) {
        binding.handleText.setText(text);
        binding.handleText.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHandle:
                // Pending requests get accepted, accepted ones dial the renter; refused and
                // invalid states do nothing, and their buttons are disabled anyway.
                int state = (Integer) binding.handleText.getTag();
                if (isPending(state)) {
                    handleMeet(meetBean, MeetState.ACCEPTED.getValue());
                } else if (isAccepted(state)) {
                    callPhone(meetBean.getPhone());
                }
                break;

        }
    }

    /**
     * Signs type, meet id and token with a Unix timestamp in seconds and shows the loading
     * indicator until either callback hides it.
     */
    private void handleMeet(final RenterMeetBean meet, final int state) {
        ArrayMap<String, String> params = new ArrayMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String token = null;
        final Context activity = this;
        if (userManager.loadUser() != null) {
            token = userManager.loadUser().token;
        }
        params.put("type", "" + state);
        params.put("meet_id", "" + meet.id);
        params.put("token", token);
        getUiConfig().setShowLoading(true);
        ApiClient.getRestService().handleMeetByRenter(state, "" + meet.id, token, timestamp, RequestSigner.signParams(params, timestamp
        ), new Callback() {
            @Override
            public void success(Object o, Response response) {
                handleResult((RequestResult<?>) o, response);
            }

            public void handleResult(RequestResult<?> result, Response response) {
                getUiConfig().setShowLoading(false);
                // When ApiClient.handleResponse returns true the result was handled there and
                // local state stays unchanged.
                if (ApiClient.handleResponse(activity, result)) {
                    return;
                }
                // Only now is the new state applied, so the button changes only after the server
                // accepts it.
                meetBean.setState(state);
                updateActionButton();
                if (isAccepted(meetBean.getState())) {
                    // Accepting sends a broadcast with MeetState.ACCEPTED's string as the action
                    // instead of a toast; any other state gets the success toast.
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(MeetState.ACCEPTED.toString()));
                } else {
                    ToastUtils2.showToast("操作成功");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getUiConfig().setShowLoading(false);
                ApiClient.showRequestError(activity, error);
            }
        });
    }

    private void callPhone(String phone) {
        DialogHelper.dialPhone(this, phone);
    }

    private boolean isPending(int state) {
        // NORMAL and WAITING both count as pending.
        return state == MeetState.NORMAL.getValue() || state == MeetState.WAITING.getValue();
    }

    private boolean isAccepted(int state) {
        return state == MeetState.ACCEPTED.getValue();
    }

    public boolean isRefused(int state) {
        return state == MeetState.REFUSE.getValue();
    }

    public boolean isInvalid(int state) {
        return state == MeetState.INVALID.getValue();
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {

        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return null != dataHandler ? dataHandler : new DataHandler();
        }
    }

}
