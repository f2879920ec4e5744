/*
 * Lets the user pick an address on a map and returns it as a MAP_ADDRESS result. initBinding
 * restores the DataHandler and seeds it with an Address from the intent; once location permission
 * is available, initLocation builds the map view, the list adapter and the listeners. The
 * DataHandler's poiItemOk holds the current selection. It is set from the passed address, a text
 * search or a list row click, and cleared when a search finds nothing. The adapter reads it to
 * highlight rows, and the confirm button reads it to build the result. city comes from the map's
 * city-change callback and is required before a text search can run.
 */
package com.bralemex.landlord.android.ui.house;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bralemex.landlord.android.binding.DetailAddressItemBinding;
import com.bralemex.landlord.android.binding.SelectMapBinding;
import com.bralemex.landlord.android.model.Address;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.PermissionHelper;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;
import com.bralemex.landlord.android.view.AmapContainerView;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class SelectMapActivity extends BaseActivity {

    private SelectMapBinding binding;

    /**
     * Null until initLocation runs, which is why each lifecycle method checks it before
     * forwarding.
     */
    protected AmapContainerView mapView;    // 地图容器
    protected PoiItemAdapter poiAdapter;

    private DataHandler dataHandler;

    @Override
    protected void initBinding(ViewGroup contentView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_select_map, contentView, true);

        dataHandler = DataHandler.create(savedInstanceState);
        // The intent extra replaces any currentAddresss restored from saved state. It may be null,
        // or have a null detail, and hasCurrentAddress treats both as no address given.
        dataHandler.currentAddresss = (Address) getIntent().getSerializableExtra("SP_KEY_CHOICE_ADDRESS");

        // Android M 需要手动授予一些权限
        if (Build.VERSION.SDK_INT < 23) {
            initLocation();
        } else {
            if (PermissionHelper.hasLocationPermission(this)) {
                //拥有开启定位权限
                initLocation();
            } else {
                //无开启定位权限
                PermissionHelper.requestPermissionsWithRationale(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        1,
                        "请允许定位权限，因为高德地图需要使用",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils2.showToast("确定");

                                initLocation();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils2.showToast("取消");

                                finish();
                            }
                        }
                );
            }
        }
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getUiConfig().setTitle("选择地址");
    }

    private void setupMapView() {
        // A new empty Bundle is given to the map container, so the map starts without the
        // activity's saved map state.
        Bundle savedState = new Bundle();
        poiAdapter = new PoiItemAdapter();
        binding.lvListView.setAdapter(poiAdapter);
        mapView = new AmapContainerView(this, savedState);
        binding.llMapViewLayout.addView(mapView);

        // The confirm button is shown only here, after the map and the adapter exist.
        getUiConfig().setShowRightButton3(true);
        setRightButtonText("确认", 0);

        setupListeners();
    }

    private void initLocation() {
        setupMapView();

        // With a passed address, device location is turned off and the map centres on that
        // address. The address also becomes the selected POI and the search text. Without one,
        // device location is turned on.
        if (hasCurrentAddress()) {
            // 有传递地址参数
            setLocationEnabled(false);
            LatLonPoint latLonPoint = new LatLonPoint(dataHandler.currentAddresss.lat, dataHandler.currentAddresss.lng);
            // Only the coordinates and the address detail are filled in. The two other strings are
            // empty.
            PoiItem poiItem = new PoiItem("", latLonPoint, dataHandler.currentAddresss.detail, "");
            setSelectedPoi(poiItem);
            LatLng latLng = new LatLng(dataHandler.currentAddresss.lat, dataHandler.currentAddresss.lng);
            mapView.moveCamera(latLng, true);

            binding.etSearch.setText(dataHandler.currentAddresss.detail);
        } else {
            setLocationEnabled(true);
        }
    }

    @Override
    protected void onClickRightButton3() {
        super.onClickRightButton3();

        String searchValue = binding.etSearch.getText().toString();
        // Nothing happens unless a POI is selected and the search box has text. The returned
        // detail is the box text, not the POI title, so an edit made after picking is kept.
        if (dataHandler.poiItemOk == null || TextUtils.isEmpty(searchValue)) {
            return;
        }

        Address address = new Address();
        LatLonPoint latLonPoint = dataHandler.poiItemOk.getLatLonPoint();
        address.lat = latLonPoint.getLatitude();
        address.lng = latLonPoint.getLongitude();
        address.cityName = dataHandler.poiItemOk.getCityName();
        address.detail = binding.etSearch.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("MAP_ADDRESS", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupListeners() {
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = binding.etSearch.getText().toString();
                if (!TextUtils.isEmpty(address)) {
                    searchPoi(address);
                } else {
                    ToastUtils2.showToast("请输入地址");
                }
            }
        });

        // 定义查找地址完成监听器
        mapView.setOnSelectAreaForMapViewListener(new AmapContainerView.OnSelectAreaListener() {
            @Override
            public void onPoiItemsFound(List<PoiItem> poiItems, String mapLocation) {
                // A single result that is null, or that has no city, area name and direction, is
                // ignored and the previous list stays. Any other list replaces the adapter's
                // items.
                if (poiItems.size() == 1) {
                    PoiItem onlyPoiItem = poiItems.get(0);
                    if (onlyPoiItem == null
                            || onlyPoiItem != null
                            && onlyPoiItem.getCityName() == null
                            && onlyPoiItem.getAdName() == null
                            && onlyPoiItem.getDirection() == null) {
                        return;
                    }
                }
                poiAdapter.setPoiItems(poiItems, mapLocation);
                poiAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCityChanged(String cityName) {
                setCity(cityName);
            }
        });
    }

    private boolean hasCurrentAddress() {
        return !(dataHandler.currentAddresss == null || dataHandler.currentAddresss.detail == null);
    }

    private void setLocationEnabled(boolean locationEnabled) {
        mapView.setLocation(locationEnabled);
    }

    protected void setSelectedPoi(PoiItem poiItem) {
        dataHandler.poiItemOk = poiItem;
    }

    protected String getCity() {
        return dataHandler.city;
    }

    protected void setCity(String city) {
        // A null city name is ignored, so the last known city is kept.
        if (city != null) {
            dataHandler.city = city;
        }
    }

    private void searchPoi(String address) {
        // 没有城市时无法搜索
        if (dataHandler.city == null) {
            if (getCity() == null) {
                return;
            }
            dataHandler.city = getCity();
        }

        // 地址搜索
        PoiSearch.Query query = new PoiSearch.Query(address, "", dataHandler.city);
        PoiSearch poiSearch = new PoiSearch(this, query);

        // The listener is called asynchronously after searchPOIAsyn below starts the search.
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                try {

                    // 1000 表示搜索成功
                    if (i == 1000) {
                        List<PoiItem> resultPoiList = poiResult.getPois();

                        if (resultPoiList == null || resultPoiList.isEmpty()) {
                            showNoResult();

                        } else {
                            // The first result becomes the selection and the map moves to it
                            // without animation. The whole list is still shown, so the user can
                            // choose another row.
                            PoiItem poi1 = resultPoiList.get(0);
                            if (poi1 != null) {
                                dataHandler.poiItemOk = poi1;
                                LatLonPoint latLonPoint = poi1.getLatLonPoint();
                                if (latLonPoint != null) {
                                    double poi1_lat = latLonPoint.getLatitude();
                                    double poi1_lng = latLonPoint.getLongitude();
                                    LatLng latLng = new LatLng(poi1_lat, poi1_lng);
                                    mapView.moveCamera(latLng, false);
                                }
                            }

                            poiAdapter.setPoiItems(resultPoiList, poi1.getDirection());
                            poiAdapter.notifyDataSetChanged();
                        }

                    } else {
                        showNoResult();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    showNoResult();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Clears the selection as well as the list, so the confirm button does nothing until a new POI
     * is picked.
     */
    private void showNoResult() {
        ToastUtils2.showToast("找不到相关位置信息");

        dataHandler.poiItemOk = null;

        poiAdapter.setPoiItems(null, "");
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mapView != null) {
            mapView.deactivate();
        }
    }

    // 地址列表适配器
    class PoiItemAdapter extends BaseAdapter {
        /**
         * Null until the first search or map callback sets it, and getCount reports 0 while it is
         * null.
         */
        private List<PoiItem> poiItems;

        public void setPoiItems(List<PoiItem> poiItems, String mapLocation) {
            this.poiItems = poiItems;
        }

        @Override
        public int getCount() {
            return poiItems != null ? poiItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return poiItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DetailAddressItemBinding itemBinding = null;

            // View recycling: a new row stores its binding in the view tag, and a recycled row
            // reads the binding back from the tag.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_detail_address_item, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            }
            if (itemBinding == null) {
                itemBinding = (DetailAddressItemBinding) convertView.getTag();
            }

            final PoiItem poiItem = poiItems.get(position);

            itemBinding.setPoiItem(poiItem);
            boolean isSelected = false;

            // A row is highlighted when its longitude and latitude are exactly equal (==) to the
            // selected POI's. A POI at the same point as the selection is highlighted too.
            if (dataHandler.poiItemOk != null) {
                if (poiItem.getLatLonPoint().getLongitude() == dataHandler.poiItemOk.getLatLonPoint().getLongitude() &&
                        poiItem.getLatLonPoint().getLatitude() == dataHandler.poiItemOk.getLatLonPoint().getLatitude()) {
                    isSelected = true;
                }
            }

            itemBinding.setIsSelected(isSelected);

            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click always selects this row. The search box and the map camera change
                    // only when the row has a non-empty title. notifyDataSetChanged then redraws
                    // the highlight for every row.
                    dataHandler.poiItemOk = (PoiItem) getItem(position);
                    String searchInfo = poiItem.getTitle();
                    if (searchInfo != null && !searchInfo.equals("")) {
                        binding.etSearch.setText(searchInfo);

                        // 移动地图镜头
                        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                        mapView.moveCamera(latLng, false);
                    }
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交由权限分发类处理回调
        SelectMapPermissions.handleResult(SelectMapActivity.this, requestCode, grantResults);

        // Code 1 is the request code passed to requestPermissionsWithRationale in initBinding. On
        // a grant, the map is set up.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 授权成功的处理方法
     */
    void onPermissionGranted() {
        initLocation();
    }

    /**
     * 授权被拒绝的处理方法
     */
    void onPermissionDenied() {
        Toast.makeText(this, "真的拒绝吗？", Toast.LENGTH_SHORT).show();
    }

    /**
     * 授权被拒绝，同时不再申请的处理方法
     */
    void onPermissionNeverAsk() {
        Toast.makeText(this, "不再询问", Toast.LENGTH_SHORT).show();
    }

    /**
     * These mirror the grant and deny callbacks above: confirming sets up the map, and the other
     * two only show a toast.
     */
    void onRationaleConfirmed() {
        initLocation();
    }

    void onRationaleDenied() {
        Toast.makeText(this, "真的拒绝吗？", Toast.LENGTH_SHORT).show();
    }

    void onRationaleNeverAsk() {
        Toast.makeText(this, "不再询问", Toast.LENGTH_SHORT).show();
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * The address passed in by the caller, reset from the intent on each initBinding.
         */
        public Address currentAddresss;
        public PoiItem poiItemOk;   // 当前的选中 PoiItem
        public String city;         // 当前的城市

        /**
         * Returns the handler saved under SAVED_STATE_DATA_HANDLER. It returns a new handler when
         * there is no Bundle or when unwrap yields null.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;

            if (savedInstanceState != null) {
                Parcelable savedState = savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER");
                dataHandler = Parcels.unwrap(savedState);
            }
            if (dataHandler == null) {
                dataHandler = new DataHandler();
            }

            return dataHandler;
        }
    }
}
