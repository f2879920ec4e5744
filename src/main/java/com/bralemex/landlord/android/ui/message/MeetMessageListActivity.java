/*
 * Shows the tenants' viewing requests in a paged pull list and lets each row be accepted or
 * called. onCreate builds a PullListController whose loader fetches pages with loadMeets and fills
 * rows with bindMeet. acceptMeet posts the change and, on success, updates the row's bean in place
 * and redraws. A local broadcast, registered in onCreate and removed in onDestroy, reloads the
 * list after an accept made elsewhere. The screen's UIConfig lives in DataHandler, which is
 * restored from the saved Bundle.
 */
package com.bralemex.landlord.android.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ItemMeetMessageBinding;
import com.bralemex.landlord.android.binding.MeetMessageListBinding;
import com.bralemex.landlord.android.model.RenterMeetBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.MeetState;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 约见消息: the tenants' viewing requests, a page at a time. A row opens MeetMessageDetailActivity;
 * its buttons accept a pending request, or call the tenant once it is accepted.
 */
public class MeetMessageListActivity extends BaseActivity {

    private MeetMessageListBinding binding;
    private DataHandler dataHandler;
    private PullListController listController;
    private PullListController.PagedLoader<RenterMeetBean> loader;

    /**
     * MeetMessageDetailActivity announces an accepted meeting under MeetState.ACCEPTED.toString():
     * the list is loaded again.
     */
    private BroadcastReceiver acceptedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            listController.startRefresh();
        }
    };

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_meet_message_list, parent, true);
        // Must run before getUiConfig is called, since getUiConfig reads this handler.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Returns the live UIConfig, so its setters, such as the title and loading flag, notify
        // the bindings directly.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses dataHandler and binding, so it relies on initBinding having run by the time
        // super.onCreate returns.
        getUiConfig().setTitle("约见消息");
        binding.emptyLayout.tvEmpty.setText("当前没有约见消息");
        listController = PullListController.create(this)
                .setHeaderView(binding.container)
                .bindListView(binding.listView)
                .setLoader(loader = new PullListController.PagedLoader<RenterMeetBean>() {
                    @Override
                    protected void loadData() {
                        loadMeets();
                    }

                    @Override
                    protected void bindViewHolder(RenterMeetBean item, ViewDataBinding holder, int position) {
                        bindMeet((ItemMeetMessageBinding) holder, item);
                    }

                    @Override
                    protected ViewDataBinding createViewHolder(int position, ViewGroup parent) {
                        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_meet_message, parent, false);
                    }
                })
                .build();
        // Called before startRefresh, so the refresh starts from whatever state restoreState sets.
        listController.restoreState(savedInstanceState);
        // Registered only after listController exists, since the receiver refreshes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(acceptedReceiver, new IntentFilter(MeetState.ACCEPTED.toString()));
        listController.startRefresh();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so no refresh reaches a destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(acceptedReceiver);
        super.onDestroy();
    }

    private void bindMeet(ItemMeetMessageBinding itemBinding, final RenterMeetBean meet) {
        // A null item returns before touching the views, so the row keeps whatever it showed last.
        if (meet == null) return;
        itemBinding.setMeet(meet);
        // A new handler per bind ties the row's buttons to this exact bean.
        itemBinding.setListener(new MeetActionHandler(this, meet));
        itemBinding.tvTime.setText(meet.getMeet_time());
        int state = meet.getState();
        // NORMAL and WAITING both count as pending; e.g. a WAITING meet shows 待处理, the accept
        // layout and the accept button, but no call icon.
        boolean pending = state == MeetState.NORMAL.getValue() || state == MeetState.WAITING.getValue();
        boolean accepted = state == MeetState.ACCEPTED.getValue();
        // The tenant's phone is shown only once the meeting is accepted.
        itemBinding.tvPhone.setText(accepted ? meet.getPhone() : "同意后显示");
        // States other than pending, accepted and REFUSE all show 已失效.
        itemBinding.tvStatus.setText(pending ? "待处理" : accepted ? "已同意" : state == MeetState.REFUSE.getValue() ? "已拒绝" : "已失效");
        // An accepted meet keeps acceptLayout, hides the accept button, and shows the call icon
        // and the phone number.
        itemBinding.acceptLayout.setVisibility(pending || accepted ? View.VISIBLE : View.GONE);
        itemBinding.tvAcceptButton.setVisibility(pending ? View.VISIBLE : View.GONE);
        itemBinding.ivPhoneCall.setVisibility(accepted ? View.VISIBLE : View.GONE);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeetMessageListActivity.this, MeetMessageDetailActivity.class);
                // Passes the same bean the row shows, so the detail screen opens on this request.
                intent.putExtra("EXTRA_BEAN", meet);
                startActivity(intent);
            }
        });
    }

    private void loadMeets() {
        loader.setLoadingMore(true);
        int page = loader.nextPage();
        UserEntity user = userManager.loadUser();
        // With no stored user, the token is null and is passed that way both in the signed params
        // and in the call.
        String token = user == null ? null : user.token;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("page", "" + page);
        // The signed page size is the one sent below; change both together.
        params.put("page_size", "15");
        params.put("token", token);
        // Seconds since the epoch: 12,345,678 ms becomes 12,345 by integer division, and the same
        // value is signed and sent.
        long timestamp = System.currentTimeMillis() / 1000;
        // The signature covers page, page_size and token as strings, matching the page, 15 and
        // token passed here; loader.callback() feeds the reply back into the paged list.
        ApiClient.getRestService().meetListForRenter(page, 15, token, timestamp, RequestSigner.signParams(params, timestamp), loader.callback());
    }

    /**
     * Accepts a pending meeting; the row shows the new state once the server agrees.
     */
    void acceptMeet(final RenterMeetBean meet) {
        final int state = MeetState.ACCEPTED.getValue();
        UserEntity user = userManager.loadUser();
        String token = user == null ? null : user.token;
        ArrayMap<String, String> params = new ArrayMap<>();
        // type carries the ACCEPTED code, the same value passed as the first argument and later
        // written into the bean.
        params.put("type", "" + state);
        params.put("meet_id", "" + meet.id);
        params.put("token", token);
        long timestamp = System.currentTimeMillis() / 1000;
        // Loading is shown before the call and cleared in both success and failure.
        getUiConfig().setShowLoading(true);
        ApiClient.getRestService().handleMeetByRenter(state, "" + meet.id, token, timestamp, RequestSigner.signParams(params, timestamp), new Callback<RequestResult<?>>() {
            @Override
            public void success(RequestResult<?> result, Response response) {
                getUiConfig().setShowLoading(false);
                // A false return from handleResponse is treated as success: the bean is marked
                // accepted in place and the list redraws, so bindMeet now shows the phone and call
                // icon.
                if (!ApiClient.handleResponse(MeetMessageListActivity.this, result)) {
                    meet.setState(state);
                    loader.notifyDataChanged();
                    ToastUtils2.showToast("操作成功");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getUiConfig().setShowLoading(false);
                // The bean is left unchanged, so the row still offers the accept button.
                ApiClient.showRequestError(MeetMessageListActivity.this, error);
            }
        });
    }

    /**
     * A row's buttons: accept the meeting, or call the tenant once it is accepted.
     */
    public static class MeetActionHandler extends ActivityHolder {
        private final RenterMeetBean meet;

        public MeetActionHandler(AppCompatActivity activity, RenterMeetBean meet) {
            super(activity);
            this.meet = meet;
        }

        /**
         * Casts the held activity to this screen, so the handler works only inside
         * MeetMessageListActivity.
         */
        public void onAcceptClick(View view) {
            ((MeetMessageListActivity) activity).acceptMeet(meet);
        }

        public void onPhoneClick(View view) {
            // Checks the bean's current state at click time, so a row bound before acceptance
            // cannot dial until the request is accepted.
            if (meet.getState() == MeetState.ACCEPTED.getValue()) {
                DialogHelper.dialPhone(activity, meet.getPhone());
            }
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
                // Reads the key written by BaseDataHandler.save; a null result falls through to a
                // new handler.
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return null != dataHandler ? dataHandler : new DataHandler();
        }
    }
}
