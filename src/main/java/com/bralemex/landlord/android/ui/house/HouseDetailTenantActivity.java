/*
 * Shows one house or room: it fetches the detail with a signed request, then fills a photo pager,
 * a detail grid, fee and device grids and renter fields, and offers signing, online/offline
 * toggling and sharing. The Activity holds the loaded HouseDetailBean.DataBean and the pieces
 * split out of it as shared state. loadHouseDetail sets houseDetail, and bindHouseDetail passes it
 * to the setup and bind methods, which assume houseInfo and the lists are already assigned.
 * ClickHandler, handed to the binding, sends layout clicks back into the Activity's methods and
 * state. Closing always goes through the overridden finish, which returns the house id and
 * collection flag once info is loaded.
 */
package com.bralemex.landlord.android.ui.house;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ActivityHouseDetailTenantBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.HouseDetailBean;
import com.bralemex.landlord.android.model.HouseDetailShareBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.PhotoViewActivity;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.personal.GrantWebViewActivity;
import com.bralemex.landlord.android.ui.personal.authorization.AuthorizationChecker;
import com.bralemex.landlord.android.ui.signed.SignedActivity;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.PermissionHelper;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.view.SharePopupWindow;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseDetailTenantActivity extends BaseActivity {

    /**
     * Inflated in initBinding, and every view access in this class goes through it, so none of the
     * bind methods may run before initBinding.
     */
    private ActivityHouseDetailTenantBinding binding;
    /**
     * Restored from the saved-state Bundle when it holds one, otherwise new; its uiConfig backs
     * getUiConfig for the title, loading and right-button state.
     */
    private TenantDataHandler dataHandler;
    /**
     * Starts from the EXTRA_HOUSE_ID extra and is replaced by the server's house_id once a detail
     * is bound; loadHouseDetail sends whatever value it holds at call time.
     */
    private String houseId;
    /**
     * Null until the first successful load; the page indicator listener and the section toggles
     * check it before touching the pager or lists.
     */
    private HouseDetailBean.DataBean houseDetail;
    /**
     * Taken from houseDetail in bindHouseDetail and stays null when the response has no info;
     * signing, sharing, the contract button and the finish result are all skipped while it is
     * null.
     */
    private HouseDetailBean.DataBean.InfoBean houseInfo;
    /**
     * Lists split out of houseDetail in bindHouseDetail; the grid adapters read these fields on
     * each call, so they show whichever list was assigned last.
     */
    private List<HouseDetailBean.DataBean.FeesBean> fees;
    private List<HouseDetailBean.DataBean.DevicesBean> devices;
    private List<HouseDetailBean.DataBean.DetailsBean> details;
    private Resources resources;
    /**
     * Indexed by the online flag: updateOnlineButton shows statusLabels[is_online] and
     * updateStatusText shows the other entry, so is_online must be 0 or 1 for the lookups to stay
     * in range.
     */
    private String[] statusLabels = {"上架", "下架"};
    /**
     * Like roomId, seeded from the extras and then overwritten with the server values as strings;
     * startContract forwards both to the signing screens.
     */
    private String floorId;
    private String roomId;
    /**
     * Request code sent with the coarse-location permission request; onRequestPermissionsResult
     * does not branch on it.
     */
    private static int locationRequestCode = 100;

    @Override
    protected void initBinding(ViewGroup contentView, Bundle savedInstanceState) {
        // The third argument true attaches the inflated layout to contentView, so the binding's
        // root is already in the view hierarchy.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_house_detail_tenant, contentView, true);
        // The assignment inside the call gives the field and the binding variable the same object,
        // which getUiConfig then reads.
        binding.setTenantInfo(dataHandler = TenantDataHandler.fromBundle(savedInstanceState));
        // ClickHandler is an inner class, so the methods the layout binds to it act on this
        // Activity's fields.
        binding.setHandler(new ClickHandler(this));
        resources = getResources();
        setupTouchListener();
        requestLocationPermission();
    }

    /**
     * Lets a touch that starts on the scroll view stop its ancestors from intercepting it, then
     * hands control back once the finger moves.
     */
    private void setupTouchListener() {
        binding.rootScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On down, ancestors are told not to intercept, so the initial press
                        // reaches the scroll view and its children.
                        binding.rootScrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // On move the request is lifted, so an enclosing scrollable can take over
                        // the drag.
                        binding.rootScrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false never consumes the event, so the scroll view's own scrolling and
                // its children's clicks still run.
                return false;
            }
        });
    }

    /**
     * On API 23 and up, asks for coarse location only when PermissionHelper reports it missing,
     * with a rationale dialog first; below 23 it does nothing, because those permissions are
     * granted at install.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) { // Android Version 6.0 and above
            if (!PermissionHelper.hasLocationPermission(this)) {
                PermissionHelper.requestPermissionsWithRationale(this, new
                                String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode,
                        "请允许定位权限，因为高德地图需要使用", new DialogInterface.OnClickListener() {
                            // This listener is empty, so its button only closes the rationale.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }
                        , new DialogInterface.OnClickListener() {
                            // The other rationale button closes this screen through the overridden
                            // finish; if no detail has loaded yet, no result is set.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HouseDetailTenantActivity.this.finish();
                            }
                        });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
        // Only forwards to the base class, so granting or denying location changes nothing on this
        // screen.
        super.onRequestPermissionsResult(requestCode, perms, results);

    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // dataHandler is assigned in initBinding. Any call to getUiConfig before that
        // point dereferences null.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen in ActivityStack's finish list; onDestroy removes it, so the two
        // calls must stay paired.
        ActivityStack.getInstance().addToFinishList(this);

        String title = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // EXTRA_LOCATION only supplies the first title.
            title = extras.getString("EXTRA_LOCATION");
            String tempHouseId = extras.getString("EXTRA_HOUSE_ID");
            // A missing house id extra leaves houseId null; loadHouseDetail then passes null to
            // the call and signs the string "null", since "" + null gives "null".
            if (tempHouseId != null) {
                houseId = tempHouseId;
            }

            // Room and floor ids may be null here; both are replaced after the first successful
            // load.
            roomId = extras.getString("EXTRA_ROOM_ID");
            floorId = extras.getString("EXTRA_FLOOR_ID");
        }

        // Relies on initBinding having already created dataHandler and binding. The extras
        // title is only shown until bindHouseDetail replaces it with the village name.
        getUiConfig().setTitle(title);
        // The right button, drawn with btn_more, triggers onClickRightButton1 and so the share
        // flow.
        getUiConfig().setShowRightButton1(true);
        setRightIcon(R.drawable.btn_more);

        // Listeners are set before the first load so the pager indicator updates as soon as
        // pictures arrive.
        setupListeners();
        loadHouseDetail(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate so ActivityStack does not keep this screen after it
        // is destroyed.
        ActivityStack.getInstance().removeFromFinishList(this);
    }

    private void setupListeners() {
        // The rest-day row gets an empty listener, which makes it clickable with no effect.
        binding.restDayPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shows the 1-based page over the picture count; position is the leftmost visible
                // page, so dragging from the third to the fourth of five pictures still reads 3/5.
                // The guard covers events that arrive before houseDetail is set.
                if (houseDetail != null && houseDetail.getPics() != null) {
                    String indicatortext = (position + 1) + "/" + houseDetail.getPics().size();
                    binding.indicatorText.setText(indicatortext);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 右上角按钮
     */
    @Override
    protected void onClickRightButton1() {
        // Passes false so the share popup is built without its delete option.
        shareHouse(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 加载房源详情
     */
    private void loadHouseDetail(boolean showLoading) {
        // Loading is turned on when nothing has loaded yet, but the call below then sets it to
        // showLoading, so the parameter decides the state before the request starts.
        if (houseDetail == null) {
            getUiConfig().setShowLoading(true);
        }

        // These entries mirror the arguments given to houseDetail, including the five has_* flags
        // sent as 1, because RequestSigner.signParams signs the map and not the call; a parameter
        // added to one side must be added to the other.
        final ArrayMap<String, String> params = new ArrayMap<>();
        String token = null;
        if (userManager.loadUser() != null) {
            token = userManager.loadUser().token;
        }
        // Seconds since the epoch, and the same value goes to the request and to the signer.
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("house_id", "" + houseId);
        params.put("room_id", roomId);
        params.put("token", token);
        params.put("has_info", "1");
        params.put("has_details", "1");
        params.put("has_pics", "1");
        params.put("has_fees", "1");
        params.put("has_devices", "1");

        getUiConfig().setShowLoading(showLoading);

        ApiClient.getRestService().houseDetail(houseId, roomId, token, timestamp, 1, 1, 1, 1, 1, RequestSigner.signParams(params, timestamp), new Callback<RequestResult<HouseDetailBean.DataBean>>() {
            @Override
            public void success(RequestResult<HouseDetailBean.DataBean> houseDetailBeanRequestResult, Response response) {
                getUiConfig().setShowLoading(false);

                // The body is used only when handleResponse returns false; a null result that
                // handleResponse lets through leaves the screen unchanged.
                if (!ApiClient.handleResponse(HouseDetailTenantActivity.this, houseDetailBeanRequestResult)) {
                    if (houseDetailBeanRequestResult != null) {
                        // houseDetail becomes null here if the result has no data, and
                        // bindHouseDetail then does nothing.
                        houseDetail = houseDetailBeanRequestResult.data;
                        bindHouseDetail();
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {
                getUiConfig().setShowLoading(false);
                ApiClient.showRequestError(HouseDetailTenantActivity.this, error);
            }
        });
    }

    /**
     * Splits the loaded detail into fields and refreshes each section; it runs after every
     * successful load.
     */
    private void bindHouseDetail() {
        if (houseDetail != null) {
            houseInfo = houseDetail.getInfo();
            fees = houseDetail.getFees();
            devices = houseDetail.getDevices();
            details = houseDetail.getDetails();
            if (houseInfo != null) {
                getUiConfig().setTitle(houseInfo.getVillage() + "");
                // Server ids replace the extras so later signing, online toggling and reloads use
                // them; floor and room ids become strings, e.g. room 12 becomes "12".
                houseId = houseInfo.getHouse_id();
                floorId = "" + houseInfo.getFloor_id();
                roomId = "" + houseInfo.getRoom_id();
            }
            // The pager and basic info read houseDetail.getPics() with no null check, so the
            // response must include a picture list, which the has_pics flag asks for.
            setupPhotoPager();

            bindBasicInfo();

            setupDetailGrid();
            setupFeeList();
            setupDeviceList();
            bindRenterInfo();
            updateContractButton();
        }
    }

    /**
     * Keeps the loaded meet_deleted flag in step with a change made elsewhere: true stores 1 and
     * false stores 0; before info is loaded it does nothing.
     */
    public void updateMeetDeleted(boolean isDeleteMeet) {
        if (houseInfo != null) {
            if (isDeleteMeet) {
                houseInfo.setMeet_deleted(1);
            } else {
                houseInfo.setMeet_deleted(0);
            }

        }
    }

    /**
     * The bottom bar is shown even without info, but the sign button and online state are only set
     * when houseInfo exists.
     */
    private void updateContractButton() {
        binding.bottomLayout.setVisibility(View.VISIBLE);
        if (houseInfo != null) {
            binding.optionTextFive.setText("签约");
            binding.optionTextFive.setEnabled(true);

            updateOnlineButton();
            updateStatusText();
        }
    }

    private void updateStatusText() {
        // Picks the label opposite to the online button's text: is_online 1 gives index 0 and
        // is_online 0 gives index 1, followed by the empty-day count, e.g. 4 for empty_days 4.
        binding.hintText.setText("未签约" + statusLabels[houseInfo.getIs_online() == 0 ? 1 : 0] + "中" + "(空置" + houseInfo.getEmpty_days() + "天)");
    }

    private void updateOnlineButton() {
        // The button text is the label for the current state's index, and its tag holds the
        // opposite state as an Integer; e.g. is_online 1 stores tag 0, so a tap opens the dialog
        // for status 0.
        binding.optionTextSix.setText(statusLabels[houseInfo.getIs_online()]);
        binding.optionTextSix.setTag(houseInfo.getIs_online() == 0 ? 1 : 0);
    }

    private void bindRenterInfo() {
        HouseDetailBean.DataBean.InfoBean infoBean = houseDetail.getInfo();
        if (null != infoBean) {
            binding.contactNameText.setText(infoBean.getRenter_name());
            binding.phoneText.setText(infoBean.getRenter_phone());
            // The renter phone is written into the view but kept hidden.
            binding.phoneText.setVisibility(View.GONE);
            // A house with no reward_money, like a negative amount, leaves the reward text
            // unchanged.
            double rewardMoney = TextUtils.isEmpty(infoBean.getReward_money()) ? -1 : Double.parseDouble(infoBean.getReward_money());
            if (rewardMoney >= 0) {
                // The raw string is shown after the currency symbol, so "50.0" stays "50.0"; a
                // non-numeric reward_money makes parseDouble throw NumberFormatException before
                // this point.
                binding.rewardText.setText(resources.getString(R.string.rmb_symbol) + infoBean.getReward_money());
            }
            if (!TextUtils.isEmpty(infoBean.getRemark())) {
                // The remark block is only ever made visible, never hidden, so it stays shown if a
                // later load has no remark.
                binding.remarkLayout.setVisibility(View.VISIBLE);
                binding.remarkText.setText(infoBean.getRemark());
            }
        }
    }

    private void bindBasicInfo() {
        if (houseInfo != null) {
            // limit_sex -1 hides the icon but keeps its space, 0 and 1 pick the female and male
            // labels, and any other value leaves the layout's default image.
            if (houseInfo.getLimit_sex() == -1) {
                binding.sexLimitIcon.setVisibility(View.INVISIBLE);
            } else if (houseInfo.getLimit_sex() == 0) {
                binding.sexLimitIcon.setImageResource(R.drawable.ic_label_female);
            } else if (houseInfo.getLimit_sex() == 1) {
                binding.sexLimitIcon.setImageResource(R.drawable.ic_label_man);
            }

            // The indicator starts at page one, e.g. 1/6 for six pictures, and the pager listener
            // updates it afterwards; an empty list shows 1/0.
            String indicatorText = "1" + "/" + houseDetail.getPics().size();
            binding.indicatorText.setText(indicatorText);

            final String title = houseInfo.getDistrict_name() + houseInfo.getStreet_name() + houseInfo.getAddress();
            binding.houseVillageText.setText(title);
            binding.restDayText.setText(houseInfo.getRemainder_days() + "");

            binding.rentText.setText(resources.getString(R.string.rmb_symbol) + houseInfo.getRent() + resources.getString(R.string.postfix_month));
            // Stock is shown only when the user setting allows it and more than one room is
            // active, so 3 active rooms shows the count while 1 hides it.
            if (userManager.isShowStock()) {
                binding.storeText.setText("库存" + houseInfo.getActive_rooms() + "套");
                binding.storeText.setVisibility(houseInfo.getActive_rooms() > 1 ? View.VISIBLE : View.GONE);
            } else {
                binding.storeText.setVisibility(View.GONE);
            }
        }
    }

    private void setupPhotoPager() {
        // A separate ArrayList is handed to PhotoViewActivity with the tapped index, so the viewer
        // gets the whole set and opens at that picture.
        final ArrayList<String> pics = new ArrayList<>();
        for (int i = 0; i < houseDetail.getPics().size(); i++) {
            pics.add(houseDetail.getPics().get(i));
        }

        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return houseDetail.getPics().size() == 0 ? 0 : houseDetail.getPics().size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page View itself as the key object, so comparing
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = LayoutInflater.from(HouseDetailTenantActivity.this).inflate(R.layout.view_viewpager_image, container, false);
                final ImageView imageview = (ImageView) view.findViewById(R.id.ivImage);
                // Glide loads each picture asynchronously into the page's image view, tied to this
                // Activity's lifecycle.
                Glide.with(HouseDetailTenantActivity.this).load(houseDetail.getPics().get(position)).into(imageview);
                // The page must be added to the container here; destroyItem removes the same View
                // when the pager drops it.
                container.addView(view);

                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HouseDetailTenantActivity.this, PhotoViewActivity.class);
                        intent.putExtra("EXTRA_PHOTO_PATHS", pics);
                        intent.putExtra("EXTRA_POSITION", position);
                        startActivity(intent);
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Binds the device grid when the list exists, then toggleDeviceList chooses the grid or the
     * empty placeholder; a null list leaves the grid's previous adapter and visibility.
     */
    private void setupDeviceList() {
        if (devices != null) {
            binding.deviceIncludeGrid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return devices.size();
                }

                @Override
                public Object getItem(int position) {
                    return devices.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Rows are reused through the ItemViewHolder stored as the view's tag, so
                    // findViewById runs only when a new row is inflated.
                    ItemViewHolder holder = null;
                    if (convertView == null) {
                        convertView = View.inflate(HouseDetailTenantActivity.this, R.layout.view_item_equipment_include, null);
                        holder = new ItemViewHolder();
                        holder.label = (TextView) convertView.findViewById(R.id.tvDevice);
                        holder.icon = (ImageView) convertView.findViewById(R.id.ivDevice);
                        convertView.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) convertView.getTag();
                    }

                    holder.label.setText(devices.get(position).getName());
                    Glide.with(HouseDetailTenantActivity.this).load(devices.get(position).getPic()).into(holder.icon);
                    return convertView;
                }
            });

            toggleDeviceList();
        }
    }

    /**
     * Works like setupDeviceList for the rent-included fees, with its own row layout and view ids,
     * and uses toggleFeeList for the empty case.
     */
    private void setupFeeList() {
        if (fees != null) {
            binding.rentIncludeGrid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return fees.size();
                }

                @Override
                public Object getItem(int position) {
                    return fees.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ItemViewHolder holder = null;
                    if (convertView == null) {
                        convertView = View.inflate(HouseDetailTenantActivity.this, R.layout.view_item_rent_include, null);
                        holder = new ItemViewHolder();
                        holder.label = (TextView) convertView.findViewById(R.id.tvFee);
                        holder.icon = (ImageView) convertView.findViewById(R.id.ivFee);
                        convertView.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) convertView.getTag();
                    }

                    holder.label.setText(fees.get(position).getName());
                    Glide.with(HouseDetailTenantActivity.this).load(fees.get(position).getPic()).into(holder.icon);
                    return convertView;
                }
            });
            toggleFeeList();
        }
    }

    private void setupDetailGrid() {
        // Old rows are cleared first because each bind rebuilds the grid from the start.
        binding.houseDetailsLayout.removeAllViews();
        if (details != null) {
            int size = details.size();
            // Two details share a row, so the row count is size/2 rounded up: 5 details give 3
            // rows holding indices 0–1, 2–3 and 4.
            int count = (size + 1) / 2;
            for (int i = 0; i < count; i++) {
                int position = i * 2;

                View detailItem = View.inflate(this, R.layout.view_item_house_info, null);
                TextView tvHouseInfo1 = (TextView) detailItem.findViewById(R.id.tvHouseInfo1);
                TextView tvHouseInfo1Value = (TextView) detailItem.findViewById(R.id.tvHouseInfo1Value);
                TextView tvHouseInfo2 = (TextView) detailItem.findViewById(R.id.tvHouseInfo2);
                TextView tvHouseInfo2Value = (TextView) detailItem.findViewById(R.id.tvHouseInfo2Value);

                tvHouseInfo1.setText(details.get(position).getName());
                tvHouseInfo1Value.setText(details.get(position).getValue());
                // The second column is filled only when position+1 exists; for 5 details the last
                // row (position 4) hides it with INVISIBLE, so the empty column still takes its
                // space.
                if (size != position + 1) {
                    tvHouseInfo2.setVisibility(View.VISIBLE);
                    tvHouseInfo2Value.setVisibility(View.VISIBLE);
                    tvHouseInfo2.setText(details.get(position + 1).getName());
                    tvHouseInfo2Value.setText(details.get(position + 1).getValue());
                } else {
                    tvHouseInfo2.setVisibility(View.INVISIBLE);
                    tvHouseInfo2Value.setVisibility(View.INVISIBLE);
                }
                binding.houseDetailsLayout.addView(detailItem);
            }
        }
    }

    /**
     * Broadcasts ACTION_DELETE_HOUSE through MessageDispatcher before closing, so listeners learn
     * of the deletion, and finish still returns the house id result.
     */
    public void notifyHouseDeleted() {
        MessageDispatcher.getInstance().dispatch("ACTION_DELETE_HOUSE");
        finish();
    }

    /**
     * onlineStatus is the state to apply: 0 picks the first title and message pair, any other
     * value the second; only the confirm button calls updateOnlineStatus.
     */
    protected void showOnlineToggleDialog(final int onlineStatus) {
        DialogHelper.showTipsDialog(this, onlineStatus == 0 ? "确定下架" : "确定上架",
                onlineStatus == 0 ? "下架后租客将不可见此房源信息" : "上架后将展示此房源信息给租客",
                "取消", "确定", new DialogHelper.ReleaseDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onClickConfirm() {
                        updateOnlineStatus(onlineStatus);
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
     * In house mode the room is the target (object_type 1, room id), otherwise the whole house
     * (object_type 0, house id); op_type is the requested online state.
     */
    private void updateOnlineStatus(final int onlineStatus) {
        int op_type = onlineStatus;
        String object_ids = "" + houseInfo.getHouse_id();
        int object_type = 0;
        if (UserDao.getInstance(this).isHouseMode()) {
            object_ids = "" + houseInfo.getRoom_id();
            object_type = 1;
        }
        // The map must hold exactly what is sent, because signParams signs it with the same
        // seconds timestamp that is passed to houseOnLine.
        ArrayMap<String, String> params = new ArrayMap<String, String>();


        params.put("op_type", op_type + "");
        params.put("object_type", object_type + "");
        params.put("object_ids", object_ids);

        UserEntity userEntity = UserDao.getInstance(this).loadUser();
        String token = userEntity == null ? null : userEntity.token;
        params.put("token", token);

        final long timeStamp = System.currentTimeMillis() / 1000;
        getUiConfig().setShowLoading(true);

        // The request runs on the io scheduler and results come back on the main thread, where the
        // views and houseInfo are changed.
        ApiClient.getRestService().houseOnLine(timeStamp, RequestSigner.signParams(params, timeStamp), token, op_type, object_type, object_ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestResult<?>>() {
                    @Override
                    public void onCompleted() {
                        getUiConfig().setShowLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only clears the loading state; no message is shown and the
                        // local state stays as it was.
                        getUiConfig().setShowLoading(false);
                    }

                    @Override
                    public void onNext(RequestResult<?> result) {
                        getUiConfig().setShowLoading(false);
                        if (!ApiClient.handleResponse(HouseDetailTenantActivity.this, result)) {
                            ToastUtils2.showToast(result.message);
                            houseInfo.setIs_online(onlineStatus);
                            updateStatusText();
                            updateOnlineButton();
                            MessageDispatcher.getInstance().dispatch("ACTION_REFRESH_ONOFF_LINE");
                            finish();
                        }
                    }
                });
    }

    /**
     * Routes by contract_status: 2 and 1 open SignedContractActivity with different actions and
     * the house id as the contract id, 0 starts a new signing, and any other value does nothing.
     */
    private void startContract() {
        if (houseInfo != null) {
            Intent intent = new Intent();

            if (houseInfo.getContract_status() == 2) {
                intent.setAction("EXTRA_HAD_SIGNED");
                intent.putExtra("EXTRA_CONTRACT_ID", "" + houseInfo.getHouse_id());
                intent.setClass(this, SignedContractActivity.class);
                startActivity(intent);
            } else if (houseInfo.getContract_status() == 1) {
                intent.setAction("EXTRA_WAITINT_SIGNED");
                intent.putExtra("EXTRA_CONTRACT_ID", "" + houseInfo.getHouse_id());
                intent.setClass(this, SignedContractActivity.class);
                startActivity(intent);
            } else if (houseInfo.getContract_status() == 0) {

                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_HOUSE_ID", houseId);
                bundle.putString("EXTRA_FLOOR_ID", "" + floorId);
                bundle.putString("EXTRA_ROOM_ID", "" + roomId);

                // Signing opens directly only when isAuthorized returns true. Otherwise the
                // grant dialog is shown, and it forwards the same bundle of ids.
                if (AuthorizationChecker.isAuthorized(this)) {
                    intent.putExtras(bundle);
                    intent.setClass(this, SignedActivity.class);
                    startActivity(intent);
                }else {
                    showGrantDialog(bundle);
                }



            }
        }
    }

    /**
     * Tells the user that signing needs authorization; confirming opens GrantWebViewActivity with
     * the ids bundle, and cancel only closes the dialog.
     */
    private void showGrantDialog(final Bundle bundle) {
        DialogHelper.showTipsDialog(this, null, "您未授权申请CA数字证书，无法进行签约，点击“去授权”了解详情", "取消", "去授权", new DialogHelper.ReleaseDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onClickConfirm() {
                GrantWebViewActivity.start(HouseDetailTenantActivity.this, bundle);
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
     * A null or empty fee list shows the all-self placeholder instead of the grid; onFeeToggle
     * also calls this to reopen the section.
     */
    private void toggleFeeList() {
        if (fees == null || fees.size() == 0) { //租金包含为空
            binding.allSelfLayout.setVisibility(View.VISIBLE);
            binding.rentIncludeGrid.setVisibility(View.GONE);
        } else {
            binding.rentIncludeGrid.setVisibility(View.VISIBLE);
            binding.allSelfLayout.setVisibility(View.GONE);
        }
    }

    private void toggleDeviceList() {
        if (devices == null || devices.size() == 0) { //设备为空
            binding.noDeviceLayout.setVisibility(View.VISIBLE);
            binding.deviceIncludeGrid.setVisibility(View.GONE);
        } else {
            binding.deviceIncludeGrid.setVisibility(View.VISIBLE);
            binding.noDeviceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * showDelete is passed on to SharePopupWindow; the share link is fetched first, and the popup
     * appears only when handleResponse returns false, houseInfo is still set and the link is
     * non-empty.
     */
    private void shareHouse(final boolean showDelete) {
        if (houseInfo != null) {
            getUiConfig().setShowLoading(true);
            // This local houseId hides the field and holds the server's id, not the extra.
            final String houseId = houseInfo.getHouse_id();
            final String renterName = houseInfo.getRenter_name();
            final ArrayMap<String, String> params = new ArrayMap<>();
            // The same millisecond timestamp goes to the request and to signParams.
            long timestamp = System.currentTimeMillis();
            UserEntity userEntity = UserDao.getInstance(this).loadUser();
            final String token = userEntity == null ? null : userEntity.token;
            params.put("house_id", "" + houseId);
            params.put("renter_name", "" + renterName);
            params.put("token", token);
            ApiClient.getRestService().houseDetailShare(houseId, renterName, token, timestamp, RequestSigner.signParams(params, timestamp), new Callback<RequestResult<HouseDetailShareBean>>() {
                @Override
                public void success(RequestResult<HouseDetailShareBean> houseDetailShareBeanRequestResult, Response response) {
                    getUiConfig().setShowLoading(false);
                    if (!ApiClient.handleResponse(HouseDetailTenantActivity.this, houseDetailShareBeanRequestResult) && houseInfo != null) {
                        if (houseDetailShareBeanRequestResult.data != null && !LandlordUtils.isEmptyString(houseDetailShareBeanRequestResult.data.getLink())) {
                            showSharePopup(showDelete, houseDetailShareBeanRequestResult.data);
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    getUiConfig().setShowLoading(false);
                    ApiClient.showRequestError(HouseDetailTenantActivity.this, error);
                }
            });
        }
    }

    /**
     * Shows the popup at the bottom of the root layout and dims the window to 60% until it is
     * dismissed.
     */
    private void showSharePopup(boolean showDelete, HouseDetailShareBean houseDetailShare) {
        SharePopupWindow popup = new SharePopupWindow(this, houseInfo, houseDetailShare.getLink(), showDelete);
        popup.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.6f);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole Activity window through its layout attributes, which dims
        // everything behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void finish() {
        // Sets RESULT_OK with the house id and collection flag whenever info is loaded, so every
        // close path, including the online toggle and deletion, returns it; without info the
        // result is left unchanged.
        if (houseInfo != null) {
            Intent data = new Intent();
            data.putExtra("EXTRA_HOUSE_ID", houseInfo.getHouse_id());
            data.putExtra("EXTRA_IS_COLLECTION", houseInfo.is_collect());
            setResult(Activity.RESULT_OK, data);
        }
        super.finish();
    }

    /**
     * Opens ReportActivity for the given id rather than the field, so the caller chooses which
     * house is reported.
     */
    public void openReport(String houseId) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("EXTRA_HOUSE_ID", houseId);
        startActivity(intent);
    }

    /**
     * Holds a grid row's label and icon; fee and device rows both use it with their own view ids.
     */
    public static class ItemViewHolder {
        public TextView label;
        public ImageView icon;
    }

    public static class TenantDataHandler extends BaseDataHandler {

        /**
         * Restores the handler parceled under SAVED_STATE_DATA_HANDLER when the Bundle has one; a
         * null Bundle or a missing entry gives a fresh instance, so initBinding never receives
         * null.
         */
        public static TenantDataHandler fromBundle(Bundle bundle) {
            TenantDataHandler dataHandler = null;
            if (bundle != null) {
                dataHandler = Parcels.unwrap(bundle.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler != null ? dataHandler : new TenantDataHandler();
        }
    }

    /**
     * Public methods that take a View, in the form data binding click handlers use; as an inner
     * class it reads and changes the Activity's fields directly.
     */
    public class ClickHandler extends ActivityHolder {

        public ClickHandler(AppCompatActivity activity) {
            super(activity);
        }


        /**
         * Opens the map only for a loaded house whose coordinates are both non-zero, passing the
         * whole detail under HOUSE.
         */
        public void onMapClick(View view) {
            if (houseDetail != null && houseInfo != null) {
                if (houseInfo.getLng() != 0 && houseInfo.getLat() != 0) {
                    Intent intent = new Intent(view.getContext(), HouseMapInfoActivity.class);
                    intent.putExtra("HOUSE", houseDetail);
                    view.getContext().startActivity(intent);
                }
            }
        }


        public void onFeeToggle(View view) {
            if (houseDetail != null) {
                int visibility1 = binding.rentIncludeGrid.getVisibility();
                int visibility2 = binding.allSelfLayout.getVisibility();
                float fromDegree = 0;
                float toDegree = 0;
                // Both views gone means the section is collapsed: expanding lets toggleFeeList
                // choose the grid or the placeholder, and collapsing hides both.
                if (visibility1 == View.GONE && visibility2 == View.GONE) {
                    toggleFeeList();
                    fromDegree = -180f;
                    toDegree = 0;
                } else {
                    binding.allSelfLayout.setVisibility(View.GONE);
                    binding.rentIncludeGrid.setVisibility(View.GONE);
                    fromDegree = 0f;
                    toDegree = -180f;
                }

                // The arrow turns about its centre over 200 ms, from -180 to 0 when expanding and
                // from 0 to -180 when collapsing, and setFillAfter keeps the final angle.
                RotateAnimation rotateAnimation = new RotateAnimation(
                        fromDegree,
                        toDegree,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                );
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(200);
                binding.rentIncludeIcon.startAnimation(rotateAnimation);
            }
        }

        public void onDeviceToggle(View view) {
            if (houseDetail != null) {
                // Uses the same collapse test and arrow animation as onFeeToggle, applied to the
                // device grid and its placeholder.
                int visibility1 = binding.deviceIncludeGrid.getVisibility();
                int visibility2 = binding.noDeviceLayout.getVisibility();
                float fromDegree = 0;
                float toDegree = 0;
                if (visibility1 == View.GONE && visibility2 == View.GONE) {
                    toggleDeviceList();
                    fromDegree = -180f;
                    toDegree = 0;
                } else {
                    binding.noDeviceLayout.setVisibility(View.GONE);
                    binding.deviceIncludeGrid.setVisibility(View.GONE);
                    fromDegree = 0f;
                    toDegree = -180f;
                }

                RotateAnimation rotateAnimation = new RotateAnimation(
                        fromDegree,
                        toDegree,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                );
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(200);
                binding.deviceIncludeIcon.startAnimation(rotateAnimation);
            }
        }

        public void onOtherToggle(View view) {
            // Unlike the other toggles this needs no loaded data; it flips the other-message block
            // and turns its arrow the same way.
            float fromDegree = 0;
            float toDegree = 0;
            if (binding.otherMessageLayout.getVisibility() == View.GONE) {
                binding.otherMessageLayout.setVisibility(View.VISIBLE);
                fromDegree = -180f;
                toDegree = 0;
            } else {
                binding.otherMessageLayout.setVisibility(View.GONE);
                fromDegree = 0f;
                toDegree = -180f;
            }

            RotateAnimation rotateAnimation = new RotateAnimation(
                    fromDegree,
                    toDegree,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(200);
            binding.otherMessageIcon.startAnimation(rotateAnimation);
        }

        public void onContractClick(View view) {
            if (houseInfo != null) {
                // Only statuses 0 and 2 reach startContract; status 1 and any other value do
                // nothing from this button.
                switch (houseDetail.getInfo().getContract_status()) {
                    case 0:
                    case 2:
                        startContract();
                        break;
                    default:
                        break;
                }
            }
        }

        public void onOnlineToggle(View view) {
            // Casts the Integer tag set by updateOnlineButton, which holds the opposite of the
            // current is_online.
            showOnlineToggleDialog((Integer) binding.optionTextSix.getTag());
        }
    }
}
