/*
 * Runs the app's main screen, a ViewPager of tab fragments whose set depends on the stored user's
 * renter_type, with bottom tab views, a title bar and popups. onCreate runs initData, which loads
 * the user and builds the fragments, title bar and tabs, then checks for updates, loads the house
 * batch list and registers for dispatched messages. The selected tab is kept both in the
 * activity's currentTab and in the bound DataHandler, which is saved to and restored from the
 * instance state bundle; updateSelectedTab syncs the two and the views. Two signed requests feed
 * the screen: a house batch list that sets currentHouse and can open a filter popup, and message
 * counts that set the badge and the server-time calendar day.
 */
package com.bralemex.landlord.android.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.zxing.DisplayUtil;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.HouseMainBinding;
import com.bralemex.landlord.android.manager.UpdateChecker;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.model.BatchHouseEntity;
import com.bralemex.landlord.android.model.MessageCountBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.UserType;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.permission.PermissionManager;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.base.FragmentAdapter;
import com.bralemex.landlord.android.ui.calendar.CalenderActivity;
import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity;
import com.bralemex.landlord.android.ui.house.SearchHouseActivity;
import com.bralemex.landlord.android.ui.house.WebLoginActivity;
import com.bralemex.landlord.android.ui.house.adapter.BatchHouseAdapter;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.house.fragment.AllHouseManageFragment;
import com.bralemex.landlord.android.ui.house.fragment.FinancialFragment;
import com.bralemex.landlord.android.ui.house.fragment.HouseListFragment3;
import com.bralemex.landlord.android.ui.message.MessageActivity;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordActivity;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordAuditActivity;
import com.bralemex.landlord.android.ui.personal.MyRentAccountActivity;
import com.bralemex.landlord.android.ui.personal.config.MineFragment;
import com.bralemex.landlord.android.ui.signed.MyDialogActivity;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.view.PublishDialog;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.parceler.Parcel;
import org.parceler.Parcels;

import permissions.dispatcher.PermissionRequest;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * initData uses binding and dataHandler, so initBinding must have set them before onCreate's own
 * work runs.
 */
public class HouseMainActivity extends BaseActivity {

    private HouseMainBinding binding;
    /**
     * Keyed by tab position. A LANDLORD_PROFESSION user gets 0 to 3 (financial, house list,
     * all-house manage, mine); any other user gets 0 and 1 (house list, mine). setupFragments
     * rebuilds it.
     */
    private SparseArray<Fragment> tabFragments = new SparseArray<>();
    /**
     * updateSelectedTab indexes this with currentTab, so it needs an entry for every tab position
     * in use.
     */
    private String[] tabTitles;
    private UserEntity user;
    /**
     * The house whose name shows in the title on tab 1. It is set from the batch list or by a pick
     * in the popup, and it is null when the server returns an empty batch list.
     */
    public BatchHouseEntity currentHouse;
    private BatchHouseAdapter batchAdapter;
    private ListView filterListView;
    private PublishDialog addMenu;
    private PopupWindow filterPopup;
    private View filterPopupView;
    /**
     * Main-looper handler for the delayed permission guide. onPause drops every pending post.
     */
    private Handler handler;
    /**
     * Starts at -1 so it never equals dataHandler.currentTab on the first updateSelectedTab call.
     * That call then turns -1 into the tab stored in dataHandler and applies it.
     */
    private int currentTab = -1;//当前选中：0 A 1 B 2 D 3 E
    private PageClickHandler pageClickHandler;
    private DataHandler dataHandler;
    /**
     * Day of month taken from the last server time. It stays 0 until a message count response
     * arrives, and refreshCalendarBadge shows nothing while it is 0.
     */
    private int serverDayOfMonth;
    /**
     * Server time in milliseconds, from the server's seconds times 1000. onClickCalendar does
     * nothing while it is still 0.
     */
    private long serverTimeMillis;
    public int selectedHouseIndex = 0;//选中房源索引，列表中找不到currentHouse时为-1
    public ArrayList<BatchHouseEntity> houseBatchList = new ArrayList<>();
    public int unreadMessageCount;
    /**
     * Lets only one house count request run at a time. Both the result handler and onError clear
     * it.
     */
    private boolean requestingHouseCount = false;
    private MessageListener eventListener;

    @Override
    protected void initBinding(ViewGroup root, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_house_main, root, true);
        // Restores the tab and UI config saved by onSaveInstanceState. With no saved state it
        // starts fresh on tab 0.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
        pageClickHandler = new PageClickHandler(this);
        binding.setCallbacks(pageClickHandler);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Stores the root layout height once in a shared static. 0 means it has not been measured
        // yet, so a later focus change tries again.
        if (DisplayUtil.contentHeight == 0) {
            DisplayUtil.contentHeight = binding.rootLayout.getHeight();
        }
    }

    @Override
    public BaseDataHandler.UIConfig getUiConfig() {
        // Backed by the DataHandler's ObservableField, so title and button changes made through it
        // are saved with the instance state.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(getMainLooper());
        // initData must run first: it loads the user and builds the fragments that the batch load
        // and later callbacks use.
        initData();
        checkUpdate();
        loadHouseBatch(false);
        registerEventListener();
    }

    private void registerEventListener() {

        // Kept in a field so that onDestroy can remove this same instance from the shared
        // dispatcher.
        eventListener = new ActionListener();
        MessageDispatcher.getInstance().addListener(eventListener);
    }

    private class ActionListener extends MessageListener {

        @Override
        public void onMessage(String action) {
            // A login success message sends the screen back to tab 0.
            if (action.equals("ACTION_LOGIN_SASS_SUCCESS")) {
                resetToFirstTab();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageDispatcher.getInstance().removeListener(eventListener);
    }

    /**
     * Opens a dialog activity with the blacklist text when pushes are not suppressed and the user
     * has a non-empty tips_black_message. A null tips object counts as empty.
     */
    private void showBlacklistMessage() {
        if (!HouseConstants.pushSuppressed) {
            if (user != null && !LandlordUtils.isEmptyString(user.tips == null ? "" : user.tips.tips_black_message)) {
                Intent intent = new Intent(this, MyDialogActivity.class);
                intent.putExtra("EXTRA_BLACKLISTMSG", user.tips.tips_black_message);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    private void checkUpdate() {
        //初始化UpdateChecker
        UpdateChecker updateChecker = UpdateChecker.getInstance();
        updateChecker.checkUpdate(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle written here is what DataHandler.create reads back on recreation.
        if (dataHandler != null) {
            dataHandler.save(outState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessageCount();
        showPermissionGuide();
        showBlacklistMessage();

        // Relies on tab 0 being the FinancialFragment, which setupFragments puts there for
        // LANDLORD_PROFESSION users.
        if (!UserDao.getInstance(this).isPersonalRenter()) {
            FinancialFragment finacial = (FinancialFragment) tabFragments.get(0);
            finacial.updateSaasLoginVisibility();
        }
    }

    public void showPermissionGuide() {
        // Waits 800 ms before running the guide. Leaving the screen before then cancels it,
        // because onPause clears the handler.
        if (PermissionManager.getInstance().anyDenied(PermissionManager.getRequiredPermissions())) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PermissionGuide.checkAndRequest(HouseMainActivity.this);
                }
            }, 800);
        }
    }

    public void onPermissionsGranted() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionGuide, which reads the grant results for this request
        // code.
        PermissionGuide.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onPermissionsDenied() {

    }

    void onPermissionsNeverAskAgain() {

    }

    void showPermissionRationale(PermissionRequest request) {
        // Goes on with the request without showing any rationale.
        request.proceed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Order matters. The user must be loaded before tabTitles and the fragments, the fragments
     * must exist before updateSelectedTab calls onShownAsTab on one, and the title step uses the
     * tab chosen there.
     */
    private void initData() {
        user = UserDao.getInstance(this).loadUser();
        tabTitles = HouseConstants.landlordRoleNames(user.renter_type);
        setupFragments();
        setupTitleBar();
        updateBottomTabs();
        updateSelectedTab();
        updateTitleWithHouse();
    }

    private void setupFragments() {
        tabFragments.clear();
        if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
            tabFragments.put(0, FinancialFragment.newInstance());
            tabFragments.put(1, HouseListFragment3.newInstance(0));
            tabFragments.put(2, AllHouseManageFragment.newInstance());
            tabFragments.put(3, MineFragment.newInstance());
        } else {
            tabFragments.put(0, HouseListFragment3.newInstance(0));
            tabFragments.put(1, MineFragment.newInstance());
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        binding.viewPager.setAdapter(new FragmentAdapter(fragmentManager, tabFragments));
        // Sets the offscreen limit to the tab count so that no tab page is torn down when
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(tabFragments.size());
    }

    private void setupTitleBar() {

        setTitleBarMode(9);
        // Only professional landlords get the search icon and a visible title. onClickRightButton1
        // checks the same condition.
        if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
            setRightIcon(R.drawable.search_icon);
            getUiConfig().setShowTitle(true);
        } else {
            getUiConfig().setShowTitle(false);
        }
        setLeftIcon(R.mipmap.icon_messages);
    }

    @Override
    public void onClickRightButton1() {
        if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
            startActivity(new Intent(this, SearchHouseActivity.class));
        }
    }

    @Override
    public void onClickCalendar() {
        super.onClickCalendar();
        // Needs a server time from loadMessageCount first. The calendar gets it in milliseconds
        // under EXTRA_INT_ID.
        if (serverTimeMillis > 0) {
            Intent intent = new Intent(this, CalenderActivity.class);
            intent.putExtra("EXTRA_INT_ID", serverTimeMillis);
            startActivity(intent);
        }
    }

    private void updateBottomTabs() {
        // Personal renters get no A or D tab.
        if (UserDao.getInstance(this).isPersonalRenter()) {
            binding.textViewATab.setVisibility(View.GONE);
            binding.textViewDTab.setVisibility(View.GONE);
        } else {
            binding.textViewATab.setVisibility(View.VISIBLE);
            binding.textViewDTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the title's compound drawables and selects tab 0. It does nothing when tab 0 is
     * already current.
     */
    private void resetToFirstTab() {
        if (currentTab != 0) {
            getTitleView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            currentTab = 0;
            updateSelectedTab();
        }
    }

    public void showBindAccountDialog() {
        DialogHelper.showTipsDialog(this, "绑定收租账户", "您还未绑定收租账户\n现在就去完成？", "取消", "确定", new DialogHelper.ReleaseDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onClickConfirm() {
                Intent intent = new Intent(HouseMainActivity.this, MyRentAccountActivity.class);
                startActivity(intent);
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

    /**
     * Routes by role and auth_status. Professionals always open certification. Other users with
     * auth_status 0 must first have a non-empty bound account; status 2 shows a refusal toast,
     * status 3 opens the audit screen, and any other status does nothing.
     */
    public void onCertificationClick() {
        if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
            Intent intent = new Intent(this, CertificationLandlordActivity.class);
            startActivity(intent);
        } else if (user.auth_status == 0) {
            // Reads the user again from storage instead of the cached field, so an account bound
            // since the screen loaded is counted.
            UserEntity tmpuser = UserDao.getInstance(this).loadUser();
            if (tmpuser.account != null && tmpuser.account.account != null && !"".equals(tmpuser.account.account)) {
                Intent intent = new Intent(this, CertificationLandlordActivity.class);
                startActivity(intent);
            } else {
                showBindAccountDialog();
            }
        } else if (user.auth_status == 2) {
            ToastUtils2.showToast("未通过认证,不可再次认证");
        } else if (user.auth_status == 3) {
            Intent intent = new Intent(this, CertificationLandlordAuditActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The rent (B) tab is position 1 for professionals and 0 for other users, who also have the
     * title hidden on it.
     */
    public void onRentTabClick() {
        if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
            currentTab = 1;
        } else {
            currentTab = 0;
            getUiConfig().setShowTitle(false);
        }
        updateSelectedTab();
        updateTitleWithHouse();
    }

    @Override
    protected void onClickTitle() {
        super.onClickTitle();
        // A title tap loads the batch list only in house mode, on tab 1, and when no batch request
        // is already running. The popup opens once the fresh list arrives.
        if (UserDao.getInstance(this).isHouseMode() && currentTab == 1 && !requestingHouseCount) {
            loadHouseBatch(true);
        }
    }

    /**
     * Builds the house filter popup on the first call and reuses it after that, refreshing the
     * adapter on later calls. It then sizes and centers the popup under the title and dims the
     * window.
     */
    void showBatchPopup() {
        setRightTitle(null, R.drawable.btn_arrowup_open);
        // -1 means currentHouse was not found in the list, and an index past the end can be left
        // over after the list shrank. Both fall back to the first entry: index 6 with 4 houses
        // becomes 0.
        if (selectedHouseIndex == -1 || selectedHouseIndex >= CommonUtils.sizeOf(houseBatchList)) {
            selectedHouseIndex = 0;
        }
        if (filterPopup == null) {
            filterPopupView = View.inflate(this, R.layout.popup_filter_batch_list, null);
            filterListView = (ListView) filterPopupView.findViewById(R.id.listView);
            batchAdapter = new BatchHouseAdapter(this, houseBatchList, selectedHouseIndex);
            filterListView.setAdapter(batchAdapter);

            filterPopup = new PopupWindow(filterPopupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
            // Gives the popup a background, which PopupWindow needs on older Android versions for
            // an outside touch to dismiss it.
            filterPopup.setBackgroundDrawable(new BitmapDrawable());

            filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Picking the house already selected at the same index only dismisses the
                    // popup. Any other pick updates currentHouse, turns pushEnabled on, updates
                    // the title and reloads the current tab's list, which the cast expects to be
                    // the tab-1 HouseListFragment3.
                    if (position < CommonUtils.sizeOf(houseBatchList)) {
                        if (currentHouse == null || !currentHouse.house_id.equals(houseBatchList.get(position).house_id)
                                || selectedHouseIndex != position) {
                            selectedHouseIndex = position;
                            HouseConstants.pushEnabled = true;
                            currentHouse = houseBatchList.get(position);
                            updateTitleWithHouse();
                            ((HouseListFragment3) tabFragments.get(currentTab)).reloadData();
                        }
                    }
                    // Dismisses on every click, including a position past the end of the list.
                    filterPopup.dismiss();
                }
            });
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resets the arrow and the window alpha whenever the popup closes, however it
                    // was closed.
                    setRightTitle(null, R.drawable.btn_arrowdown_off);
                    setWindowAlpha(1.0f);
                }
            });
        } else {
            //更新batchAdapter
            batchAdapter.updateHouses(houseBatchList, selectedHouseIndex);
        }
        // Five or more houses cap the list at 200dp tall so that it scrolls.
        if (CommonUtils.sizeOf(houseBatchList) >= 5) {
            filterListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 200)));
        }
        // measure(0, 0) measures in UNSPECIFIED mode both ways, which gives the popup's natural
        // width for centering. With a 400px title and a 240px popup, x_offset is 200 - 120 = 80.
        filterPopupView.measure(0, 0);
        int x_offset = getTitleView().getWidth() / 2 - filterPopupView.getMeasuredWidth() / 2;
        // Lifts the popup 10px so it overlaps the title's bottom edge.
        filterPopup.showAsDropDown(getTitleView(), x_offset, -10);
        setWindowAlpha(0.4f);
    }

    /**
     * Sets the alpha of the whole activity window: 0.4 while the popup shows and 1.0 after it
     * closes.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    private void updateTitleWithHouse() {
        // The title changes only in house mode on tab 1. Elsewhere it is left as it is.
        if (UserDao.getInstance(this).isHouseMode() && currentTab == 1) {
            if (currentHouse != null) {
                setRightTitle(currentHouse.house_name, R.drawable.btn_arrowdown_off);
            } else {
                setRightTitle("房务", 0);
            }
        }
    }

    /**
     * Fetches the house batch list with a signed request. showPopup is true when a title tap wants
     * the popup after loading, and false for the background load from onCreate.
     */
    public void loadHouseBatch(final boolean showPopup) {
        // Returns before setting the flag, so requestingHouseCount is never left set by a call
        // that sent nothing.
        if (requestingHouseCount || !UserDao.getInstance(this).isHouseMode()) {
            return;
        }
        requestingHouseCount = true;
        ArrayMap<String, String> queryParams = new ArrayMap<String, String>();
        UserEntity userEntity = UserDao.getInstance(this).loadUser();
        // A missing user sends a null token, which is still signed.
        String token = userEntity == null ? null : userEntity.token;
        queryParams.put("token", token);
        // The timestamp is in seconds and is both signed and sent, so the two values match.
        long currentDate = System.currentTimeMillis() / 1000;
        String sign = RequestSigner.signParams(queryParams, currentDate);

        ApiClient.getRestService().getHouseCount(sign, token, currentDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        requestingHouseCount = false;
                    }

                    @Override
                    public void onNext(Object requestResult) {
                        // The raw Subscriber passes an Object, which is cast to the expected
                        // result type here.
                        handleResult((RequestResult) requestResult);
                    }

                    public void handleResult(RequestResult<RequestListResult<BatchHouseEntity>> houseBatch) {
                        requestingHouseCount = false;
                        // Nothing below runs, the popup included, when handleResponse returns
                        // true.
                        if (!ApiClient.handleResponse(HouseMainActivity.this, houseBatch)) {
                            if (houseBatch.data != null) {
                                houseBatchList.clear();
                                // An empty list clears currentHouse. The tab-1 list reloads right
                                // away unless this load was for the popup.
                                if (CommonUtils.isEmpty(houseBatch.data.batch_list)) {
                                    currentHouse = null;
                                    if (currentTab == 1 && !showPopup) {
                                        ((HouseListFragment3) tabFragments.get(currentTab)).reloadData();
                                    }
                                } else {//更新数据
                                    houseBatchList.addAll(houseBatch.data.batch_list);
                                    // Finds currentHouse by house_id in the new list. The loop
                                    // does not break, so with duplicate ids the last match wins: a
                                    // match at positions 1 and 3 gives 3.
                                    int selectedIndex = -1;
                                    if (currentHouse != null) {
                                        for (int i = 0; i < houseBatchList.size(); i++) {
                                            if (houseBatchList.get(i).house_id.equals(currentHouse.house_id)) {
                                                selectedIndex = i;
                                            }
                                        }
                                    }
                                    selectedHouseIndex = selectedIndex;
                                    // When the old house is gone, or there was none, the first
                                    // house becomes current while selectedHouseIndex stays -1.
                                    // showBatchPopup later maps that -1 to 0.
                                    if (selectedHouseIndex == -1) {
                                        currentHouse = houseBatchList.get(0);
                                        if (currentTab == 1 && !showPopup) {
                                            ((HouseListFragment3) tabFragments.get(currentTab)).reloadData();
                                        }
                                    }
                                    // A popup load leaves the title alone, because a pick in the
                                    // popup updates it.
                                    if (!showPopup) {
                                        updateTitleWithHouse();
                                    }
                                }
                            }
                            // The popup opens only while the house list tab is still selected and
                            // there is a house to show.
                            if (showPopup && currentTab == 1 && currentHouse != null && !CommonUtils.isEmpty(houseBatchList)) {
                                showBatchPopup();
                            }
                        }
                    }

                });
    }


    /**
     * Applies currentTab to the pager, the bottom tab selection, the title, the right button and
     * the calendar badge, and tells the shown fragment it is now the current tab. It does nothing
     * when currentTab already equals the tab stored in dataHandler.
     */
    private void updateSelectedTab() {
        if (currentTab != dataHandler.currentTab) {
            if (currentTab == -1) {
                currentTab = dataHandler.currentTab;
            }
            dataHandler.currentTab = currentTab;
            binding.viewPager.setCurrentItem(currentTab, false);
            // Professionals map positions 0 to 3 onto tabs A, B, D and E. Other users map 0 to B
            // and 1 to E, matching setupFragments.
            if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
                binding.textViewATab.setSelected(currentTab == 0);
                binding.textViewBTab.setSelected(currentTab == 1);
                binding.textViewDTab.setSelected(currentTab == 2);
                binding.textViewETab.setSelected(currentTab == 3);

                // The search button shows only on the house list tab.
                getUiConfig().setShowRightButton1(currentTab == 1);
            } else {
                binding.textViewBTab.setSelected(currentTab == 0);
                binding.textViewETab.setSelected(currentTab == 1);
            }
            // The title comes from tabTitles at the same index as the page.
            getUiConfig().setTitle(tabTitles[currentTab]);
            ((BaseFragment) tabFragments.get(currentTab)).onShownAsTab();
            refreshCalendarBadge();
        }

    }

    @Override
    protected void onMessageClick() {
        Intent intent = new Intent(this, MessageActivity.class);
        startActivity(intent);
    }

    /**
     * 加载消息数量
     */
    void loadMessageCount() {
        // Signed the same way as loadHouseBatch, but through a Retrofit callback. A failure is
        // ignored and leaves the badge and server time as they were.
        ArrayMap<String, String> queryParams = new ArrayMap<String, String>();
        final UserEntity userEntity = UserDao.getInstance(this).loadUser();
        String token = userEntity == null ? null : userEntity.token;
        queryParams.put("token", token);
        long time = System.currentTimeMillis() / 1000;
        String sign = RequestSigner.signParams(queryParams, time);
        ApiClient.getRestService().messageCountRenterApp(token, time, sign, new retrofit.Callback<RequestResult<MessageCountBean>>() {
            @Override
            public void success(RequestResult<MessageCountBean> messageCountBeanRequestResult, Response response) {
                handleMessageCount(messageCountBeanRequestResult, response);
            }

            @Override
            public void failure(RetrofitError error) {

            }

            public void handleMessageCount(RequestResult<MessageCountBean> result, Response response) {
                if (!ApiClient.handleResponse(HouseMainActivity.this, result)) {
                    // server_time is in seconds, and 1000L makes the product a long: 86,400
                    // becomes 86,400,000 ms.
                    serverTimeMillis = result.server_time * 1000L;
                    updateDayFromServerTime();

                    MessageCountBean value = result.data;

                    if (value != null) {
                        // The unread total is the sum of four counts: 2 system + 0 meet + 1 house
                        // + 3 bill = 6. A response with no data gives 0.
                        unreadMessageCount = value.getSys_count() + value.getMeet_count() + value.getHouse_count() + value.getBill_count();
                    } else {
                        unreadMessageCount = 0;
                    }
                    setBadgeNumber(unreadMessageCount);
                    // Only non-professional users broadcast the success message.
                    if (userEntity.renter_type != UserType.LANDLORD_PROFESSION.getValue()) {
                        MessageDispatcher.getInstance().dispatch("ACTION_GET_MESSAGE_SUCCESS");
                    }
                }
            }
        });
    }

    /**
     * Takes the day of month in the device's default time zone. Nothing changes unless the server
     * time is positive.
     */
    private void updateDayFromServerTime() {
        if (serverTimeMillis > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(serverTimeMillis);
            serverDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            refreshCalendarBadge();
        }
    }

    private void refreshCalendarBadge() {
        // Reads the user again on every call and overwrites the cached user field.
        user = UserDao.getInstance(this).loadUser();
        if (user != null && user.renter_type == UserType.LANDLORD_PROFESSION.getValue() && serverDayOfMonth > 0) {
            // Only professionals with a known day get the calendar day, with true passed on tab 0
            // and false on every other tab.
            if (currentTab == 0) {
                showCalendarDay(true, serverDayOfMonth);
            } else {
                showCalendarDay(false, serverDayOfMonth);
            }
        }
    }

    /**
     * Bound to the layout as its callbacks. Each method takes the clicked View, ignores it and
     * acts on the activity.
     */
    public class PageClickHandler extends ActivityHolder {

        HouseMainActivity mainActivity;

        public PageClickHandler(HouseMainActivity activity) {
            super(activity);
            mainActivity = activity;
        }

        public void onHomeTabClick(View view) {
            resetToFirstTab();
        }

        public void onRentTabClick(View view) {
            HouseMainActivity.this.onRentTabClick();
        }

        /**
         * The publish menu is built once and reused. Each of its three actions dismisses it after
         * acting.
         */
        public void onAddClick(View view) {
            if (addMenu == null) {
                addMenu = new PublishDialog(mainActivity);
                addMenu.setPublishHouseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发布房源
                        startActivity(new Intent(mainActivity, ReleaseHouseActivity.class));
                        addMenu.dismiss();
                    }
                });
                addMenu.setApplyProfessionalListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //申请成为房东
                        onCertificationClick();
                        addMenu.dismiss();
                    }
                });
                addMenu.setSweepLoginListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //扫码登录
                        startActivity(new Intent(mainActivity, WebLoginActivity.class));
                        overridePendingTransition(R.anim.push_bottom_in, R.anim.exit_anim_fade);
                        addMenu.dismiss();
                    }
                });
            }
            addMenu.show();
        }

        public void onSecondTabClick(View view) {
            // Clears the title drawables the same way resetToFirstTab does, then selects position
            // 2, the third page of the four-tab layout.
            getTitleView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            currentTab = 2;
            updateSelectedTab();
        }

        public void onThirdTabClick(View view) {
            getTitleView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The E tab is the last page: position 3 for professionals and 1 for other users, who
            // also get the title shown.
            if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
                currentTab = 3;
            } else {
                currentTab = 1;
                getUiConfig().setShowTitle(true);
            }
            updateSelectedTab();
        }

    }

    /**
     * Parceler model holding the selected tab plus the inherited uiConfig. Both travel through
     * instance state by way of the wrapper class.
     */
    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public int currentTab = 0;//当前选中：0 A 1 B 2 D 3 E

        /**
         * Reads the wrapper stored under SAVED_STATE_DATA_HANDLER. A null bundle, or an unwrap
         * that yields null, gives a fresh handler on tab 0.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return handler == null ? new DataHandler() : handler;
        }
    }


}
