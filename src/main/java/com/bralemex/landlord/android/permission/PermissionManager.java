/*
 * Checks at runtime whether any of a set of Android permissions is denied, through a lazily
 * created singleton. init must run before anyDenied, because isDenied passes the stored context to
 * ContextCompat.checkSelfPermission. getRequiredPermissions lists the four permissions the app
 * treats as required.
 */
package com.bralemex.landlord.android.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

/**
 * 检查各个权限是否打开
 */
public class PermissionManager {

    private PermissionManager() {
    }

    private static class InstanceHolder {
        private static PermissionManager INSTANCE = new PermissionManager();
    }

    public static PermissionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Context appContext;

    /**
     * Keeps the application context rather than the one passed in, so an Activity given here is
     * not held by the long-lived singleton.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public boolean anyDenied(String... permissions) {
        // A null or empty argument means there is nothing to check, so it reports false.
        if (permissions == null || permissions.length <= 0) {
            return false;
        }

        for (String permission : permissions) {
            if (isDenied(permission)) {
                return true;
            }
        }

        return false;
    }


    private boolean isDenied(String permission) {
        // A null or empty name counts as granted, so it never makes anyDenied return true.
        return !TextUtils.isEmpty(permission) && PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(appContext, permission);
    }

    /**
     * 必要的权限
     */
    public static String[] getRequiredPermissions() {
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
    }
}
