/*
 * Drives a three-page form for publishing a rental house. A ViewPager hosts one fragment per
 * ReleaseStep, and all of them share the single DataHandler that holds the form state and is saved
 * to and restored from the instance Bundle. onCreate fills in house defaults and loads the fee and
 * device lists, caching them in DistrictRepository. Publishing runs as a chain: the publish button
 * checks authorization, a confirm dialog calls submitUpload, and submitUpload starts
 * UploadPicService with the image paths. The local broadcast receiver then either calls
 * publishHouse with the uploaded picture string or ends the busy state. DataHandler.isLoading
 * blocks a second start and is cleared on the upload-error broadcast and on both outcomes of the
 * publish request.
 */
package com.bralemex.landlord.android.ui.house;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bralemex.landlord.android.binding.ActivityReleaseHouseBinding;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.Address;
import com.bralemex.landlord.android.model.CityDistrictEntity;
import com.bralemex.landlord.android.model.District;
import com.bralemex.landlord.android.model.FeeDeviceInfo;
import com.bralemex.landlord.android.model.House;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.HouseResourceType;
import com.bralemex.landlord.android.model.e.LeaseType;
import com.bralemex.landlord.android.model.e.ReleaseStep;
import com.bralemex.landlord.android.model.e.UserAuthorizationState;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.service.UploadPicService;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.helper.DistrictRepository;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.house.fragment.FeeDeviceFragment;
import com.bralemex.landlord.android.ui.house.fragment.HouseDetailFragment;
import com.bralemex.landlord.android.ui.house.fragment.ReleaseHouseFragment;
import com.bralemex.landlord.android.ui.personal.MyRentAccountActivity;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.CameraUtils;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.view.PicturesGrid;
import com.zuwoojia.landlord.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import org.parceler.Parcel;
import org.parceler.Parcels;

import photopicker.library.pick.core.PickConfig;

import rx.schedulers.Schedulers;

public class ReleaseHouseActivity extends BaseActivity
{
    private ActivityReleaseHouseBinding binding;
    private DataHandler dataHandler;
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy; the null check there covers a receiver
     * that was never created.
     */
    private ActionReceiver receiver;
    /**
     * Stored by selectPictures and takePhoto; this class only reads its current image count, to
     * cap how many more pictures can be picked.
     */
    private PicturesGrid picturesGrid;

    /**
     * Sent both as the conact_phone signed parameter and as a publish argument. Nothing in this
     * class assigns it.
     */
    public String contactPhone;

    /**
     * Parceler's wrapper ReleaseHouseActivity$DataHandler$$Parcelable writes these public fields
     * one by one, so a field added here is not saved across recreation unless that wrapper writes
     * and reads it too.
     */
    @Parcel
    public static class DataHandler extends BaseDataHandler
    {
        /**
         * Starts at STEP1; ClickHandler moves it to STEP2 or STEP3 alongside the ViewPager page.
         */
        public ObservableField<ReleaseStep> currentStep = new ObservableField<>(ReleaseStep.STEP1);
        public ObservableField<House> house = new ObservableField<>(new House());
        /**
         * Local picture paths appended by onActivityResult. onNextClick refuses to leave page 0
         * while this list is empty, and submitUpload hands the list to UploadPicService.
         */
        public ObservableArrayList<String> imageFilePaths = new ObservableArrayList<>();

        public ObservableField<String> realName = new ObservableField<>(""); //真实姓名
        public ObservableField<String> totalMoney = new ObservableField<>("");
        public ObservableField<String> idCard = new ObservableField<>(""); //身份证号
        public ObservableField<String> rewardMoney = new ObservableField<>(""); //悬赏金额
        public ObservableField<String> remark = new ObservableField<>("");

        public ObservableBoolean isMan = new ObservableBoolean(true); //false == 女
        public ObservableField<District> selectDistrict = new ObservableField<>(new District());
        public ObservableField<District> selectTownDistrict = new ObservableField<>(new District());

        public ArrayList<String> selectableHall = new ArrayList<>();
        public ArrayList<String> selectableRoom = new ArrayList<>();
        public ArrayList<String> selectableToilet = new ArrayList<>();
        public ArrayList<String> selectableDeposit = new ArrayList<>();
        public ArrayList<String> selectableLeaseType = new ArrayList<>();
        public Hashtable<Integer, String> selectableLookTimes = new Hashtable<>();

        public ObservableBoolean isAuthentic = new ObservableBoolean(); //是否认证
        public ObservableField<Address> address = new ObservableField<>();

        public ObservableBoolean isReward = new ObservableBoolean(); //是否悬赏
        public ObservableBoolean isModifyPhone = new ObservableBoolean(); //是否需要修改联系人电话

        public int selectedDepositIndex; //押金
        public int selectedDistrict = 0;
        public int selectedTownDistrict = 0;
        public int selectedHall;
        /**
         * Zero-based index: publishHouse sends selectedRoom + 1 as the room count, while
         * selectedHall and selectedToilet are sent unchanged.
         */
        public int selectedRoom = 0;
        public int selectedToilet = 0;
        public int selectedLeaseType = 0;

        /**
         * Filled by takePhoto and checked for an existing file when request code 108 returns.
         */
        public String takePhotoPath; //拍照图片的临时路径
        public CityDistrictEntity cityDistrictEntity;

        public HouseResourceType houseResourceType;

        /**
         * Both lists may be the very same objects as the static DistrictRepository caches, because
         * the fetch methods assign by reference. joinSelectedIds reads each element's select flag.
         */
        public ArrayList<FeeDeviceInfo> allDevices = new ArrayList<>();
        public ArrayList<FeeDeviceInfo> allFees = new ArrayList<>();

        public ArrayList<Integer> selectedLookTime = new ArrayList<>();
        public boolean isFirstPublish = true; //是否是第一次发布房源
        /**
         * A plain boolean rather than an observable; it is the re-entry guard for the publish
         * chain, not a display binding.
         */
        public boolean isLoading = false;

        /**
         * Defaults to true; publishHouse sends it as is_publish 1 or 0.
         */
        public ObservableBoolean isToShelves = new ObservableBoolean(true); //是否上架


        /**
         * Returns the handler restored from savedState when there is one, and otherwise a fresh
         * handler. A null Bundle, a missing key or a null unwrap result all fall through to new
         * DataHandler().
         */
        public static DataHandler create(Bundle savedState){
            DataHandler handler = null;
            if(savedState != null){
                handler = (DataHandler) Parcels.unwrap(savedState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return handler == null ? new DataHandler() : handler;
        }

        /**
         * Formats house.rent for display; house must hold a non-null House, which the field
         * initializer provides.
         */
        public String rent() {
            return LandlordUtils.formatNumber(house.get().rent);
        }

        public String area(){
            return LandlordUtils.formatNumber(house.get().area);
        }

    }

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_release_house, container, true);
        // Must run before anything calls getUiConfig or touches dataHandler, since both are first
        // set here.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setDataHandler(dataHandler);
        // With three step pages, a limit of 3 keeps every page's fragment alive, so moving between
        // steps never recreates a page.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Only valid once initBinding has created dataHandler.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void closeActivity() {
        // Back navigation steps one page back at a time. Only on the first page does it ask for
        // confirmation, and choosing Cancel leaves the screen open.
        int currentPage = binding.viewPager.getCurrentItem();
        if(currentPage > 0){
            binding.viewPager.setCurrentItem(currentPage - 1, true);
        }else{
            DialogHelper.showMessageDialog(this, "发布房源未完成，确定要退出吗？", "退出", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ReleaseHouseActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The receiver is in place before any publish action can start. initPager must run before
        // the title call, because the page listener also sets the title.
        registerPublishReceiver();
        initPager();

        // Sets the title to page 1 of 3. getUiConfig reads dataHandler, so this line needs
        // initBinding to have run already.
        getUiConfig().setTitle("发布房源(" + 1 + "/3)");

        // This overwrites any restored value on every onCreate, and it is null when the intent has
        // no such extra.
        dataHandler.houseResourceType = (HouseResourceType)getIntent().getSerializableExtra("EXTRA_RESOURCETYPE");

        House house = dataHandler.house.get();

        //默认整租
        house.leaseType = LeaseType.WHOLE_RENT;
        // These defaults are applied on every onCreate, including recreation, so they replace the
        // restored leaseType, hasLift, sexLimit and masterKind. A REQUEST resource type switches
        // the lease type to TOGETHER_RENT.
        if (dataHandler.houseResourceType == HouseResourceType.REQUEST) {
            //默认合租
            house.leaseType = LeaseType.TOGETHER_RENT;
        }
        house.hasLift = 1;
        house.sexLimit = -1;
        house.masterKind = 4; //设置固定值

        // Filled in only when unset, so a restored check-in time is kept.
        if (house.checkInTime <= 0) {
            house.checkInTime = System.currentTimeMillis();
        }
        // Both fetches may be asynchronous, so allDevices and allFees can be replaced after
        // onCreate returns.
        fetchAllDevices();
        fetchAllFees();

        UserEntity user = UserDao.getInstance(this).loadUser();
        if(user != null){
            // Stays at its default of false when no user is stored.
            dataHandler.isAuthentic.set(user.state == UserAuthorizationState.AUTHORIZED.getValue());
        }
        // The House fields above were changed in place, and that does not notify the binding, so
        // an explicit change notification refreshes the views.
        dataHandler.house.notifyChange();

        // Joins the finish list that a successful publish closes with finishFinishList; onDestroy
        // removes it again.
        ActivityStack.getInstance().addToFinishList(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }

        ActivityStack.getInstance().removeFromFinishList(this);
    }

    /**
     * Reuses the static cache when it is non-empty. Otherwise it sends a signed request whose
     * result, if any, fills both allFees and the cache.
     */
    public void fetchAllFees() {
        if (!CommonUtils.isEmpty(DistrictRepository.feeDevices)) {
            dataHandler.allFees = DistrictRepository.feeDevices;
            return;
        }

        // The API timestamp is in seconds: 12,345 ms becomes 12. The same value is passed to
        // signParams and to the request.
        long timestamp = System.currentTimeMillis() / 1000L;
        rx.Subscriber subscriber = new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                RequestListResult<FeeDeviceInfo> result = (RequestListResult<FeeDeviceInfo>) o;
                handleFeeResult(result);
            }

            private void handleFeeResult(RequestListResult<FeeDeviceInfo> result){
                // The list is stored only when handleResponse returns false and data is non-null.
                // An empty list is cached as well, but the isEmpty check above means the next call
                // will fetch again.
                if(!ApiClient.handleResponse(ReleaseHouseActivity.this, result)){
                    if (result.data != null) {
                        dataHandler.allFees = result.data;
                        DistrictRepository.feeDevices = result.data;
                    }
                }
            }
        };
        // Both the subscription and the callbacks run on the io scheduler, so the handler
        // assignments happen off the main thread.
        ApiClient.getRestService().queryAllFee(timestamp, RequestSigner.signParams(null, timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Same pattern as fetchAllFees, but it uses queryAllDevice and fills allDevices and
     * DistrictRepository.feeDeviceHistory.
     */
    public void fetchAllDevices() {
        if (!CommonUtils.isEmpty(DistrictRepository.feeDeviceHistory)) {
            dataHandler.allDevices = DistrictRepository.feeDeviceHistory;
            return;
        }

        long timestamp = System.currentTimeMillis() / 1000L;
        rx.Subscriber subscriber = new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                RequestListResult<FeeDeviceInfo> result = (RequestListResult<FeeDeviceInfo>) o;
                handleDeviceResult(result);
            }

            private void handleDeviceResult(RequestListResult<FeeDeviceInfo> result){
                // As with fees, the result is stored only when handleResponse returns false and
                // data is non-null.
                if(!ApiClient.handleResponse(ReleaseHouseActivity.this, result)){
                    if (result.data != null) {
                        dataHandler.allDevices = result.data;
                        DistrictRepository.feeDeviceHistory = result.data;
                    }
                }
            }
        };
        ApiClient.getRestService().queryAllDevice(timestamp, RequestSigner.signParams(null, timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(dataHandler != null){
            // The handler is stored in the Bundle so that DataHandler.create can restore it on
            // recreation.
            dataHandler.save(outState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back is always consumed and routed to closeActivity, so it never finishes the
        // screen directly.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            closeActivity();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored without any message.
        if(resultCode != Activity.RESULT_OK){return;}

        ArrayList<String> imagePaths = new ArrayList<>();
        switch (requestCode){
            // 108 is the request code that takePhoto passes to CameraUtils.startCamera.
            case 108:
                String takePhotoPath = dataHandler.takePhotoPath;
                // A missing path or file means nothing is added, and the user is asked to retry.
                if(takePhotoPath == null || (!new File(takePhotoPath).exists())){
                    ToastUtils2.showToastWithContext(this, "拍照失败，请重试");
                    return;
                }else{
                    imagePaths.add(takePhotoPath);
                }
                break;
            case PickConfig.PICK_REQUEST_CODE:
                // A null data Intent adds no pictures, so the method ends at the isEmpty check
                // below.
                if(data != null){
                    ArrayList<String> photos = data.getStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAY_LIST);
                    imagePaths.addAll(photos);
                }
                break;
        }

        if(!imagePaths.isEmpty()){
            final BaseDataHandler.UIConfig config = getUiConfig();
            config.setShowLoading(true);

            final Activity activity = this;
            // The paths go through the com.b.b.a.b_2 chain. Its success callback receives a path
            // list that is appended to imageFilePaths, and its exception callback shows a retry
            // toast; both callbacks hide the loading indicator shown above.
            com.b.b.a.b_2.a(this).a(imagePaths).a(800).b(800)
                    .a(new com.b.b.a.b_2.a_2() {
                        @Override
                        public void a(ArrayList<String> compressedImages) {
                            config.setShowLoading(false);
                            dataHandler.imageFilePaths.addAll(compressedImages);

                            // instantiateItem returns page 0's fragment (with the limit of 3 it
                            // stays alive), so refresh makes it show the new pictures.
                            ReleaseHouseFragment houseFragment = (ReleaseHouseFragment)pagerAdapter.instantiateItem(binding.viewPager, 0);
                            houseFragment.refresh();
                        }

                        @Override
                        public void a(Exception ex) {
                            config.setShowLoading(false);
                            ToastUtils2.showToastWithContext(activity, "处理图片失败，请重试");
                        }
                    }).a();
        }
    }

    private void initPager(){
        FragmentManager fragmentManager = getSupportFragmentManager();

        pagerAdapter = new FragmentStatePagerAdapter(fragmentManager) {

            // Page position p maps to step value p + 1. Positions 0, 1 and 2 get their own
            // fragment types, and any further position falls back to ReleaseHouseFragment.
            @Override
            public Fragment getItem(int position) {
                int currentStep = position + 1;
                if (position == 0) {
                    return ReleaseHouseFragment.newInstance(dataHandler, ReleaseStep.fromValue(currentStep));
                } else if (position == 1) {
                    return FeeDeviceFragment.newInstance(dataHandler, ReleaseStep.fromValue(currentStep));
                } else if (position == 2) {
                    return HouseDetailFragment.newInstance(dataHandler, ReleaseStep.fromValue(currentStep));
                } else {
                    return ReleaseHouseFragment.newInstance(dataHandler, ReleaseStep.fromValue(currentStep));
                }
            }

            @Override
            public int getCount() {
                // The page count follows the number of ReleaseStep constants, while the titles
                // hard-code a total of 3.
                return ReleaseStep.values().length;
            }
        };

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Titles are one-based: position 1 shows "(2/3)".
                getUiConfig().setTitle("发布房源(" + (position + 1) + "/3)");
            }
        });
    }

    public DataHandler getDataHandler(){return dataHandler;}

    public void selectPictures(PicturesGrid picturesGrid){
        this.picturesGrid = picturesGrid;
        PickConfig.Builder builder = new PickConfig.Builder(this);
        // Caps the pick at 8 pictures in total: with 3 already shown, at most 5 more can be
        // chosen.
        builder.pickMode(PickConfig.MODE_MULTIP_PICK).maxPickSize(8 - this.picturesGrid.getImages().size()).spanCount(3).showGif(true).useCursorLoader(true).build();
    }

    public void takePhoto(PicturesGrid picturesGrid) {
        this.picturesGrid = picturesGrid;
        // The returned path is kept so onActivityResult can check the photo file under request
        // code 108.
        dataHandler.takePhotoPath = CameraUtils.startCamera(this, 108);
    }

    /**
     * Ignored while a publish is already running. Confirming calls submitUpload, and cancelling
     * does nothing.
     */
    private void confirmPublish() {
        if (dataHandler.isLoading) {
            return;
        }
        DialogHelper.showReleaseDialog(this, "确定发布", "发布后信息将不可修改", "返回修改", "确定",
                new DialogHelper.ReleaseDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        submitUpload();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public int getMessageColor() {
                        return ReleaseHouseActivity.this.getResources().getColor(R.color.black_text);
                    }

                    @Override
                    public int getConfirmColor() {
                        return ReleaseHouseActivity.this.getResources().getColor(R.color.red_main);
                    }
                });
    }

    /**
     * The three actions cover the account-binding return and both upload outcomes.
     * LocalBroadcastManager delivers them only within this process.
     */
    private void registerPublishReceiver() {
        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_BINDING_RENT_ACCOUNT");
        filter.addAction("UPLOAD_IMAGE_SUCCESS");
        filter.addAction("UPLOAD_IMAGE_ERROR");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * Confirming opens MyRentAccountActivity with ACTION_FROM_PUBLISH. Publishing resumes only if
     * an ACTION_BINDING_RENT_ACCOUNT broadcast later arrives, which leads to confirmPublish.
     */
    private void showBindAccountDialog() {
        if (dataHandler.isLoading) {
            return;
        }
        DialogHelper.showTipsDialog(this, "绑定收租账户", "您还未绑定收租账户\n现在就去完成？", "下次", "确定",
                new DialogHelper.ReleaseDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        Intent intent = new Intent(ReleaseHouseActivity.this, MyRentAccountActivity.class);
                        intent.setAction("ACTION_FROM_PUBLISH");
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public int getMessageColor() {
                        return ReleaseHouseActivity.this.getResources().getColor(R.color.houst_list_title);
                    }

                    @Override
                    public int getConfirmColor() {
                        return ReleaseHouseActivity.this.getResources().getColor(R.color.red_main);
                    }
                });
    }

    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_BINDING_RENT_ACCOUNT".equals(intent.getAction())) {
                confirmPublish();
            } else if ("UPLOAD_IMAGE_SUCCESS".equals(intent.getAction())) {
                // The uploaded picture string becomes house.pics before publishHouse copies it
                // into the request. isLoading stays true until the request ends.
                dataHandler.house.get().pics = intent.getStringExtra("images");
                publishHouse();
            } else if ("UPLOAD_IMAGE_ERROR".equals(intent.getAction())) {
                // Upload failure ends the busy state so the user can publish again.
                dataHandler.isLoading = false;
                getUiConfig().setShowLoading(false);
                ToastUtils2.showToast("发布房源失败，请重新发布！");
            }
        }
    }

    void submitUpload() {
        if (dataHandler.isLoading) {
            return;
        }
        // The flag is set before the service starts, so repeated taps return early until an
        // outcome clears it.
        dataHandler.isLoading = true;
        getUiConfig().setShowLoading(true);
        Intent intent = new Intent(this, UploadPicService.class);
        // ObservableArrayList is an ArrayList and therefore Serializable, so this call resolves to
        // the Serializable overload of putExtra.
        intent.putExtra("list", dataHandler.imageFilePaths);
        startService(intent);
    }

    void onCameraPermissionGranted() {

    }

    /**
     * Builds a parameter map used only for the request signature and passes the same values again
     * as individual publish arguments. Values must stay identical in both places.
     */
    private void publishHouse(){
        House house = dataHandler.house.get();
        // building request params
        ArrayMap<String, String> params = new ArrayMap<>();

        params.put("village", house.village);
        // cityDistrictEntity and address must be set by the form before publishing, because they
        // are dereferenced here and below without checks.
        String city = dataHandler.cityDistrictEntity.cityCode;
        String districtCode = dataHandler.cityDistrictEntity.districtCode;
        String placeCode = dataHandler.cityDistrictEntity.placeCode;

        params.put("city_code", city);
        params.put("district_code", districtCode);

        //如果没选社区，则默认填""
        if (LandlordUtils.isEmptyString(placeCode)) {
            placeCode = "";
            params.put("street_code", "");
        } else {
            params.put("street_code", placeCode);
        }
        double lat = dataHandler.address.get().lat;
        double lng = dataHandler.address.get().lng;

        params.put("address", house.address);
        params.put("lat", "" + lat);
        params.put("lng", "" + lng);

        // The room count is the index plus one: index 0 is sent as "1".
        String model_room_num = "" + (1 + dataHandler.selectedRoom);
        String model_hall_num = "" + (dataHandler.selectedHall);
        String model_toilet_num = "" + (dataHandler.selectedToilet);
        params.put("model_room_num", model_room_num);
        params.put("model_hall_num", model_hall_num);
        params.put("model_toilet_num", model_toilet_num);

        params.put("min_area", "" + house.area);
        params.put("floor", "" + house.floor);
        params.put("total_floor", "" + house.totalFloor);
        params.put("has_lift", "" + house.hasLift);
        params.put("sex_limit", "" + house.sexLimit);

        int lease_type = house.leaseType.getValue();
        params.put("lease_type", "" + lease_type);

        params.put("min_rent", "" + house.rent);
        int rent_type = house.rentHouseType.getValue();
        params.put("rent_pay_type", "" + rent_type);

        // Only one deposit form is sent. With no amount entered, deposit_money becomes null and
        // deposit_month is kept; with an amount, deposit_month is forced to 0.
        if (LandlordUtils.isEmptyString(house.deposit_money)) {
            //房东没填押金
            house.deposit_money = null;
            params.put("deposit_money", house.deposit_money);
            params.put("deposit_month", "" + house.deposit_month);
        } else {
            //房东有填押金
            house.deposit_month = 0;
            params.put("deposit_month", "" + house.deposit_month);
            params.put("deposit_money", house.deposit_money);
        }

        params.put("pics", house.pics);

        // Empty strings are sent when nothing qualifies; see joinSelectedIds for when IDs are
        // included.
        String fees = joinSelectedIds(dataHandler.allFees);
        String devices = joinSelectedIds(dataHandler.allDevices);
        params.put("fees", fees);
        params.put("devices", devices);

        // The is_shield_phone value mirrors isReward. A reward amount is sent only when it is on,
        // and otherwise it is replaced by "".
        int is_shield_phone = dataHandler.isReward.get() ? 1 : 0;
        String reward_money = dataHandler.rewardMoney.get();
        if (is_shield_phone == 1) {
            params.put("reward_money", reward_money);
        } else {
            reward_money = "";
            params.put("reward_money", reward_money);
        }

        String remark = dataHandler.remark.get();
        if (LandlordUtils.isEmptyString(remark)) {
            params.put("remark", "");
        } else {
            params.put("remark", remark);
        }

        int is_publish = dataHandler.isToShelves.get() ? 1 : 0;

        // The signed map uses publish_type 1, client_type "1" and app_version "1.2.0", and the
        // publish call below passes the same constants as arguments.
        params.put("publish_type", "" + 1);
        params.put("is_publish", "" + is_publish);

        //添加公共params参数
        UserEntity user = UserDao.getInstance(this).loadUser();
        // The token stays null when no user is stored, and the null is put into the map as well.
        String token = null;
        if (user != null) {
            token = user.token;
        }
        params.put("client_type", "1");
        params.put("app_version", "1.2.0");
        params.put("token", token);

        params.put("conact_phone", contactPhone);

        // Seconds since the epoch, shared by the signature and the call.
        long timestamp = System.currentTimeMillis() / 1000L;
        rx.Subscriber subscriber = new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network failure ends the busy state and shows the exception message.
                dataHandler.isLoading = false;
                getUiConfig().setShowLoading(false);
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                RequestResult<?> result = (RequestResult<?>) o;
                handlePublishResult(result);
            }

            private void handlePublishResult(RequestResult<?> result) {
                // The busy state ends whatever the outcome. Only when handleResponse returns false
                // does success follow: a toast of the server message, the success dispatch, and
                // closing every activity on the finish list, this one included.
                dataHandler.isLoading = false;
                getUiConfig().setShowLoading(false);
                if (!ApiClient.handleResponse(ReleaseHouseActivity.this, result)) {
                    ToastUtils2.showToast(result.message + "");
                    MessageDispatcher.getInstance().dispatch("ACTION_PUBLISH_HOUSE_SUCCESS");
                    ActivityStack.getInstance().finishFinishList();
                }
            }
        };

        ApiClient.getRestService()
                .publish(RequestSigner.signParams(params, timestamp), timestamp, token, house.village, city, districtCode, placeCode, house.address, lat, lng,
                        1, house.totalFloor, house.floor, house.area + "", model_room_num, model_hall_num, model_toilet_num, house.rent + "", rent_type, house.deposit_month, house.deposit_money, house.hasLift, house.sexLimit, lease_type,
                        house.pics, fees, devices, reward_money, contactPhone, null, is_publish, remark, 1, "1.2.0")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns a comma-separated list of IDs whose select flag is 1, but only when the list is
     * non-empty and its last element has select 0; otherwise it returns "". For IDs 3, 5, 7 with
     * selects 1, 1, 0 the result is "3,5", and the trailing comma is removed.
     */
    private String joinSelectedIds(ArrayList<FeeDeviceInfo> list) {
        StringBuilder idsBuilder = new StringBuilder("");
        if (!list.isEmpty() && list.get(list.size() - 1).select == 0) {
            for (FeeDeviceInfo info : list) {
                if (info.select == 1) {
                    idsBuilder.append(info.id).append(",");
                }
            }

            if (idsBuilder.length() != 0) {
                idsBuilder.deleteCharAt(idsBuilder.length() - 1);
            }
        }

        return idsBuilder.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to ReleaseHousePermissions after the superclass has
        // handled it.
        ReleaseHousePermissions.handleResult(this, requestCode, grantResults);
    }

    /**
     * Click handler for the layout. Being nested, it reaches the activity's private binding,
     * dataHandler and dialog methods directly.
     */
    public static class ClickHandler extends ActivityHolder {

        protected ReleaseHouseActivity activity;

        public ClickHandler(ReleaseHouseActivity activity) {
            super(activity);
            this.activity = activity;
        }

        /**
         * Checks run in order and stop at the first failure: more than two decimals in the rent
         * (for example 12.345), a floor above the total floor, or no pictures.
         */
        public void onNextClick(View v) {
            if (HouseConstants.countDecimals("" + activity.dataHandler.house.get().rent) > 2) {
                ToastUtils2.showToast("租金最多为两位小数");
                return;
            }

            // A floor equal to the total floor is accepted; only a strictly higher floor is
            // rejected.
            if (activity.dataHandler.house.get().totalFloor < activity.dataHandler.house.get().floor) {
                ToastUtils2.showToast("所在楼层不能比总楼层高");
                return;
            }

            if (activity.dataHandler.imageFilePaths.size() == 0) {
                ToastUtils2.showToast("请选择房屋图片");
                return;
            }

            ReleaseStep step = ReleaseStep.STEP2;
            activity.dataHandler.currentStep.set(step);

            // The page index is the step value minus one, the inverse of getItem's position + 1
            // mapping.
            activity.binding.viewPager.setCurrentItem(step.value - 1, true);
        }

        public void onStep3Click(View v) {
            ReleaseStep step = ReleaseStep.STEP3;
            activity.dataHandler.currentStep.set(step);
            activity.binding.viewPager.setCurrentItem(step.value - 1, true);
        }

        /**
         * An authorized user goes straight to the publish confirmation; anyone else is offered the
         * bind-account prompt first.
         */
        public void onPublishClick(View v) {
            UserEntity loginUser = UserDao.getInstance(activity).loadUser();
            if (loginUser.state == UserAuthorizationState.AUTHORIZED.getValue()) {
                activity.confirmPublish();
            } else {
                activity.showBindAccountDialog();
            }
        }

    }

    void showRefuseToast() {
        Toast.makeText(this, "真的拒绝吗？", Toast.LENGTH_SHORT).show();
    }

    void showNoMoreAskToast() {
        Toast.makeText(this, "不再询问", Toast.LENGTH_SHORT).show();
    }

}
