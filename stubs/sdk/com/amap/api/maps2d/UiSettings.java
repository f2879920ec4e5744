// Stand-in for AMap 2D UiSettings: the map's control switches (the plain map view draws no controls).
package com.amap.api.maps2d;

public final class UiSettings {
    private boolean scaleControls, zoomControls = true, compass, myLocationButton;

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
