/*
 * Shows a paged list of rooms, grouped by floor, in a three-column staggered grid, loaded by a
 * signed REST call. setupViews must run before anything else, because it reads the parent fragment
 * and host activity and builds the adapter, header and listeners; it needs recyclerView,
 * refreshLayout and emptyView to be assigned already. Pull-to-refresh and refreshList clear
 * listResult so the next request is for page 1, while load-more keeps it so the request is for the
 * page after it. Each callback drops its answer if page has moved on since the request was sent.
 * Page 1 replaces the adapter data, and later pages are added to it.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.FragmentSectionBinding;
import com.bralemex.landlord.android.model.ConcentrateEntity;
import com.bralemex.landlord.android.model.HouseSection;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.house.HouseDetailTenantActivity;
import com.bralemex.landlord.android.ui.house.HouseManageActivity;
import com.bralemex.landlord.android.ui.house.SearchHouseActivity;
import com.bralemex.landlord.android.ui.house.adapter.ConcentrateAdapter;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.signed.PayRentInfoActivity;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.zuwoojia.landlord.android.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HouseListBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    protected RecyclerView recyclerView;
    protected ConcentrateAdapter adapter;
    /**
     * Last page response received; null makes nextPage return 1, which is how every refresh
     * restarts paging.
     */
    protected RequestListResult<ConcentrateEntity> listResult;
    protected SwipeRefreshLayout refreshLayout;
    protected View emptyView;
    protected TextView headerView;
    /**
     * Passed unchanged to the adapter constructor.
     */
    protected int listMode;

    public int tabIndex;
    protected int tabType;
    protected String keyword = null;
    protected int tagType;
    protected String houseId = null;
    /**
     * Page of the most recent request; callbacks compare their own captured page against it to
     * find stale responses.
     */
    protected int page = 1;
    /**
     * Set true when a request starts and false when its success or failure arrives.
     */
    protected boolean loading;
    protected HouseMainActivity hostActivity = null;
    protected HouseListFragment3 parentFragment;
    /**
     * Forces a reload the next time the tab is shown, then is cleared.
     */
    protected boolean refreshPending;
    protected boolean isSearch;
    protected FragmentSectionBinding binding;
    protected StaggeredGridLayoutManager layoutManager;

    /**
     * Builds the signed argument map and the matching query parameters for one page, with a fixed
     * page size of 15. Tag type and keyword are taken from the parent fragment on every call, so
     * setupViews must have run first.
     */
    protected void loadList() {
        loading = true;
        page = nextPage();

        ArrayMap<String, String> args = new ArrayMap<>();
        args.put("tab_type", tabType + "");

        tagType = parentFragment.tagType;
        args.put("tag_type", tagType + "");

        // The house id is an empty string when there is no host activity or no current house, so
        // the map never holds a null house id.
        if (hostActivity != null) {
            houseId = hostActivity.currentHouse == null ? "" : hostActivity.currentHouse.house_id;
        } else {
            houseId = "";
        }
        args.put("house_id", houseId);

        keyword = parentFragment.keyword;
        args.put("keyword", keyword);
        args.put("page", page + "");
        int pageSize = 15;
        args.put("page_size", pageSize + "");

        // The token is null when no user is stored; it goes into the signed map and is also passed
        // on its own.
        UserEntity user = UserDao.getInstance(getActivity()).loadUser();
        String token = user == null ? null : user.token;
        args.put("token", token);

        // The same seconds timestamp is signed and sent, so the signature covers exactly the value
        // the request carries.
        long cts = System.currentTimeMillis() / 1000;
        Callback cb = createCallback();
        ApiClient.getRestService().listForBatch(token, cts, RequestSigner.signParams(args, cts), tabType, tagType, keyword, houseId, pageSize, page, cb);
    }

    /**
     * Continues from the last response, for example listResult.page 2 gives 3; with no response
     * yet it gives 1.
     */
    private int nextPage() {
        page = listResult == null ? 1 : listResult.page + 1;

        return page;
    }

    /**
     * Captures page at creation time, so loadList must update page before calling this.
     */
    protected Callback createCallback() {
        final int requestPage = page;
        Callback callback = new Callback<RequestResult<RequestListResult<ConcentrateEntity>>>() {
            @Override
            public void success(RequestResult<RequestListResult<ConcentrateEntity>> result, Response response) {
                // Stale-response guard: if a load-more for page 3 is in flight and a refresh sets
                // page back to 1, the late page 3 answer is ignored.
                if (requestPage != page) {
                    return;
                }
                loading = false;
                refreshLayout.setRefreshing(false);
                adapter.loadMoreComplete();
                // When handleResponse returns true, result.data is not applied, and listResult
                // keeps its previous value.
                if (ApiClient.handleResponse(getActivity(), result)) {
                    return;
                }
                listResult = result.data;
                updateHeaderText();
                // Page 1 groups the new rows from scratch; later pages hand the current adapter
                // data to groupByFloor together with the new rows before appending.
                if (page == 1) {
                    List<HouseSection> houseSectionList = HouseConstants.groupByFloor(null, listResult.list);
                    adapter.setNewData(houseSectionList);
                } else {
                    List<HouseSection> houseSectionList = HouseConstants.groupByFloor(adapter.getData(), listResult.list);
                    adapter.addData(houseSectionList);
                }
                updateEmptyState();
                updateLoadMore();
            }

            @Override
            public void failure(RetrofitError error) {
                if (requestPage != page) {
                    return;
                }
                loading = false;
                refreshLayout.setRefreshing(false);
                adapter.loadMoreComplete();
                updateEmptyState();
                ApiClient.showRequestError(getActivity(), error);
            }
        };

        return callback;
    }

    /**
     * Wires the list, its header, the refresh and load-more listeners, and tap handling.
     */
    protected void setupViews() {
        parentFragment = (HouseListFragment3) getParentFragment();
        // 搜索入口
        isSearch = getActivity() instanceof SearchHouseActivity;
        if (getActivity() instanceof HouseMainActivity) {
            hostActivity = (HouseMainActivity) getActivity();
        }

        // Three columns, scrolling vertically.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConcentrateAdapter(getActivity(), listMode, R.layout.item_centralization, R.layout.item_concentrate, null);
        createHeaderView();
        adapter.addHeaderView(headerView);

        adapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.red_main, R.color.color_0D7EBB, R.color.sesameblue);

        // Header rows are ignored. Contract state 0 opens the tenant detail with room and floor
        // ids as strings. State 1 opens the signed contract for contract type 0 and the rent info
        // for any other type. Any other state opens house management with the whole entity and
        // type 1.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HouseSection section = (HouseSection) adapter.getData().get(position);
                if (!section.isHeader) {
                    ConcentrateEntity entity = section.t;
                    if (entity.contract_state == 0) {
                        Intent intent = new Intent(getActivity(), HouseDetailTenantActivity.class);
                        intent.putExtra("EXTRA_HOUSE_ID", entity.house_id);
                        intent.putExtra("EXTRA_ROOM_ID", entity.room_id + "");
                        intent.putExtra("EXTRA_FLOOR_ID", entity.floor_id + "");
                        startActivity(intent);
                    } else if (entity.contract_state == 1) {
                        if (entity.contract_type == 0) {
                            Intent intent = new Intent(getActivity(), SignedContractActivity.class);
                            intent.putExtra("EXTRA_CONTRACT_ID", entity.contract_id);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), PayRentInfoActivity.class);
                            intent.putExtra("EXTRA_CONTRACT_ID", entity.contract_id);
                            startActivity(intent);
                        }
                    } else {
                        Intent  intent = new Intent(getActivity(), HouseManageActivity.class);
                        intent.putExtra("HOUSE_MANAGE_DATA",entity);
                        intent.putExtra("EXTRA_TYPE", 1);
                        startActivity(intent);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Search screens start with the header shown and no empty view; other screens start the
        // other way round.
        if (isSearch) {
            emptyView.setVisibility(View.GONE);
            headerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * For example, a total of 12 shows "共 12 套" outside search. A zero total outside search leaves
     * the previous text in place.
     */
    private void updateHeaderText() {
        if (listResult == null || listResult.total == 0) {
            if (isSearch) {
                headerView.setText("搜索结果 0");
            }
        } else {
            if (isSearch) {
                headerView.setText("搜索结果 " + listResult.total);
            } else {
                headerView.setText("共 " + listResult.total + " 套");
            }
        }
    }

    /**
     * No response yet counts as more pages; page 2 of 2 returns false and turns load-more off.
     */
    private boolean hasMorePages() {
        return listResult == null || listResult.page < listResult.pages;
    }

    private void updateLoadMore() {
        if (hasMorePages()) {
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * In search, an empty list keeps the recycler visible so that the header with the zero count
     * stays on screen.
     */
    private void updateEmptyState() {
        if (CommonUtils.isEmpty(adapter.getData())) {
            if (isSearch) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * setPadding works in pixels and setTextSize(float) in scaled pixels.
     */
    protected void createHeaderView() {
        headerView = new TextView(getActivity());
        headerView.setTextColor(ContextCompat.getColor(getActivity(), R.color.houst_list_title));
        headerView.setTextSize(14);
        headerView.setBackgroundResource(R.color.white);
        headerView.setPadding(15, 15, 15, 15);
    }

    @Override
    public void onRefresh() {
        // Clearing listResult makes loadList request page 1.
        listResult = null;
        if (!resetIfNoHouse()) {
            loadList();
        }
    }

    /**
     * 重新加载房源批次；未选中房源时停止刷新并返回 true
     */
    private boolean resetIfNoHouse() {
        // Without a host activity this returns false, and loads go ahead with an empty house id.
        if (hostActivity != null) {
            // The house batch is reloaded before currentHouse is read, so the check uses the house
            // selected after that reload.
            hostActivity.loadHouseBatch(false);
            houseId = hostActivity.currentHouse == null ? "" : hostActivity.currentHouse.house_id;
            if (LandlordUtils.isEmptyString(houseId)) {
                refreshLayout.setRefreshing(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        loadList();
    }

    @Override
    public void onShownAsTab() {
        super.onShownAsTab();
        // parentFragment is null until setupViews has run, so the keyword and tab index are only
        // synced after that.
        if (parentFragment != null) {
            keyword = parentFragment.keyword;
            tabIndex = parentFragment.tabIndex;
        }

        // True only when nothing has been shown yet: still on page 1 with an empty adapter.
        boolean loaded = page == 1 && adapter != null && CommonUtils.sizeOf(adapter.getData()) == 0;
        if (!resetIfNoHouse()) {
            // Reloads when a refresh is pending, on tab 0 with an empty list, or on tab 1 with no
            // keyword and an empty list.
            if (refreshPending ||
                    (tabIndex == 0 && loaded) ||
                    (tabIndex == 1 && LandlordUtils.isEmptyString(keyword) && loaded)) {
                refreshPending = false;
                refreshList();
            }
        }

    }

    /**
     * Like onRefresh, but it also shows the refresh spinner itself.
     */
    public void refreshList() {
        if (!resetIfNoHouse()) {
            refreshLayout.setRefreshing(true);
            listResult = null;
            loadList();
        }
    }

    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        onShownAsTab();
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.refreshPending = pendingRefresh;
    }
}
