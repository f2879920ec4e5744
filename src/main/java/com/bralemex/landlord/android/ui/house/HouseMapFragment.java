/*
 * Shows one house's position on a 2D AMap map and lets the map drive a device-location client.
 * newInstance stores the house bean in the arguments, and onCreate reads it back and pulls out its
 * info bean. onCreateView inflates the layout, gives the MapView its saved state, configures the
 * map and places the house marker. The fragment itself builds the marker's popup from the info
 * bean attached to the marker. The remaining lifecycle callbacks forward to the MapView, and the
 * inner location source creates a high-accuracy client on activate and releases it on deactivate
 * or in onDestroy.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bralemex.landlord.android.binding.LocationBinding;
import com.bralemex.landlord.android.util.Logger;
import com.bralemex.landlord.android.model.HouseDetailBean;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.zuwoojia.landlord.android.R;

public class HouseMapFragment extends BaseFragment
        implements AMap.InfoWindowAdapter,
        AMap.OnInfoWindowClickListener {

    //地图
    private AMap map;
    /**
     * Created lazily by HouseLocationSource.activate and set back to null by deactivate, so a
     * non-null value means a client is still running.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private HouseLocationListener locationListener;
    private LocationBinding binding;
    /**
     * Supplied by the map on activate and cleared on deactivate; location results are dropped
     * while it is null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private HouseDetailBean.DataBean dataBean;
    /**
     * Stays null when no bean was passed or the bean has no info, and showLocationMarker then
     * draws nothing.
     */
    private HouseDetailBean.DataBean.InfoBean infoBean;

    /**
     * The bean travels as a Serializable under the key "HOUSE", the same key onCreate reads back.
     */
    public static HouseMapFragment newInstance(HouseDetailBean.DataBean dataBean) {
        HouseMapFragment fragment = new HouseMapFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("HOUSE", dataBean);
        fragment.setArguments(arguments);
        return fragment;
    }

    public HouseMapFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, dataBean and infoBean both stay null, so the map opens with no
        // marker.
        if (getArguments() != null) {
            dataBean = (HouseDetailBean.DataBean) getArguments().getSerializable("HOUSE");
        }
        extractInfo();
    }

    private void extractInfo() {
        if (dataBean != null) {
            infoBean = dataBean.getInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location, container, false);
        // The saved state written by onSaveInstanceState is handed to the MapView here, before
        // initMap asks it for the map.
        binding.mvMapView.onCreate(savedInstanceState);
        initMap();
        // Must follow initMap, because showLocationMarker draws on the map field that initMap
        // assigns.
        showLocationMarker();
        return binding.getRoot();
    }


    private void initMap() {
        map = binding.mvMapView.getMap();
        map.setMapType(AMap.MAP_TYPE_NORMAL);
        map.setLocationSource(new HouseLocationSource());
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        map.setMyLocationEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // Starting zoom; when a marker is placed, showLocationMarker moves the camera to zoom 14
        // over it.
        map.moveCamera(CameraUpdateFactory.zoomTo(13));
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
            }
        });
        // The fragment registers itself, so its getInfoWindow builds every marker popup on this
        // map.
        map.setOnInfoWindowClickListener(this);
        map.setInfoWindowAdapter(this);
        binding.locationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }



    /**
     * Each coordinate must be strictly positive: a house at lat 31.2, lng 121.5 gets a marker,
     * while a lat or lng of 0 or below is treated as missing. map.clear removes earlier markers,
     * so repeated calls leave a single marker.
     */
    public void showLocationMarker() {
        if ((infoBean != null) && (infoBean.getLat() > 0) && (infoBean.getLng() > 0)) {
            map.clear();
            LatLng latLng = new LatLng(infoBean.getLat(), infoBean.getLng());
            MarkerOptions angle = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .title(infoBean.getVillage())
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_position))
                    .draggable(true)
                    .period(50);
            Marker locationMarker = map.addMarker(angle);
            // Attaching the info bean lets fillInfoWindow read the village and address back from
            // the marker.
            locationMarker.setObject(infoBean);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            // Opening the popup right away makes the map call getInfoWindow for this marker.
            locationMarker.showInfoWindow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mvMapView.onPause();
    }

    @Override
    public void onResume() {
        binding.mvMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The map view is torn down together with the fragment's view; the location client is
        // released separately in onDestroy.
        binding.mvMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the location client, covering the case where deactivate was not called.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        binding.mvMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new popup view is inflated for each call. Returning a non-null view here replaces the
        // whole default window, and getInfoContents returns null.
        View infoContent = getActivity().getLayoutInflater()
                .inflate(R.layout.view_map_custom_content, null);
        fillInfoWindow(marker, infoContent);
        return infoContent;
    }

    /**
     * 定位结果回调使用的LocationListener
     */
    private class HouseLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Results arriving after deactivate, or null results, are ignored. Error code 0 is
            // passed on to the map; any other code is only logged with its code and message.
            if (locationChangedListener != null && amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    locationChangedListener.onLocationChanged(amapLocation);
                } else {
                    Logger.logDebug("Retrofit", "定位失败," +
                            amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                }
            }
        }
    }

    private class HouseLocationSource implements LocationSource {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            // The listener is replaced on every activate, but a client is only built while none
            // exists, so a second activate reuses the running client.
            locationChangedListener = onLocationChangedListener;
            if (locationClient == null) {
                locationClient = new AMapLocationClient(getActivity());
                locationOption = new AMapLocationClientOption();
                locationListener = new HouseLocationListener();
                locationClient.setLocationListener(locationListener);
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();
            }
        }

        @Override
        public void deactivate() {
            locationChangedListener = null;
            if (locationClient != null) {
                locationClient.stopLocation();
                // After stopping, the client is destroyed and the field is nulled. The next
                // activate then builds a fresh client, and onDestroy skips the release.
                locationClient.onDestroy();
            }
            locationClient = null;
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * Relies on the marker carrying the InfoBean set in showLocationMarker; a null view or marker
     * returns without touching the popup.
     */
    public void fillInfoWindow(Marker marker, View view) {
        if (view == null || marker == null){
            return;
        }
        TextView name = (TextView) view.findViewById(R.id.tvName);
        TextView address = (TextView) view.findViewById(R.id.tvAddress);
        HouseDetailBean.DataBean.InfoBean tag = (HouseDetailBean.DataBean.InfoBean) marker.getObject();
        name.setText(tag.getVillage());
        address.setText(tag.getAddress());
    }
}
