// Stand-in for AMap 2D BitmapDescriptor: a marker icon (not drawn by the plain map view).
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
