/*
 * Shows a paged, pull-to-refresh list of rent contracts for one room, chosen by the room and
 * contract ids in the launching intent, and opens the rent-payment detail screen when a row is
 * tapped. initBinding creates the data handler first, then loadContracts wires a
 * PullListController. That controller's loader signs and sends each page request and binds each
 * ContractListBean into a row. A listener registered with MessageDispatcher reloads the list when
 * a cancel-re-sign or unsign action is broadcast, and onDestroy removes it. The screen title is
 * stored in the handler's uiConfig.
 */
package com.bralemex.landlord.android.ui.bill;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.binding.ItemContractSearchBinding;
import com.bralemex.landlord.android.binding.PayRentListBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.model.ContractListBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.signed.PayRentInfoActivity;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.RequestSigner;
import com.zuwoojia.landlord.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;

public class PayRentListActivity extends BaseActivity {

    /**
     * Holds the uiConfig that getUiConfig reads; it is null until initBinding creates it from the
     * saved bundle or fresh.
     */
    private DataHandler dataHandler;
    private PullListController listLoader;
    /**
     * Kept so loadData can ask the same loader for the next page number and the callback that
     * receives that page.
     */
    private PullListController.PagedLoader listCallback;
    private PayRentListBinding binding;
    private MessageListener actionListener;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        // The data handler must exist before loadContracts runs, because setTitle there goes
        // through getUiConfig, which reads dataHandler.uiConfig.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pay_rent_list, parent, true);
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
        loadContracts(savedInstanceState);
        registerActionListener();
    }

    /**
     * Builds the controller once. The saved bundle goes to restoreState before reloadContracts
     * starts the first refresh.
     */
    private void loadContracts(Bundle savedInstanceState) {
        getUiConfig().setTitle("交租信息");
        final String houseID = getIntent().getStringExtra("EXTRA_ROOM_ID");
        final String contractID = getIntent().getStringExtra("CONTRACT_ID");
        binding.layoutEmpty.imageNodata.setImageResource(R.mipmap.icon_no_bill);
        binding.layoutEmpty.tvEmpty.setText("暂无合同");
        listLoader = PullListController.create(PayRentListActivity.this)
                .setHeaderView(binding.container)
                .bindListView(binding.listView)
                .setLoader(listCallback = new PullListController.PagedLoader<ContractListBean>(){
                    @Override
                    protected void loadData() {
                        //获取token
                        UserEntity userEntity = UserDao.getInstance(PayRentListActivity.this).loadUser();
                        // With no stored user the token is null; the request receives null, while
                        // the signing map gets the text produced by token + "".
                        String token = userEntity == null ? null : userEntity.token;
                        int page = listCallback.nextPage();
                        // The timestamp is in seconds, and the same ts value goes both into the
                        // request and into signParams, so the two must stay in step.
                        long ts = System.currentTimeMillis() / 1000;
                        // The map repeats the request's values as strings for RequestSigner. For
                        // example, page 2 becomes "2", and the fixed "-1" and "15" match the
                        // literal -1 and 15 passed to listContract, so changing one side means
                        // changing the other.
                        ArrayMap<String, String> map = new ArrayMap<>();
                        map.put("current_contract_id", contractID);
                        map.put("room_id", houseID);
                        map.put("tab_type", "-1");
                        map.put("page", page + "");
                        map.put("page_size", "15");
                        map.put("token", token + "");
                        Callback callback = listCallback.callback();
                        ApiClient.getRestService().listContract(contractID, houseID, -1, null, page, 15, token, ts, RequestSigner.signParams(map, ts), callback);
                    }
                    @Override
                    protected void bindViewHolder(final ContractListBean contractListBean, ViewDataBinding holder, final int position) {
                        ItemContractSearchBinding binding = (ItemContractSearchBinding) holder;
                        bindContractItem(binding, contractListBean, position);
                    }
                    @Override
                    protected ViewDataBinding createViewHolder(int viewType, ViewGroup parent) {
                        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_contract_search, parent, false);
                    }
                })
                .build();
        listLoader.restoreState(savedInstanceState);
        reloadContracts();
    }

    private void bindContractItem(final ItemContractSearchBinding binding, final ContractListBean contractListBean, final int position) {
        // A null item returns before any view is touched, including the click listener.
        if (contractListBean == null) {
            return;
        }
        String village = contractListBean.house.village;
        int floorNumber = contractListBean.house.floor_number;
        // A room number of "0" is shown as empty. For example, village "A" on floor 3 gives the
        // text "A 3号楼 ".
        String roomNumber = contractListBean.house.room_number.equals("0") ? "" : contractListBean.house.room_number;
        String tenantName = contractListBean.tenant.real_name;
        int contractState = contractListBean.contract.contract_state;
        // Dates arrive in seconds and Date wants milliseconds; multiplying by 1000L makes the
        // product a long, so an int seconds value cannot overflow.
        long startTime = contractListBean.contract.rent_start_date * 1000L;
        long endTime = contractListBean.contract.rent_end_date * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String start = sdf.format(new Date(startTime));
        String end = sdf.format(new Date(endTime));

        binding.tvDetailedAddress.setText(village + " " + floorNumber + "号楼" + " " + roomNumber);
        binding.tvTenantsName.setText(tenantName);
        binding.tvTimeLimit.setText(start + "-" + end);

        // Colours and the renewal icon are reset on every bind, so a row last bound to a state 4
        // or 5 contract does not keep its grey text or show a stale icon.
        binding.ivReletIco.setVisibility(View.GONE);
        binding.tvDetailedAddress.setTextColor(getResources().getColor(R.color.houst_list_title));
        binding.tvState.setTextColor(getResources().getColor(R.color.houst_list_title));
        binding.tvName.setTextColor(getResources().getColor(R.color.color_787878));
        binding.tvTenantsName.setTextColor(getResources().getColor(R.color.color_787878));
        binding.tvTime.setTextColor(getResources().getColor(R.color.color_787878));
        binding.tvTimeLimit.setTextColor(getResources().getColor(R.color.color_787878));

        // States 0 and 1 get a green dot, 2 a red dot, and 3 to 5 a grey dot. Only 4 and 5 also
        // grey every text field, and any other code gets an empty label.
        if (contractState == 0) {
            binding.tvState.setText("签约中");
            binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_green), null, null, null);
        } else if (contractState == 1) {
            binding.tvState.setText("已生效");
            binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_green), null, null, null);
        } else if (contractState == 2) {
            binding.tvState.setText("将过期");
            binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_red), null, null, null);
        } else if (contractState == 3) {
            binding.tvState.setText("过期");
            binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_grey), null, null, null);
        } else if (contractState == 4 || contractState == 5) {
            binding.tvState.setText(contractState == 4 ? "失效" : "已取消");
            binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_grey), null, null, null);
            binding.tvDetailedAddress.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
            binding.tvState.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
            binding.tvName.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
            binding.tvTenantsName.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
            binding.tvTime.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
            binding.tvTimeLimit.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
        } else {
            binding.tvState.setText("");
        }
        //续租合同显示续字图标
        if (!LandlordUtils.isEmptyString(contractListBean.contract.origin_contract_id) &&
                !"0".equals(contractListBean.contract.origin_contract_id)) {
            binding.ivReletIco.setVisibility(View.VISIBLE);
        }
        bindItemClick(binding, contractListBean, position);
    }

    private void bindItemClick(final ItemContractSearchBinding binding, final ContractListBean contractListBean, final int position) {
        // Each bind replaces the root's listener, so a tap opens the detail screen for the
        // contract last bound to that row, passing its id under EXTRA_CONTRACT_ID.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayRentListActivity.this, PayRentInfoActivity.class);
                intent.putExtra("EXTRA_CONTRACT_ID", contractListBean.contract.id);
                intent.setAction("ACTION_RENT_HOUSE_SAME_PAGE");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addListener in registerActionListener, so the listener, which calls back
        // into this activity, is not left registered after destroy.
        MessageDispatcher.getInstance().removeListener(actionListener);
    }

    private void registerActionListener() {
        actionListener = new PayRentListActivity.ContractActionListener();
        MessageDispatcher.getInstance().addListener(actionListener);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // This needs dataHandler to be set, so it can only run after initBinding has created the
        // handler.
        return dataHandler.uiConfig.get();
    }

    private void reloadContracts() {
        // This does nothing until loadContracts has built the controller.
        if (listLoader != null) {
            listLoader.startRefresh();
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Unwraps the handler saved under SAVED_STATE_DATA_HANDLER when a bundle exists. With no
         * bundle or no stored handler, it returns a fresh one.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler saved = null;
            if (savedInstanceState != null) {
                saved = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return saved == null ? new DataHandler() : saved;
        }
    }

    private class ContractActionListener extends MessageListener {
        @Override
        public void onMessage(String action) {
            // Only these two broadcast actions reload the list; every other action is ignored.
            if ("ACTION_CANCLE_AGIN_SIGN".equals(action) ||
                    "ACTION_UNSIGN_HOUSE_CONTRACT".equals(action)) {
                reloadContracts();
            }
        }
    }
}
