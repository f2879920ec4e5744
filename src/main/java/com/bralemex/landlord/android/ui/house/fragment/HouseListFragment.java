/*
 * Shows a paged house search list narrowed by three tabs (area, rent and category). Their filter
 * panels sit in a non-swipeable ViewPager that selectTab opens and closeFilters hides. Each filter
 * choice updates shared fields (cityDistrict, rentCondition, leaseTypeCondition,
 * sexLimitCondition, similarMode) and refreshes the PullListController, whose loader calls
 * requestHouses to send one signed listHouses request for the next page. The default city is
 * looked up on a background thread and applied on the handler's thread through HouseListHandler.
 * Local broadcasts can reset the city, switch to similar-house mode with filters taken from the
 * intent, or show a contract push.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.binding.HouseListBinding;
import com.bralemex.landlord.android.binding.ZkHouseItemBinding;
import com.bralemex.landlord.android.ui.house.widget.SingleFilterView;
import com.bralemex.landlord.android.ui.house.adapter.DistrictFilterAdapter;
import com.bralemex.landlord.android.ui.house.adapter.ViewPagerAdapter;
import com.bralemex.landlord.android.ui.house.helper.DistrictRepository;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.Preferences;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.view.FilterView;
import com.bralemex.landlord.android.model.CityDistrictEntity;
import com.bralemex.landlord.android.model.Condition;
import com.bralemex.landlord.android.model.District;
import com.bralemex.landlord.android.model.HouseInfoEntity;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.HouseListType;
import com.bralemex.landlord.android.model.e.ItemType;
import com.bralemex.landlord.android.service.DistrictService;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.house.HouseDetailTenantActivity;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;

/**
 * Tab-based house list fragment for search results
 */
@Deprecated
public class HouseListFragment extends BaseFragment {
    /**
     * The ordinal order (Area, Rent, Category) matches the int positions 0, 1, 2 used by selectTab
     * and the order in which initFilters adds the ViewPager pages.
     */
    public enum TabPosition {
        Area,
        Rent,
        Category,

    }

    private HouseListBinding binding;
    private PullListController listLoader;
    private DataHandler dataHandler;
    private List<View> filterViews = new ArrayList<>();
    private ViewPagerAdapter filterAdapter;
    private PullListController.PagedLoader listCallback;
    /**
     * Id of the last chosen rent condition, handed to SingleFilterView.setConditions as its
     * pre-selection. It starts at 0.
     */
    private long rentFilterId;
    private Condition rentCondition;
    /**
     * Id of the last chosen lease-type condition, handed to FilterView.setData as its
     * pre-selection.
     */
    private long categoryFilterId;
    /**
     * A null value means no filter, and requestHouses then sends -1 for lease_type or sex_limit.
     */
    private Condition leaseTypeCondition, sexLimitCondition;
    private Resources resources;

    private CityChangeReceiver cityReceiver;
    private HouseListHandler handler = new HouseListHandler(this);
    private ListView lvLeft, lvRight;
    private DistrictFilterAdapter areaAdapter, subAreaAdapter;
    /**
     * City, district and place codes that requestHouses reads on every load. It is null until
     * applyCity runs or a similar-house broadcast supplies an entity.
     */
    private CityDistrictEntity cityDistrict;
    private District district;
    /**
     * Index chosen in the left area list. A value of 0 stands for the whole city and hides the
     * right sub-area list.
     */
    private int areaPosition;
    /**
     * Tab whose panel was last opened. closeFilters and selectTab pass it to updateTabStyle to
     * restore its look.
     */
    private TextView selectedTab;
    /**
     * When true, the next applyCity that changes the city skips its refresh once and then clears
     * the flag.
     */
    private boolean skipRefresh;

    /**
     * 0 for a normal search and 1 after a SIMILAR_HOUSE_ACTION broadcast. Any manual filter choice
     * sets it back to 0.
     */
    private int similarMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_list, container, false);
        // The same DataHandler is stored in the field and in the binding, so currentTab changes
        // made through either one reach the bound views.
        binding.setDataHandler(dataHandler = DataHandler.create(savedInstanceState));
        binding.setHandler(new HouseListClickHandler(this));
        // The receiver is registered before the filters and list are built. initList comes last
        // because it ends by calling onVisible, which may start the first load.
        registerReceivers();
        initFilters();
        initList(savedInstanceState);
        return binding.getRoot();
    }

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent through it in this process
     * arrive. onDestroyView unregisters the receiver.
     */
    private void registerReceivers(){
        cityReceiver = new CityChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("CITY_DISTRICT_CHANGED");
        filter.addAction("SIMILAR_HOUSE_ACTION");
        filter.addAction("ACTION_CONTACT_STATE");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cityReceiver, filter);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // The list loads only while it holds no items, so becoming visible again keeps already
        // loaded pages. prepared is set at the end of initList, so calls before then do nothing.
        if (prepared && visible && CommonUtils.isEmpty(listCallback.getItems())) {
            refreshList();
        }
    }

    /**
     * Clears all three tab labels and restores the subtitle colour and down arrow, for example
     * when the city changes or similar mode starts.
     */
    private void resetTabs(){
        binding.btnDistrict.setText("");
        binding.btnDistrict.setTextColor(getResources().getColor(R.color.houst_list_subTitle));
        binding.btnDistrict.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_arrowdown_off, 0);

        binding.btnRent.setText("");
        binding.btnRent.setTextColor(getResources().getColor(R.color.houst_list_subTitle));
        binding.btnRent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_arrowdown_off, 0);

        binding.btnType.setText("");
        binding.btnType.setTextColor(getResources().getColor(R.color.houst_list_subTitle));
        binding.btnType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_arrowdown_off, 0);
    }

    /**
     * Runs DistrictRepository.findDistrict off the calling thread and then posts
     * MESSAGE_REFRESH_CITY. This way applyCity, which touches views, runs on the thread that owns
     * handler. areaPosition is reset here before applyCity reads it.
     */
    private  void loadCity(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                areaPosition = 0;
                String currentCode = "";
                int state = Preferences.getInstance().getInt("STATE_CITY", 0);
                if (state == 0) {
                    currentCode = "";
                }
                district = DistrictRepository.findDistrict(currentCode);
                handler.sendEmptyMessage(HouseListHandler.MESSAGE_REFRESH_CITY);//加载默认地区
            }
        }.start();
    }

    private void applyCity(){
        // The method acts only when the found district has a code that differs from the current
        // city code. Repeating the same city is therefore a no-op that keeps the filters and does
        // not reload.
        if (district != null && district.code != null
                && (cityDistrict == null || !district.code.equals(cityDistrict.cityCode))) {

            if (cityDistrict == null) {
                cityDistrict = new CityDistrictEntity();
            }

            cityDistrict.cityCode = district.code;
            cityDistrict.cityName = district.name;
            // Clearing the district and place codes widens the search to the whole new city.
            cityDistrict.districtName = "";
            cityDistrict.districtCode = "";
            cityDistrict.placeCode = "";
            cityDistrict.placeName = "";

            // The refresh starts before the adapters are rebuilt. The request reads only
            // cityDistrict, so the list views do not need to be ready yet.
            if(!skipRefresh)
                refreshList();

            skipRefresh = false;

            // Fresh adapters are built for both lists because the district tree changed.
            // areaAdapter and subAreaAdapter are assigned only here.
            areaAdapter = new DistrictFilterAdapter(getActivity(), ItemType.ONE, true, district,0);
            lvLeft.setAdapter(areaAdapter);

            subAreaAdapter = new DistrictFilterAdapter(getActivity(), ItemType.TWO, true, district, 0);
            lvRight.setAdapter(subAreaAdapter);
            // The right list is hidden while areaPosition is 0, which is the case right after
            // loadCity.
            lvRight.setVisibility(areaPosition == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void initFilters(){
        resources = getResources();
        // The three filter pages are added in the order area, rent, category, matching positions
        // 0, 1, 2 in selectTab.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_house_two_filter, null);

        lvLeft = (ListView) view.findViewById(R.id.lvLeft);
        lvRight = (ListView) view.findViewById(R.id.lvRight);

        // The lookup is asynchronous, so the adapters used by the click listeners below exist only
        // after applyCity has run.
        loadCity();

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                areaPosition = position;
                areaAdapter.setSelectedIndex(areaPosition);

                // Index 0 clears district and place, closes the panel and reloads at once. Any
                // other index only shows that area's sub-areas and waits for a click in the right
                // list.
                if (areaPosition == 0) {
                    lvRight.setVisibility(View.GONE);

                    cityDistrict.districtCode = "";
                    cityDistrict.districtName = "";
                    cityDistrict.placeCode = "";
                    cityDistrict.placeName = "";

                    // placeName has just been cleared, so this returns the area tab to its default
                    // look.
                    setTabText(cityDistrict.placeName, binding.btnDistrict);

                    closeFilters();
                    refreshList();
                } else {
                    lvRight.setVisibility(View.VISIBLE);
                    subAreaAdapter.setParentIndex(areaPosition);
                }
            }
        });

        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subAreaAdapter.setSelectedIndex(position);

                // Both selections come from the adapters. A null sub-district clears the place
                // codes, so the search narrows to the district only.
                District district = areaAdapter.getSelectedDistrict();
                District subDistrict = subAreaAdapter.getSelectedDistrict();

                if (district != null) {
                    cityDistrict.districtCode = district.code;
                    cityDistrict.districtName = district.name;
                }
                if (subDistrict != null) {
                    cityDistrict.placeCode = subDistrict.code;
                    cityDistrict.placeName = subDistrict.name;
                } else {
                    cityDistrict.placeCode = "";
                    cityDistrict.placeName = "";
                }

                similarMode = 0;
                String label = "";
                // The tab label prefers the place name and falls back to the district name.
                if (!TextUtils.isEmpty(cityDistrict.placeName) && !"".equals(cityDistrict.placeName)) {
                    label = cityDistrict.placeName;
                } else {
                    label = cityDistrict.districtName;
                }
                setTabText(label, binding.btnDistrict);
                closeFilters();
                // A currentTab of -1 means no panel is selected. notifyChange pushes the new value
                // to the bound views.
                dataHandler.currentTab.set(-1);
                dataHandler.notifyChange();
                refreshList();
            }
        });

        filterViews.add(view);

        SingleFilterView view2 = new SingleFilterView(getActivity());
        view2.setConditions(LandlordUtils.getPriceConditions(), rentFilterId);
        filterViews.add(view2);

        view2.setOnClickFilterListener(new SingleFilterView.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(Condition condition) {
                // rentCondition's minValue and maxValue later become min_rent and max_rent in
                // requestHouses.
                rentFilterId = condition.id;
                rentCondition = condition;

                similarMode = 0;
                setTabText(rentCondition.name, binding.btnRent);
                closeFilters();
                dataHandler.currentTab.set(-1);
                dataHandler.notifyChange();
                refreshList();
            }
        });

        FilterView view3 = new FilterView(getActivity());
        view3.setData(LandlordUtils.getLeaseTypeConditions(),HouseListFragment.TabPosition.Category, categoryFilterId);
        filterViews.add(view3);

        view3.setOnClickFilterListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterSelected(Condition parent, Condition child, HouseListFragment.TabPosition position) {
                // parent is the lease type and child is the sex limit. Only the parent's id is
                // kept as the pre-selection.
                leaseTypeCondition = parent;
                sexLimitCondition = child;
                categoryFilterId = parent.id;

                String label = "";

                similarMode = 0;

                // With lease type X and a child named Y, the label is "XY". With an empty child
                // name it is just "X". With a null child the label stays empty and the tab shows
                // its default look.
                if (sexLimitCondition != null) {
                    label = sexLimitCondition.name;
                    if(!TextUtils.isEmpty(label)&&!"".equals(label)){
                        label = leaseTypeCondition.name + label;
                    } else {
                        if (leaseTypeCondition != null)
                            label = leaseTypeCondition.name;
                    }
                }
                setTabText(label, binding.btnType);
                closeFilters();
                dataHandler.currentTab.set(-1);
                dataHandler.notifyChange();
                refreshList();
            }
        });

        filterAdapter = new ViewPagerAdapter(filterViews);
        binding.fixedViewPager.setAdapter(filterAdapter);
        // Paging is disabled, so pages change only through selectTab's setCurrentItem.
        binding.fixedViewPager.setPagingEnabled(false);
    }

    /**
     * A null or empty label gives the subtitle colour, and a non-empty one gives red_main to mark
     * an active filter. Either way the arrow goes back to pointing down.
     */
    private void setTabText(String label, TextView tvTab) {
        tvTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_arrowdown_off, 0);
        if (TextUtils.isEmpty(label)) {
            label = "";
        }
        if ("".equals(label)) {
            switch (tvTab.getId()) {
                case R.id.btnDistrict:
                    label = "";
                    break;
                case R.id.btnRent:
                    label = "";
                    break;
                case R.id.btnType:
                    label = "";
                    break;
            }
            tvTab.setText(label);
            tvTab.setTextColor(getResources().getColor(R.color.houst_list_subTitle));
        } else {
            tvTab.setText(label);
            tvTab.setTextColor(getResources().getColor(R.color.red_main));
        }
    }

    /**
     * Puts every filter into a map that RequestSigner signs together with a timestamp in seconds.
     * The same values are also passed to listHouses as separate arguments, so the map and the
     * arguments must stay in step.
     */
    private void requestHouses() {
        listCallback.setLoadingMore(true);

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("similar", similarMode + "");
        params.put("tabs", "0");
        String cityCode = cityDistrict.cityCode;
        String districtCode = cityDistrict.districtCode;
        String placeCode = cityDistrict.placeCode;
        // With no city code, an empty city_code is sent and DistrictService is started.
        if(LandlordUtils.isEmptyString(cityCode)) {
            cityCode = "";
            getActivity().startService(new Intent(getActivity(), DistrictService.class));
        }
        params.put("city_code", cityCode);
        params.put("district_code", districtCode);
        params.put("street_code", placeCode);
        String minRent = "";
        String maxRent = "";
        if (rentCondition != null) {
            minRent = rentCondition.minValue + "";
            // A maxValue of 0 means no upper bound. For example, min 3000 and max 0 send min_rent
            // "3000" and max_rent "".
            maxRent = (rentCondition.maxValue == 0 ? "" : rentCondition.maxValue + "");
            params.put("min_rent", minRent);
            params.put("max_rent", maxRent);
        } else {
            params.put("min_rent", "");
            params.put("max_rent", "");
        }
        int leaseType = -1;
        if (leaseTypeCondition != null) {
            // Condition ids are long and are narrowed to int here.
            leaseType = (int) leaseTypeCondition.id;
        }
        params.put("lease_type", leaseType + "");


        int sexLimit = -1;
        if (sexLimitCondition != null) {
            sexLimit = (int) sexLimitCondition.id;
        }
        params.put("sex_limit", sexLimit + "");


        // The page number comes from the loader, which tracks paging across refresh and load-more.
        // The page size is fixed at 15.
        int currentPage = listCallback.nextPage();
        params.put("page", currentPage + "");
        int pageSize = 15;
        params.put("page_size", pageSize + "");

        UserEntity userEntity = UserDao.getInstance(getActivity()).loadUser();
        // With no stored user, the token is null in both the map and the token argument.
        String token = userEntity == null ? null : userEntity.token;
        params.put("token", token);
        long timestamp = System.currentTimeMillis() / 1000;

        Callback callback = listCallback.callback();

        // The fourth argument 0 mirrors the "tabs" entry. The similar argument is normalised to 0
        // or 1, while the map carries similarMode as it is.
        ApiClient.getRestService().listHouses(
                RequestSigner.signParams(params, timestamp),
                token,
                timestamp,
                0,
                similarMode==0?0:1,
                cityCode,
                districtCode,
                placeCode,
                minRent,
                maxRent,
                leaseType+"",
                sexLimit+"",
                currentPage,
                pageSize,
                callback);
    }

    private void initList(Bundle savedInstanceState) {
        // The loader drives listView and uses tvNoData as its header. Each load request comes back
        // through loadData to requestHouses, and the result goes to the loader's callback.
        listLoader = PullListController.create((BaseActivity) getActivity())
                .bindListView(binding.listView)
                .setHeaderView(binding.tvNoData)
                .setLoader(listCallback = new PullListController.PagedLoader<HouseInfoEntity>() {
                    @Override
                    protected void loadData() {
                        requestHouses();
                    }

                    @Override
                    protected void bindViewHolder(HouseInfoEntity data, ViewDataBinding holder, int position) {
                        final HouseInfoEntity houseInfo = data;
                        final ZkHouseItemBinding binding = (ZkHouseItemBinding) holder;
                        binding.setHouseInfo(houseInfo);
                        binding.setListType(HouseListType.SEARCH);
                        bindHouseItem(binding, houseInfo);
                        // Tapping a row opens HouseDetailTenantActivity with the house id and
                        // village name as extras.
                        binding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(),HouseDetailTenantActivity.class);
                                intent.putExtra("EXTRA_HOUSE_ID", houseInfo.house_id);
                                intent.putExtra("EXTRA_LOCATION", houseInfo.village);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    protected ViewDataBinding createViewHolder(int viewType, ViewGroup parent) {
                        ZkHouseItemBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_item_zk_house, parent, false);
                        return binding;
                    }
                })
                .build();
        // restoreState runs before prepared is set, so the onVisible call that follows sees any
        // restored items and skips the reload if there are some.
        listLoader.restoreState(savedInstanceState);
        prepared = true;
        onVisible();
    }

    /**
     * Sets the text fields from the entity. The sex tag is shown with red styling for sex_limit 0
     * and blue for 1, and hidden for any other value. The room-count tag appears only when
     * stock_quantity is above 1.
     */
    private void bindHouseItem(ZkHouseItemBinding holder, HouseInfoEntity houseItem) {
        if(houseItem!=null){
            holder.tvDays.setText("" + houseItem.remainder_days+ "");//剩余时间
            holder.tvName.setText(houseItem.village);//小区名

            String district = "";
            if(!TextUtils.isEmpty(houseItem.district_name)){
                district = houseItem.district_name;
            }
            //合租整租
            holder.tvHouseType.setText(district + " " + houseItem.model + "("+(houseItem.lease_type == 0 ? "" : "")+")");
            holder.tvRent.setText(resources.getString(R.string.rmb_symbol) + " " + houseItem.rent + resources.getString(R.string.postfix_month));//价格
            if (houseItem.sex_limit == 0) {//限制性别
                holder.tvSex.setVisibility(View.VISIBLE);
                holder.tvSex.setText("");
                holder.tvSex.setBackgroundResource(R.drawable.sl_btn_corner10_red2);
                holder.tvSex.setTextColor(getResources().getColor(R.color.color_EE4C4C));
            } else if (houseItem.sex_limit == 1) {
                holder.tvSex.setVisibility(View.VISIBLE);
                holder.tvSex.setText("");
                holder.tvSex.setBackgroundResource(R.drawable.sl_btn_corner10_blue2);
                holder.tvSex.setTextColor(getResources().getColor(R.color.color_0D7EBB));
            } else {
                holder.tvSex.setVisibility(View.GONE);
            }

            if (houseItem.stock_quantity > 1) {//房间数量
                holder.tvTagPloidy.setText("" + houseItem.stock_quantity+ "");
                holder.tvTagPloidy.setVisibility(View.VISIBLE);
            } else {
                holder.tvTagPloidy.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Static nested Handler bound to the looper of the thread that built the fragment. It handles
     * only MESSAGE_REFRESH_CITY, by calling applyCity.
     */
    private static class HouseListHandler extends Handler {
        HouseListFragment fragment;

        protected final static int MESSAGE_REFRESH_CITY = 0X0001;

        public HouseListHandler(HouseListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragment != null) {
                switch (msg.what) {
                    case MESSAGE_REFRESH_CITY:
                        fragment.applyCity();
                        break;
                }
            }
        }
    }

    /**
     * Inner class, so it writes the fragment's filter fields directly from each broadcast.
     */
    class CityChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("CITY_DISTRICT_CHANGED".equals(intent.getAction())) {
                // A city change leaves similar mode, clears the tab labels and reloads the city
                // asynchronously. applyCity then refreshes if the city code differs.
                similarMode = 0;
                resetTabs();
                loadCity();
            } else if("SIMILAR_HOUSE_ACTION".equals(intent.getAction())){
                similarMode = 1;

                resetTabs();

                // Replaces the whole cityDistrict with the intent's entity. It is null if the
                // extra is missing.
                cityDistrict = (CityDistrictEntity) intent.getSerializableExtra("SIMILAR_HOUSE_CITYDISTRICTENTITY");

                String minRent = intent.getStringExtra("SIMILAR_HOUSE_MINRENT");
                String maxRent = intent.getStringExtra("SIMILAR_HOUSE_MAXRENT");
                rentCondition = new Condition();
                // A parse failure, including a null maxRent, is caught and only logged, so the
                // Condition keeps whatever values it had. An empty maxRent becomes 0, meaning no
                // upper bound.
                try {
                    rentCondition.minValue = Integer.parseInt(HouseConstants.stripFraction(minRent));
                    rentCondition.maxValue = maxRent.equals("") ? 0 : Integer.parseInt(HouseConstants.stripFraction(maxRent));
                } catch (Exception e){
                    e.printStackTrace();
                }

                leaseTypeCondition = new Condition();
                // The lease type defaults to 0 and the sex limit to -1 when these extras are
                // absent. Both Conditions carry only ids, which is all requestHouses reads.
                int leaseType = intent.getIntExtra("SIMILAR_HOUSE_LEASE_TYPE", 0);
                leaseTypeCondition.id = leaseType;

                sexLimitCondition = new Condition();
                int sexLimitId = intent.getIntExtra("SIMILAR_HOUSE_SEX_LIMIT", -1);
                sexLimitCondition.id = sexLimitId;

                refreshList();

            }else if(HouseConstants.pendingCount != 0 && "ACTION_CONTACT_STATE".equals(intent.getAction())){
                HouseConstants.showContractPush(getActivity(),HouseConstants.pendingCount+"");
            }
        }
    }

    /**
     * Set as the layout's click handler in onCreateView. Each tab click opens that tab's panel,
     * and the close click hides it.
     */
    public static class HouseListClickHandler {
        private HouseListFragment fragment;

        public HouseListClickHandler(HouseListFragment fragment) {
            this.fragment = fragment;
        }

        public void onAreaClick(View v) {
            fragment.selectArea();
        }

        public void onRentClick(View v) {
            fragment.selectRent();
        }

        public void onCategoryClick(View v) {
            fragment.selectCategory();
        }

        public void onCloseClick(View v) {
            fragment.closeFilters();
        }
    }

    /**
     * Hides the panel and its divider, clears currentTab and restores the last opened tab's style.
     * It then re-checks whether the no-data hint should show.
     */
    private void closeFilters() {
        binding.lineView.setVisibility(View.GONE);
        binding.fixedViewPager.setVisibility(View.GONE);
        dataHandler.currentTab.set(-1);
        dataHandler.notifyChange();
        updateTabStyle(selectedTab);
        setFilterMaskVisible(false);
    }

    /**
     * A tab whose text equals one of the three default titles returns to the subtitle colour. Any
     * other text, such as a chosen rent label, stays red. A null tab makes resetTabs clear all
     * three.
     */
    private void updateTabStyle(TextView tab) {
        if (tab != null) {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_arrowdown_off, 0);
            String name = tab.getText().toString().trim();
            int page = -1;
            switch (name) {
                case "区域":
                    page = 0;
                    break;
                case "租金":
                    page = 1;
                    break;
                case "类别":
                    page = 2;
                    break;
            }
            switch (page) {
                case 0:
                case 1:
                case 2:
                    tab.setTextColor(getResources().getColor(R.color.houst_list_subTitle));
                    break;
                default:
                    tab.setTextColor(getResources().getColor(R.color.red_main));
                    break;
            }
        }else{
            resetTabs();
        }
    }


    private void selectArea() {
        selectedTab = selectTab(0);
    }

    private void selectRent() {
        selectedTab = selectTab(1);
    }

    private void selectCategory() {
        selectedTab = selectTab(2);
    }



    /**
     * Restores the previously selected tab first, then highlights the new one with an up arrow.
     * The ViewPager jumps to the page without animation. A position outside 0 to 2 returns null,
     * so selectedTab becomes null.
     */
    private TextView selectTab(int position) {
        TextView v = null;
        switch (position) {
            case 0:
                v = binding.btnDistrict;
                break;
            case 1:
                v = binding.btnRent;
                break;
            case 2:
                v = binding.btnType;
                break;
        }
        updateTabStyle(selectedTab);
        if (v != null) {
            v.setTextColor(getResources().getColor(R.color.red_main));
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_arrowup_on, 0);
        }
        if (binding.getDataHandler() != null) {
            binding.getDataHandler().currentTab.set(position);
        }
        binding.fixedViewPager.setCurrentItem(position, false);
        binding.fixedViewPager.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);

        setFilterMaskVisible(true);
        return v;
    }

    /**
     * 显示或者隐藏无数据提示
     *
     * @param isFilterVisible 过滤器是否显示，true：显示，否则为隐藏
     */
    public void setFilterMaskVisible(boolean isFilterVisible) {
        // The hint stays hidden while a panel is open. On close it shows only when the loader
        // holds no items.
        if (isFilterVisible) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            if (CommonUtils.isEmpty(listCallback.getItems())) {
                binding.tvNoData.setVisibility(View.VISIBLE);
            } else {
                binding.tvNoData.setVisibility(View.GONE);
            }
        }
    }

    private void refreshList(){
        // Does nothing before initList has built listLoader.
        if(listLoader!=null)listLoader.startRefresh();
    }



    @Override
    public void onDestroyView() {
        // Unregistering is wrapped so that any exception is only logged and super.onDestroyView
        // still runs.
        try {
            if (cityReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cityReceiver);
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * -1 means no panel is open, and 0 to 2 are the tab positions used by selectTab.
         */
        public ObservableField<Integer> currentTab;

        public DataHandler() {
            currentTab = new ObservableField<Integer>(-1);
        }

        /**
         * A null bundle, a missing key or a null unwrap result each yield a fresh handler with
         * currentTab at -1.
         */
        public static DataHandler create(Bundle savedInstanceState) {

            DataHandler data = null;
            if (savedInstanceState != null) {
                Parcelable parcelable = savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER");
                data = Parcels.unwrap(parcelable);
            }
            return data == null ? new DataHandler() : data;
        }

    }

}
