/*
 * Guards camera access for WebLoginActivity using request code 7. requestCamera goes straight to
 * startCapture when the camera is already granted. If a rationale should be shown, it hands the
 * activity a callback for its dialog; otherwise it asks the system. handleResult maps the system's
 * answer to startCapture, a never-ask toast or the camera toast. The callback holds the activity
 * weakly, so a dialog answered after the activity is gone does nothing.
 */
package com.bralemex.landlord.android.ui.house;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WebLoginPermissions {
    private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};

    static void requestCamera(WebLoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.startCapture();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
            target.showPermissionRationale(new WebLoginPermissions.CameraPermissionCallback(target));
        } else {
            // This code must match case 7 in handleResult, or the answer is never acted on.
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 7);
        }
    }

    static void handleResult(WebLoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 7:
                // Below target SDK 23, the permission actually held decides the outcome rather
                // than grantResults.
                if (PermissionUtils.getTargetSdkVersion(target) < 23
                        && !PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
                    target.showCameraToast();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCapture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                    target.showCameraNeverAskToast();
                } else {
                    target.showCameraToast();
                }
                break;
            default:
                break;
        }
    }

    private static final class CameraPermissionCallback
            implements PermissionRequest {
        /**
         * A weak reference keeps this pending callback from holding on to a finished activity.
         */
        private final WeakReference<WebLoginActivity> activityRef;

        private CameraPermissionCallback(WebLoginActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            WebLoginActivity target = this.activityRef.get();
            if (target != null) {
                // Proceeding re-issues the same code-7 request, so its answer lands in
                // handleResult.
                ActivityCompat.requestPermissions(target, WebLoginPermissions.CAMERA_PERMISSIONS, 7);
            }
        }

        @Override
        public void cancel() {
            WebLoginActivity target = this.activityRef.get();
            if (target != null) {
                target.showCameraToast();
            }
        }
    }
}
