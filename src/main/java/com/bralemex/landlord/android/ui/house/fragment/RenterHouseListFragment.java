/*
 * Shows a paged list of a landlord's houses inside a HouseListFragment3 parent tab, styling each
 * row by its contract state and wiring its action buttons. PullListController's PagedLoader calls
 * loadHouses for each page, which sends a signed listForSingle request; the loaded items come back
 * through the adapter's callback to bindItem and setItemClicks. The buttons open other activities
 * or send signed requests (clearTip, toggleOnLine, cancelSigning). A cleared red point is applied
 * locally through replaceHouse and broadcast with LocalBroadcastManager, so sibling lists that
 * called registerActions update the same room. Reloads come from onShownAsTab and onVisible when
 * the list is empty or needReload is set.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.MyHouseListBinding;
import com.bralemex.landlord.android.binding.SignedHouseItemBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.RenterHouseInfo;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.UserType;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.ui.bill.CollectRentListActivity;
import com.bralemex.landlord.android.ui.house.EvictionTenantActivity;
import com.bralemex.landlord.android.ui.house.HouseDetailTenantActivity;
import com.bralemex.landlord.android.ui.house.HouseManageActivity;
import com.bralemex.landlord.android.ui.house.SearchHouseActivity;
import com.bralemex.landlord.android.ui.personal.GrantWebViewActivity;
import com.bralemex.landlord.android.ui.personal.authorization.AuthorizationChecker;
import com.bralemex.landlord.android.ui.signed.PayRentInfoActivity;
import com.bralemex.landlord.android.ui.signed.RenewContractActivity;
import com.bralemex.landlord.android.ui.signed.SignedActivity;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.schedulers.Schedulers;

/**
 * Subclasses implement initViews, which onCreateView calls after hintView exists. initList must
 * have run before loadHouses, replaceHouse or onLazyLoad are used, because it assigns parentTab,
 * adapter and listHelper.
 */
public abstract class RenterHouseListFragment extends BaseFragment {

    /**
     * Non-null only after registerActions was given a non-empty array; onDestroyView unregisters
     * it only in that case.
     */
    private RedPointReceiver receiver;

    /**
     * Copied from the parent's tabIndex in onShownAsTab; values 0 and 1 select different reload
     * rules there.
     */
    protected int listMode;
    /**
     * Refreshed from the parent in onShownAsTab and loadHouses and sent as the keyword parameter;
     * it stays null until then.
     */
    protected String keyword = null;
    protected boolean isSearch; //标识是否是搜索数据
    /**
     * Sent as tab_type on every page request; nothing in this class assigns it, so it stays 0
     * unless a subclass sets it before the first load.
     */
    protected int tabType;
    /**
     * Overwritten with parentTab.tagType at the start of every loadHouses call, so changing the
     * parent's filter takes effect on the next page.
     */
    protected int tagType;
    /**
     * The color fields are resolved once in onCreate and reused by bindItem for every row.
     */
    protected int titleColor;
    protected int grayColor;
    protected int redColor;
    protected int whiteColor;
    protected int alertColor;
    protected int blueColor;
    /**
     * Set to true each time the cancel dialog opens and then follows its checkbox; cancelSigning
     * sends it as reset_online, 1 or 0.
     */
    protected boolean resetOnline;

    protected MyHouseListBinding binding;
    /**
     * Assigned inside initList and null before that, which is why onShownAsTab checks it. It owns
     * the loaded items that replaceHouse edits in place.
     */
    protected PullListController.PagedLoader adapter;
    /**
     * Set before a clearTip or toggleOnLine request and cleared in that request's result handler
     * or onError; while it is true, further calls to either method are dropped, not queued.
     * cancelSigning does not check it.
     */
    protected boolean requesting = false; // 是否有清除提示或上下架请求正在进行

    protected Resources resources;
    protected Drawable defaultPicture;
    /**
     * One matrix is shared by all rows. Each bindItem branch sets its saturation (1 for color, 0
     * for grayscale) and wraps it in a new filter; a branch that skipped this would keep whatever
     * the recycled row last showed.
     */
    protected ColorMatrix colorMatrix;
    protected ColorMatrixColorFilter grayFilter;
    /**
     * Reloaded from UserDao before each request, so the token comes from the session at send time.
     */
    protected UserEntity user;

    protected HouseListFragment3 parentTab;
    protected TextView hintView;

    protected PullListController listHelper;
    /**
     * Set from outside through setNeedReload, consumed by onShownAsTab, and cleared at the start
     * of every loadHouses.
     */
    protected boolean needReload;
    /**
     * Indexed by contract_type in bindItem: type 0 picks the first word and type 1 the second, as
     * the prefix of the expiry and remaining-days text.
     */
    private String[] contractTypeNames = new String[]{"合同", "租期"};

    /**
     * Colors and the default picture are loaded here, before any view exists, so bindItem can use
     * them for the first rows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        defaultPicture = getResources().getDrawable(R.drawable.ic_item_default);
        grayColor = getResources().getColor(R.color.gray_divider);
        redColor = getResources().getColor(R.color.red_main);
        titleColor = getResources().getColor(R.color.houst_list_title);
        whiteColor = getResources().getColor(R.color.white);
        alertColor = getResources().getColor(R.color.color_EE4C4C);
        blueColor = getResources().getColor(R.color.color_0D7EBB);
        colorMatrix = new ColorMatrix();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false; onCreateView returns the root and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_house_list, container, false);
        resources = getResources();

        // Must run before initViews, because initList passes hintView to the list as its footer.
        createHintView();
        initViews();

        return binding.getRoot();
    }

    /**
     * The hint starts GONE and appears only when updateCountHint has a count or a search result to
     * show. The padding is in pixels and the text size in sp.
     */
    protected void createHintView() {
        hintView = new TextView(getActivity());
        hintView.setTextColor(ContextCompat.getColor(getActivity(), R.color.houst_list_title));
        hintView.setTextSize(14);
        hintView.setBackgroundResource(R.color.white);
        hintView.setPadding(15, 15, 15, 15);
        hintView.setVisibility(View.GONE);
    }

    /**
     * 初始化列表通用的显示样式，对应于不同的签约状态，子类作单独的显示或交互相应处理
     *
     * @param emptyHit 空列表提示信息
     */
    protected void initList(String emptyHit) {
        // This fragment must be a child of HouseListFragment3. loadHouses and onShownAsTab read
        // tagType, keyword and tabIndex from it.
        parentTab = (HouseListFragment3) this.getParentFragment();
        // Empty-state image and text are set before the controller is built, which receives
        // binding.emptyView.
        binding.noDataLayout.imageNodata.setImageResource(R.mipmap.icon_no_house);
        binding.noDataLayout.tvEmpty.setText(emptyHit);
        // 判断当前Acitvity是否是搜索Activity
        isSearch = getActivity() instanceof SearchHouseActivity;
        // The loader is assigned to adapter inside the builder chain, so adapter is set by the
        // time build returns. The loader forwards page loads to loadHouses, inflates
        // view_item_signed_house rows and binds them through bindItem.
        listHelper = PullListController.create((BaseActivity) getActivity())
                .bindListView(binding.listView)
                .setHeaderView(binding.headerView)
                .setFooterView(hintView)
                .setHeaderVisible(!isSearch)   // 如果是从搜索界面进入不显示header
                .setEmptyView(binding.emptyView)
                .setLoader(adapter = new PullListController.PagedLoader<RenterHouseInfo>() {

                    @Override
                    protected void loadData() {
                        loadHouses();
                    }

                    @Override
                    protected ViewDataBinding createViewHolder(int viewType, ViewGroup root) {
                        return DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_item_signed_house, root, false);
                    }

                    @Override
                    protected void bindViewHolder(RenterHouseInfo item, ViewDataBinding holder, int position) {
                        SignedHouseItemBinding itemBinding = (SignedHouseItemBinding) holder;
                        bindItem(itemBinding, item, position);
                    }

                    @Override
                    protected void onDataLoaded(RequestListResult<RenterHouseInfo> result) {
                        // The superclass call runs first so the page is stored before the footer
                        // count is updated from the same result.
                        super.onDataLoaded(result);
                        updateCountHint(result);
                    }
                }).build();

        listHelper.initialize();
    }

    protected abstract void initViews();

    /**
     * 注册广播监听，收到清除小红点的广播后更新对应的房源
     *
     * @param actions 要监听的广播action
     */
    protected void registerActions(String[] actions) {
        // With a null or empty array no receiver is created, so onDestroyView has nothing to
        // unregister.
        if (actions == null || actions.length == 0)
            return;

        // A single receiver handles every action in the filter.
        receiver = new RedPointReceiver();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * Both listened actions lead to the same local update; any other action reaching it is
     * ignored.
     */
    class RedPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_CLEAR_RED_POINT_ALL".equals(intent.getAction())) {
                handleClearRedPoint(intent);
            } else if ("ACTION_CLEAR_RED_POINT_SIGN".equals(intent.getAction())) {
                handleClearRedPoint(intent);
            }
        }
    }

    /**
     * Passing index -1 with localRemove 1 makes replaceHouse search by room_id. A missing
     * EXTRA_TYPE defaults to 0, which replaceHouse handles in its final branch and clears
     * tips_contract_end.
     */
    private void handleClearRedPoint(Intent intent) {
        RenterHouseInfo bean = (RenterHouseInfo) intent.getSerializableExtra("EXTRA_BEAN");
        int type = intent.getIntExtra("EXTRA_TYPE", 0);
        replaceHouse(bean, -1, type, 1/*本地强制替换*/);
    }

    /**
     * Unregistering happens before super; any exception is printed and swallowed, so
     * super.onDestroyView still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            if (receiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * 更新列表底部的房源数目提示
     */
    private void updateCountHint(RequestListResult<RenterHouseInfo> result) {
        if (result != null) {
            if (result.total != 0) {
                if (isSearch) {
                    hintView.setText("搜索结果 " + result.total);
                } else {
                    hintView.setText("共 " + result.total + " 套");
                }
                hintView.setVisibility(View.VISIBLE);
            } else {
                if (isSearch) {
                    hintView.setText("搜索结果 0");
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.GONE);
                }
            }
        } else {
            if (isSearch) {
                hintView.setText("搜索结果 0");
                hintView.setVisibility(View.VISIBLE);
            } else {
                hintView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 替换点击item的数据
     *
     * @param bean: 新的房源信息
     * @param index: 当前点击项的索引
     * @param type: 替换的内容 1 收租， 2 合同续租， 3 退租
     * @param localRemove: 为0时优先使用index对应的项，否则按room_id查找
     */
    public void replaceHouse(RenterHouseInfo bean, int index, int type, int localRemove) {
        // The tip flag is cleared on the passed bean itself before any lookup, so the caller's
        // object is changed even if no row matches. Any type other than 1 or 2 clears
        // tips_contract_end.
        if (type == 1) {
            bean.tips_collect_rents = 0;
        } else if (type == 2) {
            bean.tips_contract_renewal = 0;
        } else {
            bean.tips_contract_end = 0;
        }

        ArrayList<RenterHouseInfo> beans = adapter.getItems();
        int len = beans.size();
        // The index is trusted only when localRemove is 0, it is inside the list and the row there
        // has the same room_id; otherwise the list is scanned. For example, index 3 on a reloaded
        // list of 2 items falls back to the scan. Because || short-circuits, index -1 with
        // localRemove 1 never reaches beans.get.
        if (localRemove != 0 || index >= len || !bean.room_id.equals(beans.get(index).room_id)) {
            index = -1;
            for (int i = 0; i < len; i++) {
                RenterHouseInfo operator = beans.get(i);
                if ((operator.room_id).equals(bean.room_id)) {
                    index = i;
                    break;
                }
            }
        }

        // With no matching room the list is left unchanged.
        if (index >= 0) {
            // The row object is replaced by bean rather than updated field by field, then the
            // adapter is told to rebind.
            adapter.getItems().set(index, bean);
            adapter.notifyDataChanged();
        }
    }

    /**
     * 清除小红点提示
     */
    protected void clearTip(RenterHouseInfo bean, int type) {
        if (!requesting) {
            requesting = true;
            // The signature map repeats the values passed to clearTips, with the same seconds
            // timestamp, so signParams covers exactly what is sent.
            ArrayMap<String, String> map = new ArrayMap();
            map.put("room_id", bean.room_id + "");
            map.put("type", type + "");
            user = UserDao.getInstance(getActivity()).loadUser();
            String token = user == null ? null : user.token;
            map.put("token", token);

            long now = System.currentTimeMillis() / 1000;
            // Work runs on the io scheduler and results come back on the Android main thread, so
            // requesting and ApiClient.handleResponse are touched only on the UI thread. The local
            // red point is already cleared by the caller before this returns.
            ApiClient.getRestService().clearTips(token, now, RequestSigner.signParams(map, now), "" + bean.room_id, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((RequestResult) o);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            requesting = false;
                        }

                        public void handleResult(RequestResult<?> result) {
                            // The flag is released whether or not handleResponse accepts the
                            // result; on error, onError releases it instead.
                            requesting = false;
                            if (ApiClient.handleResponse(getActivity(), result)) {

                            }
                        }
                    });
        }
    }

    /**
     * 有效房源上下架
     */
    protected void toggleOnLine(RenterHouseInfo bean, int opType) {
        if (!requesting) {
            requesting = true;
            // opType comes from confirmToggleOnLine: 0 when the house is online, 1 when it is
            // offline. object_type is fixed at 0 and the object id is the house_id.
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("op_type", "" + opType);
            map.put("object_type", "0");
            map.put("object_ids", bean.house_id);
            user = UserDao.getInstance(getActivity()).loadUser();
            String token = user == null ? null : user.token;
            map.put("token", token);

            long now = System.currentTimeMillis() / 1000;
            // Same threading and signing pattern as clearTip; the timestamp in seconds is shared
            // by the signature and the call.
            ApiClient.getRestService().houseOnLine(now, RequestSigner.signParams(map, now), token, opType, 0, bean.house_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((RequestResult) o);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The exception text is shown and the flag released, so the user can
                            // retry.
                            ToastUtils2.showToast(e.getMessage());
                            requesting = false;
                        }

                        public void handleResult(RequestResult<?> result) {
                            // When ApiClient.handleResponse returns false, the server message is
                            // shown and the list is refreshed. For LANDLORD_PROFESSION users this
                            // is done by dispatching ACTION_REFRESH_ONOFF_LINE; for others
                            // onLazyLoad runs here.
                            requesting = false;
                            if (!ApiClient.handleResponse(getActivity(), result)) {
                                ToastUtils2.showToast(result.message);
                                user = UserDao.getInstance(getActivity()).loadUser();
                                if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
                                    MessageDispatcher.getInstance().dispatch("ACTION_REFRESH_ONOFF_LINE");
                                } else {
                                    onLazyLoad();
                                }
                            }
                        }
                    });
        }
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    /**
     * Nothing happens before initList has set the adapter. A reload happens when listMode is 0 and
     * the list is empty, when listMode is 1 with an empty keyword and an empty list, or when
     * needReload is set. For example, listMode 1 with keyword "abc" and no items keeps the empty
     * list, while the same case with a null keyword reloads.
     */
    @Override
    public void onShownAsTab() {
        super.onShownAsTab();

        if (adapter != null) {
            boolean isEmpty = CommonUtils.isEmpty(adapter.getItems());
            keyword = ((HouseListFragment3) getParentFragment()).keyword;
            listMode = ((HouseListFragment3) getParentFragment()).tabIndex;
            if ((listMode == 0 && isEmpty)
                    || (listMode == 1 && LandlordUtils.isEmptyString(keyword) && isEmpty)
                    || needReload) {
                // Cleared before reloading so one request does not trigger a second reload on the
                // next show.
                needReload = false;
                onLazyLoad();
            }
        }
    }

    @Override
    public void onLazyLoad() {
        // Refreshing goes through listHelper; the data request itself is made by the loader's
        // loadData, which calls loadHouses.
        listHelper.startRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Becoming visible applies the same reload rules as being shown as a tab.
        onShownAsTab();
    }

    /**
     * Every value is read again from parentTab and the adapter on each call, so a filter or
     * keyword change applies to the next page. The page size 15 appears in both the signed map and
     * the call argument, and the two must match.
     */
    protected void loadHouses() {
        needReload = false;
        // Marks the adapter as loading before the request is sent; the adapter's callback handles
        // the response and reaches onDataLoaded.
        adapter.setLoadingMore(true);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("tab_type", "" + tabType);
        tagType = parentTab.tagType;
        map.put("tag_type", "" + tagType);
        keyword = parentTab.keyword;
        map.put("keyword", keyword);
        int nextPage = adapter.nextPage();
        map.put("page", "" + nextPage);
        map.put("page_size", "15");
        user = UserDao.getInstance(getActivity()).loadUser();
        String token = user == null ? null : user.token;
        map.put("token", token);

        // Seconds since the epoch; the same value goes to signParams and to the request.
        long now = System.currentTimeMillis() / 1000;
        Callback callback = adapter.callback();

        ApiClient.getRestService().listForSingle(token, now, RequestSigner.signParams(map, now), tabType, tagType, keyword, 15, nextPage, callback);
    }

    /**
     * 询问是否取消签约
     */
    protected void confirmUnsign(final RenterHouseInfo bean) {
        // Each dialog starts with the option checked, matching resetOnline = true, until the
        // checkbox listener changes it.
        resetOnline = true;
        // The dialog's two texts come from LandlordUtils by contract_type and are used as
        // values[0] and values[1].
        String[] values = LandlordUtils.getCancelDialogTexts(bean.contract_type);
        DialogHelper.showCancelSigningDialog(getActivity(), values[0], values[1], new DialogHelper.OptionConfirmListener() {

            @Override
            public void onClickConfirm() {
                cancelSigning(bean);
            }

            @Override
            public void onOptionChecked(CompoundButton buttonView, boolean isChecked) {
                resetOnline = isChecked;
            }
        });
    }

    /**
     * 发送取消签约请求
     */
    protected void cancelSigning(final RenterHouseInfo bean) {
        // A null bean is ignored. The loading indicator stays on until the Retrofit callback
        // arrives, whether it succeeds or fails.
        if (bean != null) {
            ((BaseActivity) getActivity()).getConfig().setShowLoading(true);
            ArrayMap<String, String> condition = new ArrayMap<>();
            user = UserDao.getInstance(getActivity()).loadUser();
            long now = System.currentTimeMillis() / 1000;
            condition.put("room_id", bean.room_id + "");
            condition.put("contract_id", bean.contract_id);
            int reset = resetOnline ? 1 : 0;
            condition.put("reset_online", reset + "");
            UserEntity user = UserDao.getInstance(getActivity()).loadUser();
            String token = user == null ? null : user.token;
            condition.put("token", token);

            // Unlike clearTip and toggleOnLine, this uses a Retrofit Callback and does not check
            // the requesting flag, so repeated confirms each send a request.
            ApiClient.getRestService()
                    .cancelSigningHouse(bean.room_id + "", bean.contract_id, reset, token, now, RequestSigner.signParams(condition, now), new Callback() {
                        @Override
                        public void success(Object o, Response response) {
                            handleResult((RequestResult) o, response);
                        }

                        public void handleResult(RequestResult<?> result, Response response) {
                            ((BaseActivity) getActivity()).getConfig().setShowLoading(false);
                            // When handleResponse returns false, the message is shown and
                            // ACTION_UNSIGN_HOUSE_CONTRACT is dispatched; this method does not
                            // refresh the list itself.
                            if (!ApiClient.handleResponse(getActivity(), result)) {
                                ToastUtils2.showToast(result.message);

                                MessageDispatcher.getInstance().dispatch("ACTION_UNSIGN_HOUSE_CONTRACT");
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            ((BaseActivity) getActivity()).getConfig().setShowLoading(false);
                            // Failures turn off the loading indicator and leave the error display
                            // to ApiClient.
                            ApiClient.showRequestError(getActivity(), error);
                        }
                    });
        }
    }


    /**
     * The row layout depends on contract_state: 0 is a listed, unsigned house with a sex tag, a
     * sign button and an on/off-line toggle; 1 is a contract in progress with only a cancel
     * button; any other value is a signed house with renew, end and collect buttons and their red
     * points. Rows are recycled, so each branch sets the visibility and colors of the views it
     * uses. A null item leaves the row as it was, with no click listeners set.
     */
    protected void bindItem(SignedHouseItemBinding itemBinding, RenterHouseInfo item, int position) {
        if (item != null) {
            ViewUtils.loadImage(itemBinding.ivIcon, ApiClient.resolveUrl(item.pic), defaultPicture);
            itemBinding.tvName.setText(item.title);
            itemBinding.tvDistrict.setText(item.subtitle);
            itemBinding.tvTagPloidy.setVisibility(View.GONE);
            if (item.contract_state == 0) {
                itemBinding.vUnreadPoint1.setVisibility(View.GONE);
                itemBinding.vUnreadPoint2.setVisibility(View.GONE);
                // Saturation 1 gives the full-color image; the offline branch below switches to 0
                // for grayscale.
                colorMatrix.setSaturation(1);
                grayFilter = new ColorMatrixColorFilter(colorMatrix);
                itemBinding.ivIcon.setColorFilter(grayFilter);
                itemBinding.tvName.setTextColor(titleColor);
                itemBinding.tvDistrict.setTextColor(titleColor);
                itemBinding.tvRentLabel.setTextColor(redColor);
                itemBinding.tvRent.setTextColor(redColor);
                itemBinding.tvRentLabel.setVisibility(View.GONE);
                itemBinding.tvRent.setText(resources.getString(R.string.rmb_symbol) + " " + item.rent + resources.getString(R.string.postfix_month));
                itemBinding.layoutTags.setVisibility(View.VISIBLE);
                // sex_limit 0 shows a red "限女" tag and 1 a blue "限男" tag. Any other value hides
                // the tag with INVISIBLE, which keeps its space, and removes the separator line.
                if (item.sex_limit == 0) {
                    itemBinding.tvSex.setVisibility(View.VISIBLE);
                    itemBinding.tvSex.setText("限女");
                    itemBinding.tvSex.setBackgroundResource(R.drawable.sl_btn_corner10_red2);
                    itemBinding.tvSex.setTextColor(alertColor);
                    itemBinding.viewLine.setVisibility(View.VISIBLE);
                } else if (item.sex_limit == 1) {
                    itemBinding.tvSex.setVisibility(View.VISIBLE);
                    itemBinding.tvSex.setText("限男");
                    itemBinding.tvSex.setBackgroundResource(R.drawable.sl_btn_corner10_blue2);
                    itemBinding.tvSex.setTextColor(blueColor);
                    itemBinding.viewLine.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.tvSex.setVisibility(View.INVISIBLE);
                    itemBinding.viewLine.setVisibility(View.GONE);
                }

                itemBinding.tvHouseDeal1.setVisibility(View.GONE);
                itemBinding.tvHouseDeal2.setText("签约");
                itemBinding.tvHouseDeal2.setTextColor(titleColor);
                itemBinding.tvHouseDeal2.setBackgroundResource(R.drawable.sl_btn_corner2_disable2);
                itemBinding.tvHouseDeal2.setVisibility(View.VISIBLE);
                itemBinding.vUnreadPoint.setVisibility(View.GONE);
                itemBinding.tvHouseStatus.setVisibility(View.VISIBLE);
                itemBinding.imageStatus.setVisibility(View.VISIBLE);
                itemBinding.tvDays.setVisibility(View.VISIBLE);
                // is_online 1 shows the remaining display days, for example 12 gives "剩余 12天", and
                // a take-down label. Otherwise the image turns gray, the text is dimmed, the days
                // read 0 and the button offers to go online in red.
                if (item.is_online == 1) {
                    itemBinding.tvHouseStatus.setText("上架中");
                    itemBinding.tvDays.setText("剩余 " + String.valueOf(item.remaining_show_days) + "天");
                    itemBinding.tvName.setTextColor(titleColor);
                    itemBinding.tvDistrict.setTextColor(titleColor);
                    itemBinding.tvRent.setTextColor(redColor);
                    itemBinding.tvHouseDeal3.setBackgroundResource(R.drawable.sl_btn_corner2_disable2);
                    itemBinding.tvHouseDeal3.setText("下架");
                    itemBinding.tvHouseDeal3.setTextColor(titleColor);
                } else {
                    itemBinding.tvHouseStatus.setText("已下架");
                    colorMatrix.setSaturation(0);
                    grayFilter = new ColorMatrixColorFilter(colorMatrix);
                    itemBinding.ivIcon.setColorFilter(grayFilter);
                    itemBinding.tvName.setTextColor(getResources().getColor(R.color.gray_divider));
                    itemBinding.tvDistrict.setTextColor(getResources().getColor(R.color.gray_divider));
                    itemBinding.tvRentLabel.setTextColor(getResources().getColor(R.color.gray_divider));
                    itemBinding.tvRent.setTextColor(getResources().getColor(R.color.gray_divider));
                    itemBinding.tvDays.setText("剩余 0天");
                    itemBinding.tvName.setTextColor(grayColor);
                    itemBinding.tvDistrict.setTextColor(grayColor);
                    itemBinding.tvRent.setTextColor(grayColor);
                    itemBinding.tvHouseDeal3.setText("上架");
                    itemBinding.tvHouseDeal3.setTextColor(redColor);
                    itemBinding.tvHouseDeal3.setBackgroundResource(R.drawable.sl_btn_corner5_disable2);
                }
            } else if (item.contract_state == 1) {
                itemBinding.tvDays.setVisibility(View.GONE);
                itemBinding.vUnreadPoint1.setVisibility(View.GONE);
                itemBinding.vUnreadPoint2.setVisibility(View.GONE);
                itemBinding.tvHouseStatus.setVisibility(View.VISIBLE);
                itemBinding.imageStatus.setVisibility(View.VISIBLE);
                // contract_type 1 uses the entry wording for both the status and the cancel
                // button; every other type uses the signing wording.
                if (item.contract_type == 1) {
                    itemBinding.tvHouseStatus.setText("录入中  ");
                    itemBinding.tvHouseDeal3.setText("取消录入");
                } else {
                    itemBinding.tvHouseStatus.setText("签约中");
                    itemBinding.tvHouseDeal3.setText("取消签约");
                }
                colorMatrix.setSaturation(1);
                grayFilter = new ColorMatrixColorFilter(colorMatrix);
                itemBinding.ivIcon.setColorFilter(grayFilter);
                itemBinding.tvName.setTextColor(titleColor);
                itemBinding.tvDistrict.setTextColor(titleColor);
                itemBinding.tvRentLabel.setTextColor(redColor);
                itemBinding.tvRent.setTextColor(redColor);
                itemBinding.tvRentLabel.setVisibility(View.VISIBLE);
                itemBinding.tvRent.setText(resources.getString(R.string.rmb_symbol) + " " + item.rent + resources.getString(R.string.postfix_month));
                itemBinding.vUnreadPoint.setVisibility(View.GONE);
                itemBinding.layoutTags.setVisibility(View.GONE);
                itemBinding.tvName.setTextColor(titleColor);
                itemBinding.tvDistrict.setTextColor(titleColor);
                itemBinding.tvRent.setTextColor(redColor);
                itemBinding.tvHouseDeal1.setVisibility(View.GONE);
                itemBinding.tvHouseDeal2.setVisibility(View.GONE);
                itemBinding.tvHouseDeal3.setBackgroundResource(R.drawable.sl_btn_corner2_disable2);
                itemBinding.tvHouseDeal3.setTextColor(titleColor);
            } else {
                colorMatrix.setSaturation(1);
                grayFilter = new ColorMatrixColorFilter(colorMatrix);
                itemBinding.ivIcon.setColorFilter(grayFilter);
                itemBinding.tvName.setTextColor(titleColor);
                itemBinding.tvDistrict.setTextColor(titleColor);

                itemBinding.tvRentLabel.setTextColor(redColor);
                itemBinding.tvRent.setTextColor(redColor);
                itemBinding.tvRentLabel.setVisibility(View.VISIBLE);
                itemBinding.tvRent.setText(resources.getString(R.string.rmb_symbol) + " " + item.rent + resources.getString(R.string.postfix_month));

                // Only contract_type 1 shows a status tag here; other types hide both the tag and
                // its image.
                if (item.contract_type == 1) {
                    itemBinding.tvHouseStatus.setText("录入");
                    itemBinding.tvHouseStatus.setVisibility(View.VISIBLE);
                    itemBinding.imageStatus.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.tvHouseStatus.setVisibility(View.GONE);
                    itemBinding.imageStatus.setVisibility(View.GONE);
                }
                itemBinding.layoutTags.setVisibility(View.GONE);

                itemBinding.tvHouseDeal1.setText("续租");
                itemBinding.tvHouseDeal1.setVisibility(View.VISIBLE);
                itemBinding.tvHouseDeal1.setBackgroundResource(R.drawable.sl_btn_corner2_disable2);
                itemBinding.tvHouseDeal1.setTextColor(titleColor);
                // Each tip flag equal to 1 shows the red dot over its own button: renewal over the
                // first, contract end over the second, rent collection over the third.
                // replaceHouse clears the flag and rebinds to hide it.
                if (item.tips_contract_renewal == 1) {
                    itemBinding.vUnreadPoint1.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.vUnreadPoint1.setVisibility(View.GONE);
                }

                itemBinding.tvHouseDeal2.setText("退租");
                itemBinding.tvHouseDeal2.setBackgroundResource(R.drawable.sl_btn_corner2_disable2);
                itemBinding.tvHouseDeal2.setTextColor(titleColor);
                itemBinding.tvHouseDeal2.setVisibility(View.VISIBLE);

                if (item.tips_contract_end == 1) {
                    itemBinding.vUnreadPoint2.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.vUnreadPoint2.setVisibility(View.GONE);
                }

                itemBinding.tvHouseDeal3.setVisibility(View.VISIBLE);
                itemBinding.tvHouseDeal3.setText("收租");
                itemBinding.tvHouseDeal3.setBackgroundResource(R.drawable.sl_btn_corner2_disable2);
                itemBinding.tvHouseDeal3.setTextColor(titleColor);
                if (item.tips_collect_rents == 1) {
                    itemBinding.vUnreadPoint.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.vUnreadPoint.setVisibility(View.GONE);
                }

                // State 4, unless renew_contract_state is 2, grays the row and shows the expiry
                // text. For example, contract_type 0 gives "合同已过期".
                if (item.contract_state == 4 && item.renew_contract_state != 2) {
                    colorMatrix.setSaturation(0);
                    grayFilter = new ColorMatrixColorFilter(colorMatrix);
                    itemBinding.ivIcon.setColorFilter(grayFilter);
                    itemBinding.tvName.setTextColor(grayColor);
                    itemBinding.tvDistrict.setTextColor(grayColor);
                    itemBinding.tvRentLabel.setTextColor(grayColor);
                    itemBinding.tvRent.setTextColor(grayColor);
                    itemBinding.tvDays.setText(contractTypeNames[item.contract_type] + "已过期");
                    itemBinding.tvDays.setVisibility(View.VISIBLE);
                    itemBinding.tvName.setTextColor(grayColor);
                    itemBinding.tvDistrict.setTextColor(grayColor);
                    itemBinding.tvRent.setTextColor(grayColor);
                } else {
                    itemBinding.tvName.setTextColor(titleColor);
                    itemBinding.tvDistrict.setTextColor(titleColor);
                    itemBinding.tvRent.setTextColor(redColor);

                    // State 3, unless renew_contract_state is 2, shows the remaining days. For
                    // example, contract_type 1 with 20 days gives "租期剩余20天"; every other state
                    // hides the days.
                    if (item.contract_state == 3 && item.renew_contract_state != 2) {
                        itemBinding.tvDays.setText(contractTypeNames[item.contract_type] + "剩余" + item.remaining_contract_days + "天");
                        itemBinding.tvDays.setVisibility(View.VISIBLE);
                    } else {
                        itemBinding.tvDays.setVisibility(View.GONE);
                    }
                }
            }

            // Listeners are set again on every bind because the row view may be reused for another
            // item; position is passed on as replaceHouse's first guess.
            setItemClicks(itemBinding, item, position);
        }
    }

    protected void setItemClicks(SignedHouseItemBinding itemBinding, final RenterHouseInfo bean, final int position) {
        // Row taps go by contract_state: 0 opens the house detail by house, room and floor ids; 1
        // opens the contract for contract_type 0 or the payment info otherwise; any other state
        // opens the manage screen with the whole bean.
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.contract_state == 0) {
                    Intent intent = new Intent(getActivity(), HouseDetailTenantActivity.class);
                    intent.putExtra("EXTRA_HOUSE_ID", bean.house_id);
                    intent.putExtra("EXTRA_ROOM_ID", "" + bean.room_id);
                    intent.putExtra("EXTRA_FLOOR_ID", "" + bean.floor_id);
                    startActivity(intent);
                } else if (bean.contract_state == 1) {
                    if (bean.contract_type == 0) {
                        Intent intent = new Intent(getActivity(), SignedContractActivity.class);
                        intent.putExtra("EXTRA_CONTRACT_ID", bean.contract_id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PayRentInfoActivity.class);
                        intent.putExtra("EXTRA_CONTRACT_ID", bean.contract_id);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), HouseManageActivity.class);
                    intent.putExtra("HOUSE_MANAGE_DATA", bean);
                    startActivity(intent);
                }
            }
        });

        itemBinding.tvHouseDeal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allow_continue_contract 0 shows a toast, 1 starts renewal, 2 opens the existing
                // renewal by renew_contract_id, and any other value shows a toast that a pending
                // renewal must take effect first.
                if (bean.allow_continue_contract == 0) {
                    ToastUtils2.showToast("租期到期前30天可进行此操作");
                } else if (bean.allow_continue_contract == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_CONTRACT_ID", bean.contract_id);
                    bundle.putInt("EXTRA_SIGN_TYPE", 1);
                    // The flow goes straight to renewal when isAuthorized returns true or for
                    // contract type 1. Otherwise the grant dialog is shown and carries the same
                    // bundle.
                    if (AuthorizationChecker.isAuthorized(getActivity()) || bean.contract_type == 1) {
                        Intent intent = new Intent(getActivity(), RenewContractActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showGrantDialog(bundle);
                    }

                    // The red point is cleared in three steps: a server request, a local row
                    // update using position as a hint, and a broadcast to other lists. Type 2
                    // marks renewal.
                    if (bean.tips_contract_renewal == 1) {
                        clearTip(bean, 2);
                        replaceHouse(bean, position, 2, 0);
                        sendClearRedPoint(bean, 2);
                    }
                } else if (bean.allow_continue_contract == 2) {
                    Class cls = bean.contract_type == 0 ? SignedContractActivity.class : PayRentInfoActivity.class;
                    Intent intent = new Intent(getActivity(), cls);
                    intent.putExtra("EXTRA_CONTRACT_ID", bean.renew_contract_id);
                    startActivity(intent);
                } else {
                    ToastUtils2.showToast("仍有" + (bean.contract_type == 0 ? "合同" : "交租信息") + "未生效,不可再续");
                }
            }
        });

        itemBinding.tvHouseDeal2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 starts signing; state 1 does nothing, and that branch also hides this
                // button in bindItem. Other states open eviction and clear the contract-end tip as
                // type 3.
                if (bean.contract_state == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_HOUSE_ID", bean.house_id);
                    bundle.putString("EXTRA_ROOM_ID", "" + bean.room_id);
                    bundle.putString("EXTRA_FLOOR_ID", "" + bean.floor_id);
                    // Signing goes ahead directly only when isAuthorized returns true. Otherwise
                    // the grant dialog receives the bundle.
                    if (AuthorizationChecker.isAuthorized(getActivity())) {
                        Intent intent = new Intent(getActivity(), SignedActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showGrantDialog(bundle);
                    }
                } else if (bean.contract_state != 1) {
                    Intent intent = new Intent(getActivity(), EvictionTenantActivity.class);
                    intent.putExtra("CONTRACT_ID", bean.contract_id);
                    startActivity(intent);
                    if (bean.tips_contract_end == 1) {
                        clearTip(bean, 3);
                        replaceHouse(bean, position, 3, 0);
                        sendClearRedPoint(bean, 3);
                    }
                }
            }
        });

        itemBinding.tvHouseDeal3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 asks to toggle online status and state 1 asks to cancel the contract.
                // Other states open rent collection only when bill_state is 1 and a contract_id
                // exists, clearing the rent tip as type 1.
                if (bean.contract_state == 0) {
                    confirmToggleOnLine(bean);
                } else if (bean.contract_state == 1) {
                    confirmUnsign(bean);
                } else {
                    if (bean.bill_state == 1 && !LandlordUtils.isEmptyString(bean.contract_id)) {
                        Intent intent = new Intent(getActivity(), CollectRentListActivity.class);
                        intent.putExtra("CONTRACT_ID", bean.contract_id);
                        startActivity(intent);
                        if (bean.tips_collect_rents == 1) {
                            clearTip(bean, 1);
                            replaceHouse(bean, position, 1, 0);
                            sendClearRedPoint(bean, 1);
                        }
                    } else {
                        ToastUtils2.showToast("当前没有可制作的账单");
                    }
                }
            }
        });
    }

    /**
     * Cancel only closes the dialog; confirm hands the caller's bundle unchanged to
     * GrantWebViewActivity.
     */
    private void showGrantDialog(final Bundle bundle) {
        DialogHelper.showTipsDialog(getActivity(), null,
                "您未授权申请CA数字证书，无法进行签约，点击“去授权”了解详情",
                "取消", "去授权", new DialogHelper.ReleaseDialogListener() {

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onClickConfirm() {
                        GrantWebViewActivity.start(getActivity(), bundle);
                    }

                    @Override
                    public int getMessageColor() {
                        return getResources().getColor(R.color.houst_list_title);
                    }

                    @Override
                    public int getConfirmColor() {
                        return getResources().getColor(R.color.red_main);
                    }
                });
    }

    private void sendClearRedPoint(RenterHouseInfo bean, int type) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_BEAN", bean);
        intent.putExtra("EXTRA_TYPE", type);
        // The action depends on whether this instance is a HouseListFragment2, and any fragment
        // that registered for that action receives it. If the sender is registered too,
        // replaceHouse runs again with localRemove 1, finds the row by room_id and sets the same
        // cleared bean.
        if (this instanceof HouseListFragment2) {
            intent.setAction("ACTION_CLEAR_RED_POINT_SIGN");
        } else {
            intent.setAction("ACTION_CLEAR_RED_POINT_ALL");
        }
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    protected void confirmToggleOnLine(final RenterHouseInfo bean) {
        // The title and message follow is_online: 1 asks to take the house down and anything else
        // asks to put it online.
        DialogHelper.showTipsDialog(getActivity(), bean.is_online == 1 ? "确定下架" : "确定上架",
                bean.is_online == 1 ? "下架后租客将不可见此房源信息" : "上架后将展示此房源信息给租客",
                "取消", "确定", new DialogHelper.ReleaseDialogListener() {

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onClickConfirm() {
                        // Online houses are sent opType 0 and all others opType 1, so the request
                        // always flips the current state.
                        if (bean.is_online == 1) {// 去下线
                            toggleOnLine(bean, 0);
                        } else {// 去上线
                            toggleOnLine(bean, 1);
                        }
                    }

                    @Override
                    public int getMessageColor() {
                        return getResources().getColor(R.color.houst_list_title);
                    }

                    @Override
                    public int getConfirmColor() {
                        return getResources().getColor(R.color.red_main);
                    }
                });
    }
}
