/*
 * Turns the result of a camera permission request (code 4) into one of three ReleaseHouseActivity
 * reactions: the grant callback, a plain refusal toast, or a toast for a request the system will
 * no longer show.
 */
package com.bralemex.landlord.android.ui.house;

import permissions.dispatcher.PermissionUtils;

final class ReleaseHousePermissions {
    private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};

    /**
     * Only request code 4 is handled. For targets below API 23 the actual permission state is
     * checked instead of grantResults. A grant calls onCameraPermissionGranted.
     */
    static void handleResult(ReleaseHouseActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 4:
                if (PermissionUtils.getTargetSdkVersion(target) < 23
                        && !PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
                    target.showRefuseToast();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onCameraPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                    target.showNoMoreAskToast();
                } else {
                    target.showRefuseToast();
                }
                break;
            default:
                // Other request codes are ignored, so the activity can pass every permission
                // result through here.
                break;
        }
    }
}
