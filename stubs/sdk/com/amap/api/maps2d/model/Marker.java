// Stand-in for AMap 2D Marker: a marker the map records; showInfoWindow asks the map to show its info window.
package com.amap.api.maps2d.model;

public final class Marker {
    /** Implemented by the map that owns the marker. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private Object object;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
