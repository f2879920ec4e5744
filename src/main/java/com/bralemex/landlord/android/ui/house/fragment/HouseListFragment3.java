package com.bralemex.landlord.android.ui.house.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.binding.LandlordHouseListMainBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.UserType;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.base.FragmentAdapter;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.message.MessageActivity;
import com.zuwoojia.landlord.android.R;

/**
 * Hosts the house-list tabs and shares the search keyword and tag filter, which child lists read
 * from this fragment on each load. It also turns MessageDispatcher events into list refreshes.
 */
public class HouseListFragment3 extends BaseFragment {
    private LandlordHouseListMainBinding binding;
    private EventReceiver eventReceiver; // 消息监听器
    /**
     * Keys are ViewPager positions from 0 to size-1. The refresh loops use pages.get(i) for i
     * below size(), so keys must stay contiguous from 0.
     */
    private SparseArray<Fragment> pages = new SparseArray<>(2);
    public int tabIndex;
    public int tagType;
    public String keyword;
    private UserEntity user;

    public static HouseListFragment3 newInstance(int tabIndex) {
        Bundle args = new Bundle();
        HouseListFragment3 fragment = new HouseListFragment3();
        fragment.setArguments(args);
        // tabIndex is kept only in the field. The arguments bundle stays empty.
        fragment.tabIndex = tabIndex;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_landlord_house_list_main, container, false);
        binding.setFragmentHandler(new MessageClickHandler(this));
        // The listener registered here is removed in onDestroy.
        registerReceiver();
        setupTabs();
        return binding.getRoot();
    }

    /**
     * 注册消息监听
     */
    private void registerReceiver() {
        eventReceiver = new EventReceiver();
        MessageDispatcher.getInstance().addListener(eventReceiver);
    }

    /**
     * 消息回调
     */
    private void onEvent(String event) {
        // Null events are ignored, and events not listed below fall through the switch with no
        // effect.
        if (event == null) {
            return;
        }
        switch (event) {
            case "ACTION_EVICTION_TENANT":// 驱逐租客成功
                reloadData();
                break;
            case "ACTION_CANCLE_AGIN_SIGN":// 取消续签
            case "ACTION_SIGN_AGIN_BYRENTER":// 续签同意
                refreshAfterRenewal();
                break;
            case "ACTION_LOAD_BATCH_HOUSELIST_SUCCESS":// 加载批次房源成功
                reloadData();
                break;
            case "ACTION_PUBLISH_HOUSE_SUCCESS":
            case "ACTION_DELETE_HOUSE": // 房源删除
            case "ACTION_REFRESH_ONOFF_LINE":// 上线或下线成功
                refreshAfterHouseChange();
                break;
            case "ACTION_UNSIGN_HOUSE_CONTRACT": // 房源合同解约
            case "ACTION_CONTRACT_UNSIGN_TO_WAIT":// 房源撤合同回到待签约
                refreshAfterUnsign();
                break;
            case "ACTION_GET_MESSAGE_SUCCESS": // 获取消息列表成功
                updateMessageBadge();
                break;
        }
    }

    // 续签状态变化后刷新相关列表
    private void refreshAfterRenewal() {
        // Only the visible page reloads now. Off-screen pages get a flag and reload when next
        // shown. Exceptions are caught so that a failed cast or a missing page cannot break event
        // delivery.
        try {
            int currentItem = binding.viewPager.getCurrentItem();
            // The casts assume isHouseMode() matches the fragment family that setupTabs put into
            // pages.
            if (UserDao.getInstance(getActivity()).isHouseMode()) {
                for (int i = 0; i < pages.size(); i++) {
                    HouseListBaseFragment fragment = (HouseListBaseFragment) pages.get(i);
                    if (fragment instanceof NoSignedHouseSectionFragment || fragment instanceof EmptyHouseFragment) {
                        if (currentItem == i) {
                            fragment.refreshList();
                        } else {
                            fragment.setPendingRefresh(true);
                        }
                    }
                }
            } else {
                for (int i = 0; i < pages.size(); i++) {
                    RenterHouseListFragment fragment = (RenterHouseListFragment) pages.get(i);
                    if (fragment instanceof HouseListFragment2 || fragment instanceof NoSignedHouseFragment) {
                        if (currentItem == i) {
                            fragment.onLazyLoad();
                        } else {
                            fragment.setNeedReload(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 房源发布、删除或上下线后刷新相关列表
    private void refreshAfterHouseChange() {
        try {
            int currentItem = binding.viewPager.getCurrentItem();
            if (UserDao.getInstance(getActivity()).isHouseMode()) {
                for (int i = 0; i < pages.size(); i++) {
                    HouseListBaseFragment fragment = (HouseListBaseFragment) pages.get(i);
                    // The empty-house page is refreshed both here and after renewal events.
                    if (fragment instanceof UnpublishedHouseSectionFragment || fragment instanceof EmptyHouseFragment) {
                        if (currentItem == i) {
                            fragment.refreshList();
                        } else {
                            fragment.setPendingRefresh(true);
                        }
                    }
                }
            } else {
                for (int i = 0; i < pages.size(); i++) {
                    RenterHouseListFragment fragment = (RenterHouseListFragment) pages.get(i);
                    if (fragment instanceof HouseListFragment2 || fragment instanceof UnpublishedHouseFragment) {
                        if (currentItem == i) {
                            fragment.onLazyLoad();
                        } else {
                            fragment.setNeedReload(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 解约后刷新除未签约列表外的其他列表
    private void refreshAfterUnsign() {
        try {
            int currentItem = binding.viewPager.getCurrentItem();
            if (UserDao.getInstance(getActivity()).isHouseMode()) {
                for (int i = 0; i < pages.size(); i++) {
                    HouseListBaseFragment fragment = (HouseListBaseFragment) pages.get(i);
                    // Every tab except the unsigned list is refreshed.
                    if (!(fragment instanceof NoSignedHouseSectionFragment)) {
                        if (currentItem == i) {
                            fragment.refreshList();
                        } else {
                            fragment.setPendingRefresh(true);
                        }
                    }
                }
            } else {
                for (int i = 0; i < pages.size(); i++) {
                    RenterHouseListFragment fragment = (RenterHouseListFragment) pages.get(i);
                    if (!(fragment instanceof NoSignedHouseFragment)) {
                        if (currentItem == i) {
                            fragment.onLazyLoad();
                        } else {
                            fragment.setNeedReload(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // A keyword search clears the tag filter, and setTagType clears the keyword, so only one
        // of the two filters is active at a time.
        this.tagType = 0;
        reloadData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        try {
            if (UserDao.getInstance(getActivity()).isHouseMode()) {
                int currentItem = binding.viewPager.getCurrentItem();
                // Forwards visibility to the current page so it can act on a pending refresh.
                HouseListBaseFragment fragment = (HouseListBaseFragment) pages.get(currentItem);
                fragment.onVisible();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
        this.keyword = null;
        reloadData();
    }

    public void reloadData() {
        try {
            if (UserDao.getInstance(getActivity()).isHouseMode()) {
                reloadLandlordTabs();
            } else {
                reloadTenantTabs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reloadLandlordTabs() {
        // Every page is flagged first, then the current page loads at once.
        for (int i = 0; i < pages.size(); i++) {
            HouseListBaseFragment fragment = (HouseListBaseFragment) pages.get(i);
            fragment.setPendingRefresh(true);
        }

        HouseListBaseFragment fragment = (HouseListBaseFragment) pages.get(binding.viewPager.getCurrentItem());
        // If a swipe refresh is already in progress, onRefresh reloads without toggling the
        // spinner again.
        if (fragment.isRefreshing()) {
            fragment.onRefresh();
        } else {
            fragment.refreshList();
        }
    }

    private void reloadTenantTabs() {
        for (int i = 0; i < pages.size(); i++) {
            RenterHouseListFragment fragment = (RenterHouseListFragment) pages.get(i);
            fragment.setNeedReload(true);
        }

        ((RenterHouseListFragment) pages.get(binding.viewPager.getCurrentItem())).onLazyLoad();
    }

    private void updateMessageBadge() {
        // The badge is updated only for personal renters hosted in HouseMainActivity.
        if (getActivity() instanceof HouseMainActivity) {
            HouseMainActivity activity = (HouseMainActivity) getActivity();
            if (UserDao.getInstance(getActivity()).isPersonalRenter()) {
                int unreadMessageCount = activity.unreadMessageCount;
                // Zero hides the label, and counts above 99 are capped. For example, 42 shows "42"
                // and 150 shows "99+".
                if (unreadMessageCount == 0) {
                    binding.unreadLabel.setVisibility(View.GONE);
                } else {
                    binding.unreadLabel.setVisibility(View.VISIBLE);

                    if (unreadMessageCount > 99) {
                        binding.unreadLabel.setText("99+");
                    } else {
                        binding.unreadLabel.setText(String.valueOf(unreadMessageCount));
                    }
                }
            }
        }
    }

    /**
     * 初始化tabs
     */
    private void setupTabs() {
        // Professional landlords get four tabs, and house_mode 2 picks the non-sectioned
        // fragments. Other users get three tabs and a visible fragmentContainer.
        user = UserDao.getInstance(getActivity()).loadUser();
        // 是否是专业房东
        if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
            binding.tabLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            binding.fragmentContainer.setVisibility(View.GONE);
            if (user.renter_config.house_mode == 2) {
                pages.put(0, HouseListFragment2.newInstance());
                pages.put(1, UnpublishedHouseFragment.newInstance());
                pages.put(2, NoSignedHouseFragment.newInstance());
                pages.put(3, UnderContractHouseFragment.newInstance());
            } else {
                pages.put(0, EmptyHouseFragment.newInstance());
                pages.put(1, UnpublishedHouseSectionFragment.newInstance());
                pages.put(2, NoSignedHouseSectionFragment.newInstance());
                pages.put(3, UnderContractHouseSectionFragment.newInstance());
            }
        } else {
            pages.put(0, UnpublishedHouseFragment.newInstance());
            pages.put(1, NoSignedHouseFragment.newInstance());
            pages.put(2, UnderContractHouseFragment.newInstance());

            binding.fragmentContainer.setVisibility(View.VISIBLE);
        }
        // A limit equal to the page count keeps every page alive, so off-screen fragments keep
        // their refresh flags instead of being recreated.
        binding.viewPager.setOffscreenPageLimit(pages.size());
        binding.viewPager.setPagingEnabled(false);
        binding.viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), pages));
        // This creates one tab per adapter page. setupTabLayout depends on those tabs already
        // existing.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupTabLayout();
    }

    /**
     * tab item (choose select color)
     */
    private void setupTabLayout() {
        // The selected state of tab_text drives its colour. The listener assumes every tab has the
        // custom view set below.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                View textView = view.findViewById(R.id.tab_text);
                textView.setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                View textView = view.findViewById(R.id.tab_text);
                textView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        for (int i = 0; i < pages.size(); i++) {
            TabLayout.Tab tabItem = binding.tabLayout.getTabAt(i);
            tabItem.setCustomView(R.layout.tab_item);
            // Tab 0 was selected before this listener existed, so its text is marked selected by
            // hand.
            if (i == 0) {
                View view = tabItem.getCustomView();
                View textView = view.findViewById(R.id.tab_text);
                textView.setSelected(true);
            }
            View tabItemView = tabItem.getCustomView();
            TextView tabItemTitle = (TextView) tabItemView.findViewById(R.id.tab_text);
            // Non-professional users have no first page, so their titles start one name later. For
            // example, tab 0 shows filterStatusNames[1].
            if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
                tabItemTitle.setText(HouseConstants.filterStatusNames[i]);
            }else{
                tabItemTitle.setText(HouseConstants.filterStatusNames[i + 1]);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in registerReceiver.
        MessageDispatcher.getInstance().removeListener(eventReceiver);
    }

    // 消息监听
    private class EventReceiver extends MessageListener {
        @Override
        public void onMessage(String event) {
            HouseListFragment3.this.onEvent(event);
        }
    }

    /**
     * Bound to the layout as the fragment handler. A click opens MessageActivity.
     */
    public static class MessageClickHandler {
        private HouseListFragment3 fragment;

        public MessageClickHandler(HouseListFragment3 fragment) {
            this.fragment = fragment;
        }

        public void onMessageClick(View view) {
            Intent intent = new Intent(fragment.getActivity(), MessageActivity.class);
            fragment.startActivity(intent);
        }
    }


}
