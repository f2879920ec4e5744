/*
 * Helpers for Android 6.0 runtime permissions. One checks coarse location alone; the other walks a
 * permission list, stops at the first one not yet granted, and either shows DialogHelper's confirm
 * dialog with the rationale or requests the whole list at once. Results of any request arrive
 * later in the activity's onRequestPermissionsResult under requestCode.
 */
package com.bralemex.landlord.android.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 6.0权限适配工具类
 *
 */
@TargetApi(23)
public class PermissionHelper {
    /**
     * Checks ACCESS_COARSE_LOCATION alone, so callers needing ACCESS_FINE_LOCATION must check it
     * separately.
     */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限并显示权限使用的解释 <br/>
     * 注意: 若有多个权限时, 只解释第一个未授予的权限
     * @param activity
     * @param permissions 权限数组
     * @param requestCode 响应的请求码
     * @param rationale 权限的解释信息
     * @param positiveListener 解释信息确定按钮事件
     * @param negativeListener 解释信息取消按钮事件
     * @return 权限是否已经全部授权
     */
    public static boolean requestPermissionsWithRationale(final Activity activity, final String permissions[], final int requestCode, String rationale, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Holds the result for the last permission checked, so it is true only when the loop ends
        // with every entry granted; an empty array leaves it false.
        boolean hasPermission = false;
        for (final String permission : permissions) {
            hasPermission = (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED);
            if (hasPermission) {    // 已授予的权限跳过, 继续判断其余权限
                continue;
            }

            // shouldShowRequestPermissionRationale is true when the user has denied this
            // permission before without choosing not to be asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                DialogHelper.showConfirmDialog(activity, rationale, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the permission being explained is requested on confirm; other
                        // missing entries are not requested by this click.
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        positiveListener.onClick(dialog, which);
                    }
                }, negativeListener);
                break;
            } else {    // 无需解释时, 一次性请求所有权限
                // The full array is passed, including entries already found granted earlier in the
                // loop.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                break;
            }
        }

        // false also means a dialog or request is now pending, not that permission was refused.
        return hasPermission;
    }


}
