/*
 * Search screen for house contracts. The text field from the base activity drives a paged,
 * pull-to-refresh list that is fetched from the REST service. Each non-empty keyword sets tabType
 * to 0 and calls loadContracts. loadContracts builds a new PullListController whose PagedLoader
 * reads tabType and keyword only when a request is sent, signs the query parameters and renders
 * each ContractListBean through bindContractItem. Clicks handled by TabClickHandler change tabType
 * and rebuild the loader the same way. A MessageDispatcher listener is added in initBinding and
 * removed in onDestroy; while registered, it refreshes the list when a contract-change action
 * arrives.
 */
package com.bralemex.landlord.android.ui.bill;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.binding.ActivityHouseContractSearchBinding;
import com.bralemex.landlord.android.binding.ItemContractSearchBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.model.ContractListBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.signed.PayRentInfoActivity;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;
import com.zuwoojia.landlord.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;

public class HouseContractSearchActivity extends BaseActivity {

    /**
     * Adds no fields to BaseDataHandler. Its uiConfig is the state that the Parcelable wrapper
     * saves and restores.
     */
    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * Returns the handler stored under "SAVED_STATE_DATA_HANDLER". If the bundle is null, as
         * on a first launch, or unwrapping yields null, a new DataHandler is created instead.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new DataHandler() : dataHandler;
        }
    }

    //合同列表tab类型
    private int tabType = -1;
    //保存Activity的状态
    private Bundle savedState;
    private DataHandler dataHandler;
    private ActivityHouseContractSearchBinding binding;
    /**
     * Trimmed text of the search box. It stays an empty string until the user types, and it is
     * sent to the server only while tabType is 0.
     */
    private String keyword = "";
    private MessageListener eventListener;
    /**
     * listLoader and pageLoader are replaced on every loadContracts call. They stay null until the
     * first non-empty keyword or tab click, which is why refreshContracts and clearContracts check
     * for null.
     */
    private PullListController listLoader;
    private PullListController.PagedLoader pageLoader;

    @Override
    protected void initBinding(ViewGroup rootView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_house_contract_search, rootView, true);
        // Must come before setupViews, because getUiConfig reads dataHandler.uiConfig and would
        // fail on a null handler.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(new TabClickHandler(this));
        // The original bundle is kept so that each later loadContracts can pass it to
        // listLoader.restoreState. The same bundle is reused on every rebuild.
        savedState = savedInstanceState;
        setupViews();
        registerListener();
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    /**
     * Turns the title bar into a search bar: it shows the third right button as "取消", shows and
     * focuses the edit text, and hides the list until there is a keyword.
     */
    private void setupViews() {
        getUiConfig().setShowRightButton3(true);
        setRightButtonText("取消", 0);
        getUiConfig().setShowEditText(true);
        requestInputFocus();
        binding.listView.setVisibility(View.GONE);
    }

    @Override
    protected void onAfterTextChanged(Editable s) {
        // Because of the trim, text made only of spaces counts as empty. For example, "  " clears
        // the list and shows noDataLayout instead of sending a query.
        keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            clearContracts();
            binding.listView.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
            // Typing always switches back to tab 0, because only tab 0 sends the keyword. Tabs 1
            // to 4 send an empty keyword.
            tabType = 0;
            loadContracts();
        }
    }

    @Override
    protected void onClickRightButton3() {
        // The Cancel button set up in setupViews closes the screen.
        finish();
    }

    private void loadContracts() {
        // Clears the rows of the previous pageLoader before it is replaced, so old results are not
        // left on screen while the new first page loads.
        clearContracts();
        binding.listView.setVisibility(View.VISIBLE);
        // noDataIcon is the empty view and noDataLayout is the header view of the new controller.
        listLoader = PullListController.create(this)
                .setEmptyView(binding.noDataIcon)
                .setHeaderView(binding.noDataLayout)
                .bindListView(binding.listView)
                .setLoader(pageLoader = new PullListController.PagedLoader<ContractListBean>() {
                    @Override
                    protected void loadData() {
                        //根据tabType加载数据类型
                        String newKeyword = "";
                        // Tabs other than 0 send "" as the keyword, so those tabs list contracts
                        // by tab type alone.
                        if (tabType == 0) {
                            newKeyword = keyword;
                        }
                        //用户信息
                        UserEntity currentUser = UserDao.getInstance(HouseContractSearchActivity.this).loadUser();
                        //是否有token
                        String token = (currentUser == null ? null : currentUser.token);

                        // The page number for each request comes from pageLoader.
                        int page = pageLoader.nextPage();
                        //客户端时间
                        long time = System.currentTimeMillis() / 1000L;
                        // params holds the query values as strings only as input to RequestSigner;
                        // the REST call takes the typed values itself. The page size of 15 appears
                        // both here and in the call, so the two must be changed together.
                        ArrayMap<String, String> params = new ArrayMap<>();
                        params.put("tab_type", tabType + "");
                        params.put("keyword", newKeyword);
                        params.put("page", page + "");
                        params.put("page_size", 15 + "");
                        params.put("token", token + "");

                        // The callback from pageLoader returns the response to the loader, which
                        // then calls bindViewHolder for each item.
                        Callback callback = pageLoader.callback();
                        ApiClient.getRestService().listContract(null, null, tabType,
                                newKeyword, page, 15, token, time, RequestSigner.signParams(params, time), callback);
                    }

                    @Override
                    protected void bindViewHolder(ContractListBean bean, ViewDataBinding holder, int position) {
                        // The cast holds because createViewHolder inflates only
                        // view_item_contract_search.
                        ItemContractSearchBinding itemContractSearchBinding = (ItemContractSearchBinding) holder;

                        //渲染合同list列表
                        bindContractItem(itemContractSearchBinding, bean, position);
                    }

                    @Override
                    protected ViewDataBinding createViewHolder(int viewType, ViewGroup parent) {
                        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_contract_search, parent, false);
                    }
                }).build();
        // 恢复状态
        listLoader.restoreState(savedState);
        //刷新合同列表
        refreshContracts();
    }

    /**
     * Fills one row with address, tenant name, lease period, status text with a coloured dot, and
     * a renewal icon. All text colours are reset to their defaults on each call, and only states 4
     * and 5 grey them out.
     */
    private void bindContractItem(ItemContractSearchBinding binding, final ContractListBean bean, int position) {
        if (bean != null) {
            //合同地址
            String village = bean.house.village;
            //房号
            int floor_number = bean.house.floor_number;
            // A room number of "0" is shown as blank. For example, village "A", floor 3 and room
            // "0" give the address "A 3号楼 ".
            String room_number = (bean.house.room_number).equals("0") ? "" : bean.house.room_number;
            //姓名
            String tenantsName = bean.tenant.real_name;
            //将要被赋值到签约状态列表上
            int contract_state = bean.contract.contract_state;
            //租约开始日期
            long rent_start_date = bean.contract.rent_start_date * 1000L;
            //租约到期日期
            long rent_end_date = bean.contract.rent_end_date * 1000L;
            // Formats as yyyy/MM/dd in the device's default time zone. tvTimeLimit then shows the
            // start and end dates joined by "-".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String rentTime = simpleDateFormat.format(new Date(rent_start_date));
            String endTime = simpleDateFormat.format(new Date(rent_end_date));
            //地址
            binding.tvDetailedAddress.setText(village + " " + floor_number + "号楼 " + room_number);
            //租客姓名
            binding.tvTenantsName.setText(tenantsName);
            //租约期限
            binding.tvTimeLimit.setText(rentTime + "-" + endTime);
            // The icon is hidden first and shown again further down only for renewed contracts, so
            // each binding decides it afresh.
            binding.ivReletIco.setVisibility(View.GONE);

            //默认时的颜色
            binding.tvDetailedAddress.setTextColor(getResources().getColor(R.color.houst_list_title));
            binding.tvState.setTextColor(getResources().getColor(R.color.houst_list_title));
            binding.tvName.setTextColor(getResources().getColor(R.color.color_787878));
            binding.tvTenantsName.setTextColor(getResources().getColor(R.color.color_787878));
            binding.tvTime.setTextColor(getResources().getColor(R.color.color_787878));
            binding.tvTimeLimit.setTextColor(getResources().getColor(R.color.color_787878));

            //签约状态
            if (contract_state == 0) {
                binding.tvState.setText("签约中");
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_green),
                        null, null, null);

            } else if (contract_state == 1) {
                // For state 1, an input_type of 1 shows "已生效" and any other value shows "已签约". The
                // same input_type chooses the target screen in bindItemClick.
                String hasSigned = bean.contract.input_type == 1 ? "已生效" : "已签约";
                binding.tvState.setText(hasSigned);
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_green),
                        null, null, null);

            } else if (contract_state == 2) {
                binding.tvState.setText("将过期");
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_red),
                        null, null, null);

            } else if (contract_state == 3) {
                binding.tvState.setText("过期");
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_grey),
                        null, null, null);

            } else if (contract_state == 4 || contract_state == 5) {
                String state = contract_state == 4 ? "失效" : "已取消";
                binding.tvState.setText(state);
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_grey),
                        null, null, null);
                //样式
                binding.tvDetailedAddress.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
                binding.tvState.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
                binding.tvName.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
                binding.tvTenantsName.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
                binding.tvTime.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
                binding.tvTimeLimit.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));

            } else {
                // Any state other than 0 to 5 shows empty status text.
                binding.tvState.setText("");
            }
            //曾续租
            if (!LandlordUtils.isEmptyString(bean.contract.origin_contract_id) && !"0".equals(bean.contract.origin_contract_id)) {
                binding.ivReletIco.setVisibility(View.VISIBLE);
            }

            //绑定合同条目点击事件
            bindItemClick(binding, bean, position);
        }
    }

    //绑定合同条目点击事件
    private void bindItemClick(final ItemContractSearchBinding binding, final ContractListBean bean, final
    int position) {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // An input_type of 1 opens PayRentInfoActivity and any other value opens
                // SignedContractActivity. Both receive the contract id under "EXTRA_CONTRACT_ID".
                if (bean.contract.input_type == 1) {
                    intent = new Intent(HouseContractSearchActivity.this, PayRentInfoActivity.class);
                } else {
                    intent = new Intent(HouseContractSearchActivity.this, SignedContractActivity.class);
                }
                intent.putExtra("EXTRA_CONTRACT_ID", bean.contract.id);
                startActivity(intent);
            }
        });
    }

    /**
     * Set on the layout through setHandler. Each onTabNClick sets tabType to N and rebuilds the
     * list, keeping the current keyword, which only tab 0 sends.
     */
    public class TabClickHandler extends ActivityHolder {
        public TabClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onTab0Click(View view) {
            tabType = 0;
            loadContracts();
        }

        public void onTab1Click(View view) {
            tabType = 1;
            loadContracts();
        }

        public void onTab2Click(View view) {
            tabType = 2;
            loadContracts();
        }

        public void onTab3Click(View view) {
            tabType = 3;
            loadContracts();
        }

        public void onTab4Click(View view) {
            tabType = 4;
            loadContracts();
        }
    }

    private void registerListener() {
        eventListener = new ActionReceiver();
        MessageDispatcher.getInstance().addListener(eventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps the dispatcher from calling refreshContracts after the
        // activity is destroyed.
        MessageDispatcher.getInstance().removeListener(eventListener);
    }

    private class ActionReceiver extends MessageListener {
        @Override
        public void onMessage(String action) {
            // Either contract-change action reloads the current list, and all other actions are
            // ignored.
            if ("ACTION_CANCLE_AGIN_SIGN".equals(action) || "ACTION_UNSIGN_HOUSE_CONTRACT".equals(action)) {
                refreshContracts();
            }
        }
    }

    private void refreshContracts() {
        // Does nothing until loadContracts has created a controller.
        if (listLoader != null) {
            listLoader.startRefresh();
        }
    }

    private void clearContracts() {
        if (pageLoader != null) {
            // Empties the loader's item list and notifies it, so the list shows no rows.
            pageLoader.getItems().clear();
            pageLoader.notifyDataChanged();
        }
    }
}
