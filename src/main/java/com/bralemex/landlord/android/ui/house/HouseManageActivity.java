/*
 * Shows one rented room's lease status and the actions a landlord can take on it. loadIntentData
 * takes house, floor, room and contract ids from one of three intent extras, then calls
 * requestHouseInfo. Its signed request, on success, stores serverTime and signingHouseInfo and
 * calls bindHouseInfo. bindHouseInfo copies the flags into the observable DataHandler and sets the
 * date, day-count and progress views. ClickHandler's layout-bound actions do nothing until
 * signingHouseInfo is loaded, and most also need signingStatus to be true. Pull-to-refresh and
 * onRestart run the same request again without the full-screen loading state.
 */
package com.bralemex.landlord.android.ui.house;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.HouseManageActivityBinding;
import com.bralemex.landlord.android.model.ConcentrateEntity;
import com.bralemex.landlord.android.model.Push;
import com.bralemex.landlord.android.model.RenterHouseInfo;
import com.bralemex.landlord.android.model.SigningHouseInfoBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.bill.BillListActivity;
import com.bralemex.landlord.android.ui.bill.CollectRentListActivity;
import com.bralemex.landlord.android.ui.bill.HouseContractListActivity;
import com.bralemex.landlord.android.ui.bill.PayRentListActivity;
import com.bralemex.landlord.android.ui.personal.GrantWebViewActivity;
import com.bralemex.landlord.android.ui.personal.LandlordFinanceActivity;
import com.bralemex.landlord.android.ui.personal.authorization.AuthorizationChecker;
import com.bralemex.landlord.android.ui.signed.PayRentInfoActivity;
import com.bralemex.landlord.android.ui.signed.RenewContractActivity;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.DateUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 房间管理
 */
public class HouseManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds only the most recent house-info request; onDestroy removes this one from the base
     * class's tracking.
     */
    private Subscription subscription;
    private HouseManageActivityBinding binding;
    private DataHandler dataHandler;
    private Push push;
    private String houseId;
    private String floorId;
    private String roomId;
    private String contractId;
    private RenterHouseInfo renterHouseInfo;
    private SigningHouseInfoBean signingHouseInfo;
    /**
     * 1 means the room is tracked by pay-rent records and 0 means by contracts. bindHouseInfo
     * reduces every other server value to 0.
     */
    private int inputType;
    /**
     * Server clock in seconds from the last successful response, used as "today" when counting the
     * days left.
     */
    private long serverTime;
    /**
     * Day text colour from the layout, restored when more than 30 days remain.
     */
    private ColorStateList defaultDayColors;

    @Override
    protected void initBinding(ViewGroup contentView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_house_manage, contentView, true);
        // Captured before any colour change, so bindHouseInfo can put back the layout colour after
        // having shown red.
        defaultDayColors = binding.tvDay.getTextColors();
        // Must run before initTitle, because getUiConfig reads dataHandler.uiConfig.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setDataHandler(dataHandler);
        binding.setPresenter(new ClickHandler(this));
        initRefreshLayout();
        initTitle();
        // Issues the first request, so binding and dataHandler must already be set up here.
        loadIntentData();
        ActivityStack.getInstance().addToFinishList(this);
    }

    private void initRefreshLayout() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.red_main, R.color.color_0D7EBB, R.color.sesameblue);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Posted to the view's queue, so the spinner and the request start on a later UI-thread
        // pass rather than inside the caller. Passing false keeps the current content visible
        // while it loads.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
                requestHouseInfo(false);
            }
        });

    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    private void initTitle() {
        getUiConfig().setTitle("房间管理");
    }

    /**
     * Source priority: a Push extra wins. Otherwise EXTRA_TYPE 1 reads a ConcentrateEntity, and
     * any other value, including a missing extra (default 2), reads a RenterHouseInfo. If the
     * chosen extra is missing, the method returns without a request and the ids stay null.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        push = (Push) intent.getSerializableExtra("EXTRA_BEAN");
        if (push != null) {
            houseId = push.house_id;
            floorId = push.floor_id;
            roomId = push.room_id;
            contractId = push.contract_id;
        } else if (1 == intent.getIntExtra("EXTRA_TYPE", 2)) {
            ConcentrateEntity entity = (ConcentrateEntity) intent.getSerializableExtra("HOUSE_MANAGE_DATA");
            if (entity == null) {
                return;
            }
            houseId = entity.house_id;
            // Concatenating with "" turns the floor and room ids into strings, for example 5
            // becomes "5".
            floorId = entity.floor_id + "";
            roomId = entity.room_id + "";
            contractId = entity.contract_id;
        } else {
            renterHouseInfo = (RenterHouseInfo) intent.getSerializableExtra("HOUSE_MANAGE_DATA");
            if (renterHouseInfo == null) {
                return;
            }
            houseId = renterHouseInfo.house_id;
            floorId = renterHouseInfo.floor_id + "";
            roomId = renterHouseInfo.room_id + "";
            contractId = renterHouseInfo.contract_id;
        }
        requestHouseInfo(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen from any other activity reloads the room data.
        onRefresh();
    }

    /**
     * With firstLoadRequest true, the loading state is shown and llMain is hidden until
     * bindHouseInfo shows it again. Refreshes pass false so the old data stays on screen.
     */
    public void requestHouseInfo(boolean firstLoadRequest) {
        if (firstLoadRequest) {
            getUiConfig().setShowLoading(true);
            binding.llMain.setVisibility(View.GONE);
        }

        // These are the parameters covered by RequestSigner.signParams. The token is null when no
        // user is stored.
        ArrayMap<String, String> map = new ArrayMap<>();
        String token = null;
        UserEntity userEntity = UserDao.getInstance(HouseManageActivity.this).loadUser();
        if (userEntity != null) {
            token = userEntity.token;
        }

        // The same seconds value is sent as the time parameter and used to sign, so the signature
        // covers that exact timestamp.
        long time = System.currentTimeMillis() / 1000;
        map.put("house_id", houseId);
        map.put("floor_id", floorId);
        map.put("room_id", roomId);
        map.put("token", token);

        rx.Subscriber subscriber = new rx.Subscriber<RequestResult<SigningHouseInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUiConfig().setShowLoading(false);
                ToastUtils2.showToast(e.getMessage());
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(RequestResult<SigningHouseInfoBean> result) {
                binding.swipeRefreshLayout.setRefreshing(false);
                getUiConfig().setShowLoading(false);
                // When handleResponse returns true, the result is not stored or bound.
                if (ApiClient.handleResponse(HouseManageActivity.this, result)) {
                    return;
                }
                serverTime = result.server_time;   //获取服务器时间
                signingHouseInfo = result.data;
                bindHouseInfo();
            }
        };

        // The network call runs on the io scheduler, and the callbacks run on the main thread
        // because they touch views.
        subscription = ApiClient.getRestService().signingHouseInfo(houseId, floorId + "", roomId + "", token, time, RequestSigner.signParams(map, time))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscription(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeSubscription(subscription);
        ActivityStack.getInstance().removeFromFinishList(this);
    }

    /**
     * 绑定房间详情
     */
    private void bindHouseInfo() {
        // The main layout is shown even when data is null, so a failed or empty load still leaves
        // the screen visible.
        binding.llMain.setVisibility(View.VISIBLE);
        if (null == signingHouseInfo){
            dataHandler.signingStatus.set(false);
            // ObservableBoolean.set notifies only when the value changes, so notifyChange forces
            // the bound views to update even when signingStatus was already false.
            dataHandler.signingStatus.notifyChange();
            return;
        }

        dataHandler.isRentRedDot.set(signingHouseInfo.tips_collect_rents==1);//1显示红点 / 0不显示
        dataHandler.isReletRedDot.set(signingHouseInfo.tips_contract_renewal==1);//1显示红点 / 0不显示
        dataHandler.isEvictionRedDot.set(signingHouseInfo.tips_contract_end==1);//1显示红点 / 0不显示
        // Only 1 is kept; for example 2 becomes 0 and the screen treats the room as
        // contract-based.
        inputType = signingHouseInfo.input_type == 1 ? 1 : 0;
        if (1 == inputType) {
            binding.tvContract.setText("交租信息");
        } else {
            binding.tvContract.setText("合同");
        }
        dataHandler.location.set(signingHouseInfo.village + " " + signingHouseInfo.room_number);
        // Contract states 1, 2 and 3 count as signed and enable the gated actions; any other state
        // disables them.
        if (signingHouseInfo.contract_state == 1 || signingHouseInfo.contract_state == 2 || signingHouseInfo.contract_state == 3) {
            dataHandler.signingStatus.set(true);
        } else {
            dataHandler.signingStatus.set(false);
        }
        dataHandler.signingStatus.notifyChange();

        dataHandler.relet.set(1==signingHouseInfo.allow_continue_contract);

        //显示剩余日期与进度
        long renStart = signingHouseInfo.rent_start_date * 1000L;
        long renEnd = signingHouseInfo.rent_end_date * 1000L;
        // m is the lease length in days and n is the days from the server clock to the lease end.
        // For example, a 360-day lease with 90 days left gives m=360 and n=90.
        int m = DateUtils.countDaysBetween(renStart, renEnd);
        int n = DateUtils.countDaysBetween(serverTime * 1000L, renEnd);
        binding.tvContractStart.setText(LandlordUtils.formatIsoDay(renStart));
        binding.tvContractEnd.setText(LandlordUtils.formatIsoDay(renEnd));
        // State 3 always shows 0 days and a full bar. The text colour is not changed here, so it
        // keeps whatever the previous bind set.
        if (signingHouseInfo.contract_state == 3) {
            binding.tvDay.setText("合同剩余 " + 0 + " 天");
            binding.progress.setMaxCount(100);
            binding.progress.setCurrentCount(100);
            binding.progress.setTheme(1, true);
        } else {
            // 30 or fewer days left shows the count in red; above 30, the captured layout colours
            // are put back.
            if (n <= 30) {
                binding.tvDay.setTextColor(ContextCompat.getColor(this, R.color.red_main));
            } else {
                binding.tvDay.setTextColor(defaultDayColors);
            }
            binding.tvDay.setText("当前合同剩余 " + n + " 天");
            binding.progress.setMaxCount(100);
            // Integer percent of the lease already used: (360-90)*100/360 = 75. A zero-day lease
            // skips the division and shows 100.
            binding.progress.setCurrentCount(m == 0 ? 100 : (m - n) * 100 / m);
            binding.progress.setTheme(1, true);
        }
    }

    /**
     * Opens RenewContractActivity when AuthorizationChecker reports unauthorized or the record is
     * pay-rent type (input_type 1). Otherwise the same bundle goes to GrantWebViewActivity.start.
     * EXTRA_SIGN_TYPE 1 is sent on both paths.
     */
    private void goRenewContract() {
        Bundle b = new Bundle();
        b.putString("EXTRA_CONTRACT_ID", contractId);
        b.putInt("EXTRA_SIGN_TYPE", 1);
        // The renew screen opens when isAuthorized returns true or input_type is 1. Only when both
        // are false does the bundle go to GrantWebViewActivity. signingHouseInfo must be non-null;
        // onRenewClick checks it before calling here.
        if (AuthorizationChecker.isAuthorized(this) || signingHouseInfo.input_type == 1) {
            Intent intent = new Intent(this, RenewContractActivity.class);
            intent.putExtras(b);
            startActivity(intent);
        } else {
            GrantWebViewActivity.start(this, b);
        }
    }

    /**
     * 清除红点
     *
     * @param type type : 1 交租信息 2续租合同 3退房
     */
    private void clearRedDot(final int type) {
        // The local flag is cleared before the request, so the dot disappears at once. A failed
        // request only shows a toast, and the next bindHouseInfo sets the dot again from the
        // server value. A type other than 1, 2 or 3 clears no flag but is still sent.
        if(1==type)
            dataHandler.isRentRedDot.set(false);
        else if(2==type)
            dataHandler.isReletRedDot.set(false);
        else if(3==type)
            dataHandler.isEvictionRedDot.set(false);//退房红点清除

        UserEntity userEntity = UserDao.getInstance(this).loadUser();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("room_id", roomId);
        map.put("type", type + "");
        // Token and signature follow the same pattern as requestHouseInfo, with a null token when
        // no user is stored.
        map.put("token", userEntity == null ? null : userEntity.token);

        long time = System.currentTimeMillis() / 1000;
        ApiClient.getRestService().clearTips(userEntity == null ? null : userEntity.token, time,
                RequestSigner.signParams(map, time), roomId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<RequestResult<?>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils2.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(RequestResult<?> requestResult) {
                        if (ApiClient.handleResponse(HouseManageActivity.this, requestResult)) {
                            return;
                        }
                    }
                });
    }

    /**
     * Set as the binding's presenter so the layout can call these methods on clicks. Each method
     * returns early while signingHouseInfo is null, that is, before the first successful load.
     */
    public class ClickHandler extends ActivityHolder {
        HouseManageActivity activity;

        public ClickHandler(HouseManageActivity activity) {
            super(activity);
            this.activity = activity;
        }

        //门锁管理
        public void onLockClick(View view) {
            if (signingHouseInfo == null) return;
            // Even for a signed room this only shows a toast; an unsigned room gets no response.
            if (activity.dataHandler.signingStatus.get()) {
                ToastUtils2.showToast("门锁管理暂时不能使用");
            }
        }

        //联系租客
        public void onCallTenantClick(View view) {
            if (signingHouseInfo == null) return;
            if (activity.dataHandler.signingStatus.get()) {
                DialogHelper.showCallDialog(HouseManageActivity.this, signingHouseInfo.tenant_phone);
            }
        }

        //催促缴费
        public void onCollectRentClick(View view) {
            if (signingHouseInfo == null) return;
            if (activity.dataHandler.signingStatus.get()) {
                // A null bill_id blocks the bill screen, and the red dot stays.
                if (null == signingHouseInfo.bill_id) {
                    ToastUtils2.showToast("当前没有可制作的账单");
                    return;
                }
                // The clear request is sent only when the server flagged a dot.
                if(1==signingHouseInfo.tips_collect_rents){
                    clearRedDot(1);
                }
                //催缴->账单列表
                Intent intent = new Intent(HouseManageActivity.this, CollectRentListActivity.class);
                intent.putExtra("CONTRACT_ID", signingHouseInfo.contract_id);
                startActivity(intent);
            }
        }

        //账单列表
        public void onBillListClick(View view) {
            if (signingHouseInfo == null) return;
            if (activity.dataHandler.signingStatus.get()) {
                // Without a contract id there is nothing to list, so the click is ignored.
                if(LandlordUtils.isEmptyString(signingHouseInfo.contract_id)){
                    return;
                }
                //账单列表
                Intent intent = new Intent(HouseManageActivity.this, BillListActivity.class);
                // The extra named EXTRA_HOUSE_ID carries the contract id.
                intent.putExtra("EXTRA_HOUSE_ID", signingHouseInfo.contract_id);
                startActivity(intent);
            }
        }

        //财务中心
        public void onFinanceClick(View view) {
            // Unlike most actions here, this one only needs the data loaded, not a signed room.
            if (signingHouseInfo == null) return;
            startActivity(new Intent(HouseManageActivity.this, LandlordFinanceActivity.class));
        }

        //合同 / 交租信息：多份时进入列表，否则进入详情
        public void onContractClick(View view) {
            if (signingHouseInfo == null) return;
            if (activity.dataHandler.signingStatus.get()) {
                Intent intent;
                // inputType picks contract screens or pay-rent screens. contracts > 1 (for example
                // 2) opens the list for this room; 0 or 1 opens the detail of the current
                // contract.
                if (0 == inputType) {
                    if (signingHouseInfo.contracts > 1) {
                        intent = new Intent(activity, HouseContractListActivity.class);
                        intent.putExtra("EXTRA_ROOM_ID", roomId);
                        intent.putExtra("CONTRACT_ID", signingHouseInfo.contract_id);
                    } else {
                        intent = new Intent(activity, SignedContractActivity.class);
                        intent.putExtra("EXTRA_CONTRACT_ID", signingHouseInfo.contract_id);
                    }
                    startActivity(intent);
                } else {
                    if (signingHouseInfo.contracts > 1) {
                        intent = new Intent(activity, PayRentListActivity.class);
                        intent.putExtra("EXTRA_ROOM_ID", roomId);
                        intent.putExtra("CONTRACT_ID", signingHouseInfo.contract_id);
                    } else {
                        intent = new Intent(activity, PayRentInfoActivity.class);
                        intent.putExtra("EXTRA_CONTRACT_ID", signingHouseInfo.contract_id);
                    }
                    startActivity(intent);
                }
            }
        }

        //续租
        public void onRenewClick(View view) {
            if (signingHouseInfo == null) return;
            // If renewal is allowed, clear the renewal dot and start renewing. Otherwise use an
            // existing renewal: none shows a hint, state 0 opens its detail, and any other state
            // shows a toast.
            if (1==signingHouseInfo.allow_continue_contract) {//是否允许续签租约
                if(1==signingHouseInfo.tips_contract_renewal){
                    clearRedDot(2);
                }
                goRenewContract();
            } else {
                if (signingHouseInfo.renew_contract_id ==null) {//该合同不存在续签租约。
                    ToastUtils2.showToast("租期到期前30天可进行此操作");
                    return;
                }
                if (signingHouseInfo.renew_contract_state == 0) {
                    Intent intent = new Intent();
                    // This checks the raw input_type, not inputType: only 0 opens the contract
                    // detail, and every other value opens the pay-rent detail.
                    if (signingHouseInfo.input_type == 0)
                        intent.setClass(HouseManageActivity.this, SignedContractActivity.class);//合同详情页
                    else intent.setClass(HouseManageActivity.this, PayRentInfoActivity.class);//交租详情页
                    intent.putExtra("EXTRA_CONTRACT_ID", signingHouseInfo.renew_contract_id + "");
                    startActivity(intent);
                } else {
                    ToastUtils2.showToast("仍有" + (signingHouseInfo.input_type == 0 ? "合同" : "交租信息") + "未生效,不可再续");
                }
            }
        }

        //清退租客
        public void onEvictionClick(View view) {
            if (signingHouseInfo == null) return;
            if(1==signingHouseInfo.tips_contract_end){
                clearRedDot(3);
            }
            Intent intent = new Intent(HouseManageActivity.this, EvictionTenantActivity.class);
            intent.putExtra("CONTRACT_ID", signingHouseInfo.contract_id);
            // Request code 1 is matched in onActivityResult; an OK result there closes this
            // screen.
            startActivityForResult(intent, 1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK, and request codes other than 1, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public ObservableField<String> location = new ObservableField<>("");
        public ObservableBoolean signingStatus = new ObservableBoolean(false);
        public ObservableBoolean relet = new ObservableBoolean(false);
        public ObservableBoolean isRentRedDot = new ObservableBoolean(false);
        public ObservableBoolean isReletRedDot = new ObservableBoolean(false);
        public ObservableBoolean isEvictionRedDot = new ObservableBoolean(false);

        /**
         * Restores the handler saved under SAVED_STATE_DATA_HANDLER. A null bundle, a missing
         * entry or a null unwrap result all give a new handler with the defaults.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = (DataHandler) Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new DataHandler() : dataHandler;
        }
    }


}
