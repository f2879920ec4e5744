/*
 * Runs the runtime permission request for write-external-storage, call-phone and coarse-location
 * on behalf of HouseMainActivity, and reports the outcome through the activity's
 * onPermissionsGranted, onPermissionsDenied, onPermissionsNeverAskAgain and
 * showPermissionRationale methods. checkAndRequest does one of three things: it reports an
 * immediate grant, hands the activity a rationale callback, or asks the system directly under
 * request code 8. onRequestPermissionsResult interprets the system's answer for that code, and the
 * rationale callback's proceed issues the same request again.
 */
package com.bralemex.landlord.android.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class PermissionGuide {

    /**
     * The three are checked and requested as one group, and a grant counts only when all three are
     * held.
     */
    private static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void checkAndRequest(HouseMainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onPermissionsGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.showPermissionRationale(new PermissionCallback(target));
        } else {
            // Code 8 must match the case in onRequestPermissionsResult, which ignores results
            // under any other code.
            ActivityCompat.requestPermissions(target, permissions, 8);
        }
    }

    /**
     * Each path through case 8 calls exactly one of onPermissionsGranted, onPermissionsDenied or
     * onPermissionsNeverAskAgain.
     */
    static void onRequestPermissionsResult(HouseMainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 8:
                // When the app targets an SDK below 23, the permissions' real state decides: if
                // they are still missing, the outcome is a denial and grantResults is not
                // consulted.
                if (PermissionUtils.getTargetSdkVersion(target) < 23
                        && !PermissionUtils.hasSelfPermissions(target, permissions)) {
                    target.onPermissionsDenied();
                    break;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionsGranted();
                    break;
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                    target.onPermissionsDenied();
                    break;
                } else {
                    target.onPermissionsNeverAskAgain();
                    break;
                }
            default:
                break;
        }
    }

    private static final class PermissionCallback implements PermissionRequest {

        /**
         * The activity is held weakly, so a pending rationale does not keep it reachable; once it
         * has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<HouseMainActivity> activityRef;

        private PermissionCallback(HouseMainActivity activity) {
            this.activityRef = new WeakReference<HouseMainActivity>(activity);
        }

        @Override
        public void proceed() {
            HouseMainActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, permissions, 8);
            }
        }

        @Override
        public void cancel() {
            HouseMainActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPermissionsDenied();
            }
        }
    }
}
