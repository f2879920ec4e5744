package com.bralemex.landlord.android.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.ListBinding;
import com.bralemex.landlord.android.binding.MessageSystemItemBinding;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DateUtils;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.model.MessageSystemItemBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * Shows a paged, pull-to-refresh list of system messages and counts the unread ones that were
 * displayed. initList connects a PagedLoader to a PullListController: the controller asks the
 * loader for data, loadMessages requests the next page with a signed call, and each row is filled
 * in by bindItem. Every unread message that gets bound is recorded once. On destroy, the count is
 * sent as a local broadcast. Tapping a row opens MessageDetailsActivity with that message's id.
 */
public class MessageSystemListActivity extends BaseActivity {


    private ListBinding binding;
    private DataHandler dataHandler;

    /**
     * Set in initList before listHelper is built. loadMessages reads the next page number and the
     * response callback from it.
     */
    private PullListController.PagedLoader listCallback;
    private PullListController listHelper;

    /**
     * Ids of rows bound with is_view == 0. Each id is kept once, so the list holds distinct unread
     * messages shown, not bind counts.
     */
    private ArrayList<Long> unreadMessageIds = new ArrayList<>();

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_list, parent, true);
        dataHandler = DataHandler.create(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("系统消息");
        initList(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        try {
            // Report how many unread messages were shown so the message list can update its count
            long readCount = CommonUtils.sizeOf(unreadMessageIds);
            // Nothing is sent when no unread message was displayed.
            if (readCount > 0) {
                Intent data = new Intent("ACTION_UPDATE_MESSAGE");
                data.putExtra("EXTRA_TYPE", 0);
                data.putExtra("EXTRA_MESSAGE_READ_COUNT", CommonUtils.sizeOf(unreadMessageIds));
                LocalBroadcastManager.getInstance(this).sendBroadcast(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void initList(final Bundle savedInstanceState) {

        // Sets up the empty-state view that the controller uses as its header view.
        binding.layoutEmpty.imageNodata.setImageResource(R.mipmap.icon_message);
        binding.layoutEmpty.tvEmpty.setText("当前没有可读的消息");

        listCallback = new PullListController.PagedLoader<MessageSystemItemBean>() {

            @Override
            protected void loadData() {
                loadMessages();
            }

            @Override
            protected void bindViewHolder(final MessageSystemItemBean bean, ViewDataBinding holder, int position) {
                MessageSystemItemBinding itemBinding = (MessageSystemItemBinding) holder;
                bindItem(itemBinding, bean, position);
            }

            @Override
            protected ViewDataBinding createViewHolder(int type, ViewGroup parent) {
                return DataBindingUtil.inflate(MessageSystemListActivity.this.getLayoutInflater(), R.layout.message_system_item, parent, false);
            }
        };
        listHelper = PullListController
                .create(this)
                .setHeaderView(binding.emptyContainer)
                .bindListView(binding.listView)
                .setLoader(listCallback)
                .build();

        // Called before refreshList, so any saved controller state is in place before the first
        // load starts.
        listHelper.restoreState(savedInstanceState);

        refreshList();
    }

    private void bindItem(MessageSystemItemBinding itemBinding, final MessageSystemItemBean bean, int position) {
        // A null row is left unbound and is not counted.
        if (bean == null) {
            return;
        }

        // A row is bound again whenever it is redisplayed. For example, binding unread id 42 three
        // times adds 42 only once.
        if (bean.is_view == 0 && !unreadMessageIds.contains(bean.id)) {
            unreadMessageIds.add(bean.id);
        }

        // The delete icon is hidden for every row in this list.
        itemBinding.imageDelete.setVisibility(View.GONE);
        itemBinding.tvTitle.setText(bean.title);
        itemBinding.tvSummary.setText(bean.subtitle);
        // send_time is multiplied by 1000L, so the conversion from seconds to milliseconds runs in
        // long arithmetic. For example, 1500000000 s becomes 1500000000000 ms, which an int cannot
        // hold.
        itemBinding.tvTime.setText(DateUtils.formatRelativeDate(bean.send_time * 1000L, DateUtils.timeFormat));
        ViewUtils.loadImage(itemBinding.ivIcon, bean.cover, null);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is passed as a decimal string, which is the form readMessageId in the
                // details screen reads.
                bundle.putString("EXTRA_KEY_STRING", "" + bean.id);
                MessageDetailsActivity.start(MessageSystemListActivity.this, bundle);
            }
        });
    }


    private void loadMessages() {

        UserEntity user = UserDao.getInstance(this).loadUser();

        String token = user == null ? null : user.token;

        ArrayMap<String, String> map = new ArrayMap<>();

        // The page number comes from the loader, so the controller decides whether this is a
        // refresh or a further page.
        int page = listCallback.nextPage();

        long timestamp = System.currentTimeMillis() / 1000;

        // The page, page_size, token and client_type values in this signed map are also sent as
        // plain arguments below, and the two must match.
        map.put("page", "" + page);
        map.put("page_size", "15");
        map.put("token", token);
        map.put("client_type", "1");

        // The response goes to the loader's callback, which lets the controller add the rows and
        // finish the refresh or load.
        retrofit.Callback callback = listCallback.callback();

        ApiClient.getRestService().getArticleList(token, timestamp, RequestSigner.signParams(map, timestamp), 1, page, 15, callback);

    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Gives back the handler saved under SAVED_STATE_DATA_HANDLER, or a new one when the
         * Bundle is null or yields no handler.
         */
        public static DataHandler create(Bundle savedInstaceState) {
            DataHandler handler = null;
            if (savedInstaceState != null) {
                handler = Parcels.unwrap(savedInstaceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (handler == null) {
                handler = new DataHandler();
            }

            return handler;
        }
    }

    private void refreshList() {
        // Does nothing if called before initList has built listHelper.
        if (listHelper != null) {
            listHelper.startRefresh();
        }
    }

}
