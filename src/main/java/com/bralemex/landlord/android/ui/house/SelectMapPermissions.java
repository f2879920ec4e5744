/*
 * Routes runtime-permission results back to SelectMapActivity. Code 5 decides on coarse location
 * and code 6 on the extra location commands permission. Each case picks a granted, never-ask or
 * denied callback, and the two cases use separate callbacks.
 */
package com.bralemex.landlord.android.ui.house;

import permissions.dispatcher.PermissionUtils;

final class SelectMapPermissions {
    private static final String[] COARSE_LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
    private static final String[] LOCATION_EXTRA_PERMISSIONS = new String[]{"android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};

    static void handleResult(SelectMapActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 5:
                // Below target SDK 23, grantResults are not used; whether the permission is
                // actually held now decides the outcome.
                if (PermissionUtils.getTargetSdkVersion(target) < 23
                        && !PermissionUtils.hasSelfPermissions(target, COARSE_LOCATION_PERMISSIONS)) {
                    target.onPermissionDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, COARSE_LOCATION_PERMISSIONS)) {
                    target.onPermissionNeverAsk();
                } else {
                    target.onPermissionDenied();
                }
                break;
            // Same decision order as code 5, but checking the extra location commands permission
            // and reporting through the rationale-named callbacks.
            case 6:
                if (PermissionUtils.getTargetSdkVersion(target) < 23
                        && !PermissionUtils.hasSelfPermissions(target, LOCATION_EXTRA_PERMISSIONS)) {
                    target.onRationaleDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onRationaleConfirmed();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_EXTRA_PERMISSIONS)) {
                    target.onRationaleNeverAsk();
                } else {
                    target.onRationaleDenied();
                }
                break;
            default:
                // Codes other than 5 and 6 fall through untouched.
                break;
        }
    }
}
