// Stand-in for AMap location AMapLocationClient.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/** Reports the device's last known location (from the platform LocationManager) once per start, or an error code when there is none or no permission. */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, whereas the AMap client uses it for mode, interval and one-shot
     * location.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * This stub reports once per start. The AMap client, with default options, keeps reporting at
     * an interval until stopLocation.
     */
    public void startLocation() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
            }
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            error.setErrorInfo("缺少定位权限");
            return error;
        }
        if (best == null) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            error.setErrorInfo("没有可用的定位结果");
            return error;
        }
        return new AMapLocation(best);
    }
}
