/*
 * A FrameLayout holding an AMap 2D MapView for picking a place. Enabling my-location makes the map
 * call activate, which starts a high-accuracy location client; the first successful fix is
 * forwarded, the camera animates there, and the client is stopped. Each time the camera stops, a
 * POI search within 1000 m of the centre runs, and its results update the tracked city and reach
 * OnSelectAreaListener. The host must forward onResume, onPause and onSaveInstanceState; the map
 * is destroyed when the view is detached.
 */
package com.bralemex.landlord.android.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

/**
 * 选择地址用的地图：可定位到当前位置，地图停止移动后搜索中心点周边的地点并通知监听器
 */
public class AmapContainerView extends FrameLayout implements LocationSource, AMapLocationListener,
        AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    /**
     * Used at start and on every camera move, so the zoom resets to 16 each time.
     */
    private static final float ZOOM = 16;
    /**
     * Search radius in metres around the camera centre.
     */
    private static final int SEARCH_RADIUS = 1000;

    private final MapView mapView;
    private final AMap aMap;
    private AMapLocationClient locationClient;
    private OnLocationChangedListener locationChangedListener;
    private OnSelectAreaListener selectAreaListener;
    /**
     * Taken from the first POI of each search and used as the city for the next search.
     */
    private String city = "";

    public AmapContainerView(Activity activity, Bundle savedState) {
        super(activity);
        mapView = new MapView(activity);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The MapView gets its saved state through onCreate before getMap and any settings.
        mapView.onCreate(savedState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // With this as the location source, the map calls activate and deactivate.
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM));
    }

    public void setOnSelectAreaForMapViewListener(OnSelectAreaListener listener) {
        this.selectAreaListener = listener;
    }

    public void moveCamera(LatLng latLng, boolean animate) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM);
        if (animate) {
            aMap.animateCamera(update);
        } else {
            aMap.moveCamera(update);
        }
    }

    /**
     * 开启时定位到当前位置
     */
    public void setLocation(boolean enabled) {
        // true makes the map call activate; false makes it call deactivate.
        aMap.setMyLocationEnabled(enabled);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        // The null check starts only one client while locating is active.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationListener(this);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Cleared so a later activate builds a new client.
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 is a successful fix; failed fixes are ignored and the client keeps running.
        if (locationChangedListener != null && location != null && location.getErrorCode() == 0) {
            locationChangedListener.onLocationChanged(location);
            moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), true);
            // 只定位一次，之后由用户移动地图
            deactivate();
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Empty keyword and type search every kind of place, limited by the bound set next.
        PoiSearch poiSearch = new PoiSearch(getContext(), new PoiSearch.Query("", "", city));
        poiSearch.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(position.target.latitude, position.target.longitude), SEARCH_RADIUS));
        poiSearch.setOnPoiSearchListener(this);
        // Asynchronous; results arrive in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // 1000 表示搜索成功
        if (code != 1000 || poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
            return;
        }
        List<PoiItem> poiItems = poiResult.getPois();
        // Only the first item decides the city and the direction passed on.
        PoiItem first = poiItems.get(0);
        // A null city name leaves city as it was, and onCityChanged fires only when the name
        // changes.
        if (first.getCityName() != null && !first.getCityName().equals(city)) {
            city = first.getCityName();
            if (selectAreaListener != null) {
                selectAreaListener.onCityChanged(city);
            }
        }
        if (selectAreaListener != null) {
            // The full list and the first item's direction go to the listener.
            selectAreaListener.onPoiItemsFound(poiItems, first.getDirection());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    /**
     * The host calls these from its own lifecycle methods, since the MapView needs them.
     */
    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The MapView is destroyed before the view finishes detaching.
        mapView.onDestroy();
        super.onDetachedFromWindow();
    }

    public interface OnSelectAreaListener {
        void onPoiItemsFound(List<PoiItem> poiItems, String mapLocation);

        void onCityChanged(String cityName);
    }
}
