/*
 * Shows a house's floors and rooms in two lists and returns the user's choice to the caller as an
 * activity result. onCreate reads the house id and the intent action, sets up both adapters and
 * their click handlers, then requests the floor and room data from the REST API. The response
 * fills the floor adapter, and refreshRooms copies the selected floor's rooms into the room
 * adapter. When the action is ACTION_SEARCH_SIGN_HOUSE, row 0 of each list is handled specially:
 * on the floor list it returns with no bean, and on the room list it returns the floor without a
 * room.
 */
package com.bralemex.landlord.android.ui.house;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.binding.SelectHouseNumberBinding;
import com.bralemex.landlord.android.model.Floor;
import com.bralemex.landlord.android.model.HouseFloorRoom;
import com.bralemex.landlord.android.model.SelectFloorRoom;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.adapter.FloorRoomAdapter;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.zuwoojia.landlord.android.R;
import com.bralemex.landlord.android.util.ToastUtils2;

import java.util.ArrayList;

import org.parceler.Parcel;
import org.parceler.Parcels;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 门牌号选择页面，用于选择楼层房间及允许不限选项
 */
public class SelectHouseNumberActivity extends BaseActivity {
    private SelectHouseNumberBinding binding;

    private Subscription floorRoomsSubscription;

    private String houseId;
    private String action;
    private boolean allowEmptySelection;
    private boolean searchSignHouse;

    private ArrayList<Floor> floors;
    /**
     * Floor row last chosen. It starts at 0 and changes only when a different row is clicked, so
     * clicking the current row again does nothing.
     */
    private int selectedFloorIndex;

    private FloorRoomAdapter floorAdapter;
    private FloorRoomAdapter roomAdapter;

    private DataHandler dataHandler;

    @Override
    protected void initBinding(ViewGroup contentView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_select_house_number, contentView, true);

        // getUiConfig dereferences dataHandler, so it cannot be used until this assignment.
        // Restoring from the Bundle keeps uiConfig across recreation.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getUiConfig().setTitle("选择房间");

        // 从 intent 中获取需要的数据
        Intent intent = getIntent();
        // houseId is null when the extra is absent, and it is then sent unchanged in both the
        // signed params and the request.
        houseId = intent.getStringExtra("EXTRA_HOUSE_ID");
        action = intent.getAction();

        initAdapters();

        loadFloorRooms();
    }

    /**
     * 初始化 ListView 列表适配器
     */
    private void initAdapters() {
        // Both flags come from the same action test, so they are always true together.
        // allowEmptySelection drives the floor list's row 0, and searchSignHouse drives the room
        // list's row 0.
        allowEmptySelection = "ACTION_SEARCH_SIGN_HOUSE".equals(action);
        searchSignHouse = "ACTION_SEARCH_SIGN_HOUSE".equals(action);

        // The third argument is 1 exactly when the matching click handler below treats row 0 as a
        // leading entry rather than data.
        floorAdapter = new FloorRoomAdapter(this, 1, allowEmptySelection ? 1 : 0);
        roomAdapter = new FloorRoomAdapter(this, 2, searchSignHouse ? 1 : 0);

        binding.listView1.setAdapter(floorAdapter);
        binding.listView2.setAdapter(roomAdapter);

        /**
         * 为楼层列表设置 item 点击事件
         */
        binding.listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 means no limit only when allowEmptySelection is true. In that case the
                // result intent carries no EXTRA_BEAN at all.
                if (position == 0 && allowEmptySelection) {
                    // 如果选择了不限
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (selectedFloorIndex != position) {
                    // 更新选中的楼层列表 item
                    floorAdapter.setSelectedIndex(position);
                    // 更新选中楼层号
                    selectedFloorIndex = position;
                    // 更新房间列表
                    refreshRooms();
                }
            }
        });

        /**
         * 为房间列表设置 item 点击事件
         */
        binding.listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectFloorRoom selectedBean = null;

                // With no selected floor the bean stays null, but RESULT_OK is still returned with
                // a null EXTRA_BEAN.
                Floor floor = floorAdapter.getSelectedFloor();
                if (floor != null) {
                    selectedBean = new SelectFloorRoom();

                    selectedBean.floor_id = floor.floor_id;
                    selectedBean.floor_number = floor.floor_number;
                    // In search mode, row 0 is the leading entry, so room indices shift by one.
                    // Clicking row 3 picks floor.rooms.get(2), and clicking row 0 leaves room
                    // null.
                    if (searchSignHouse) {
                        if (position != 0) {
                            selectedBean.room = floor.rooms.get(position - 1);
                        }
                    } else {
                        selectedBean.room = floor.rooms.get(position);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("EXTRA_BEAN", selectedBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Runs after the floors load and after each floor change. A null selected floor leaves the
     * room list showing its previous rooms.
     */
    void refreshRooms() {
        Floor floor = floorAdapter.getSelectedFloor();
        if (floor != null) {
            roomAdapter.setRooms(floor.rooms);
        }
    }

    private void loadFloorRooms() {
        getUiConfig().setShowLoading(true);

        // 生产签名
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("house_id", houseId);
        // stateFilter feeds both the signed params and the getFloorRooms argument, so the signed
        // and sent values always agree. It is 2 in search mode and 1 otherwise.
        int stateFilter = 1;
        // 只显示待签约的房间时传 2
        if ("ACTION_SEARCH_SIGN_HOUSE".equals(action)) {
            stateFilter = 2;
        }
        params.put("contract_state", stateFilter + "");

        UserEntity userEntity = UserDao.getInstance(this).loadUser();
        // With no stored user, token is null, and that null is both signed and sent.
        String token = userEntity == null ? null : userEntity.token;
        params.put("token", token);
        // The timestamp is in whole seconds, and the same value is signed and sent. For example,
        // 5,999 ms becomes 5.
        long timestamp = System.currentTimeMillis() / 1000;
        String sign = RequestSigner.signParams(params, timestamp);

        // The request runs on the io scheduler and results arrive on the main thread, so
        // handleResult can update the adapters directly.
        floorRoomsSubscription = ApiClient.getRestService()
                .getFloorRooms(sign, token, timestamp, houseId, stateFilter)
                // 后台线程执行
                .subscribeOn(Schedulers.io())
                // 主线程观察
                .observeOn(AndroidSchedulers.mainThread())
                // 订阅
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: each emission is assumed to be a
                        // RequestListResult<HouseFloorRoom>.
                        handleResult((RequestListResult<HouseFloorRoom>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator is cleared on the error path here and on the
                        // result path in handleResult.
                        getUiConfig().setShowLoading(false);
                        ToastUtils2.showToast(e.getMessage());
                    }

                    public void handleResult(RequestListResult<HouseFloorRoom> data) {
                        getUiConfig().setShowLoading(false);

                        // When handleResponse returns true, this handler stops without touching
                        // either list.
                        if (ApiClient.handleResponse(SelectHouseNumberActivity.this, data)) {
                            return;
                        }

                        if (data.data != null) {
                            ArrayList<HouseFloorRoom> houseFloorRooms = data.data;
                            if (CommonUtils.isEmpty(houseFloorRooms)) return;
                            // Only the first HouseFloorRoom's floors are used. An empty list
                            // returns early and leaves both lists unchanged.
                            floors = houseFloorRooms.get(0).floors;
                            floorAdapter.setFloors(floors);
                            refreshRooms();
                        }
                    }
                });

        // Paired with removeSubscription in onDestroy, so the request is registered for the
        // activity's lifetime.
        addSubscription(floorRoomsSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        removeSubscription(floorRoomsSubscription);
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Returns the handler saved under SAVED_STATE_DATA_HANDLER. It returns a new handler when
         * there is no Bundle or when unwrap yields null.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler d = null;
            if (savedInstanceState != null) {
                Parcelable savedState = savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER");
                d = Parcels.unwrap(savedState);
            }
            if (d == null) {
                d = new DataHandler();
            }

            return d;
        }
    }
}
