package com.bralemex.landlord.android.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.MessageBinding;
import com.bralemex.landlord.android.model.MessageCountBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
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
 * 消息中心: one row per message kind with its unread count. The system, house, bill and money rows
 * open their lists; those report how many unread messages they showed (EXTRA_MESSAGE_READ_COUNT on
 * "ACTION_UPDATE_MESSAGE"), which is taken off the opened row's count. The meet row opens
 * MeetMessageListActivity.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private MessageBinding binding;
    private DataHandler dataHandler;
    private MessageCountBean counts = new MessageCountBean();
    /**
     * The list opened last: 0 system, 1 house, 2 bill, 3 money (the message types of the lists).
     */
    private int openedType;

    private BroadcastReceiver readCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The system list names its type; the house list leaves it to the row it was opened
            // from.
            int type = intent.getIntExtra("EXTRA_TYPE", openedType);
            int read = intent.getIntExtra("EXTRA_MESSAGE_READ_COUNT", 0);
            if (type == 0) {
                counts.setSys_count(Math.max(0, counts.getSys_count() - read));
            } else if (type == 1) {
                counts.setHouse_count(Math.max(0, counts.getHouse_count() - read));
            } else if (type == 2) {
                counts.setBill_count(Math.max(0, counts.getBill_count() - read));
            }
            showCounts();
        }
    };

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_message, parent, true);
        dataHandler = DataHandler.create(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("消息中心");
        binding.header.tvName.setText("系统消息");
        binding.header.rootLayout.setOnClickListener(this);
        binding.meetMessageLayout.setOnClickListener(this);
        binding.houseMessageLayout.setOnClickListener(this);
        binding.billMessageLayout.setOnClickListener(this);
        binding.moneyMessageLayout.setOnClickListener(this);
        showCounts();
        LocalBroadcastManager.getInstance(this).registerReceiver(readCountReceiver, new IntentFilter("ACTION_UPDATE_MESSAGE"));
        loadMessageCount();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(readCountReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.header.rootLayout) {
            openedType = 0;
            startActivity(new Intent(this, MessageSystemListActivity.class));
        } else if (v == binding.meetMessageLayout) {
            startActivity(new Intent(this, MeetMessageListActivity.class));
        } else if (v == binding.houseMessageLayout) {
            openList(1, "房务消息");
        } else if (v == binding.billMessageLayout) {
            openList(2, "账单消息");
        } else if (v == binding.moneyMessageLayout) {
            openList(3, "金融消息");
        }
    }

    private void openList(int type, String title) {
        openedType = type;
        // HouseMessageListActivity picks its message type from this title.
        Intent intent = new Intent(this, HouseMessageListActivity.class);
        intent.putExtra("EXTRA_BEAN", title);
        startActivity(intent);
    }

    private void showCounts() {
        showCount(binding.header.vUnreadPoint, counts.getSys_count());
        showCount(binding.meetUnreadPointText, counts.getMeet_count());
        showCount(binding.houseUnreadPointText, counts.getHouse_count());
        showCount(binding.billUnreadPointText, counts.getBill_count());
        // The count request has no money count.
        showCount(binding.moneyUnreadPointText, 0);
    }

    private void showCount(TextView pointText, int count) {
        pointText.setText(count > 99 ? "99+" : String.valueOf(count));
        pointText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void loadMessageCount() {
        ArrayMap<String, String> queryParams = new ArrayMap<>();
        UserEntity user = UserDao.getInstance(this).loadUser();
        String token = user == null ? null : user.token;
        queryParams.put("token", token);
        long time = System.currentTimeMillis() / 1000;
        ApiClient.getRestService().messageCountRenterApp(token, time, RequestSigner.signParams(queryParams, time), new Callback<RequestResult<MessageCountBean>>() {
            @Override
            public void success(RequestResult<MessageCountBean> result, Response response) {
                if (!ApiClient.handleResponse(MessageActivity.this, result) && result.data != null) {
                    counts = result.data;
                    showCounts();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ApiClient.showRequestError(MessageActivity.this, error);
            }
        });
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
