/*
 * Routes the camera permission for ReleaseHouseFragment. requestCameraPermission does one of three
 * things: it reports success at once, shows a rationale dialog backed by a PermissionCallback, or
 * asks the system. The system's answer comes back through the fragment's
 * onRequestPermissionsResult to handlePermissionResult. That method matches the answer by
 * REQUEST_CAMERA and calls one of the fragment's success or toast methods.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class PermissionHelper {

    private static final int REQUEST_CAMERA = 3;// 请求照相权限
    private static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};// 相机权限

    /**
     * Bridges the rationale dialog's buttons to the permission flow. proceed asks the system with
     * the same request code that handlePermissionResult matches.
     */
    private static final class PermissionCallback implements PermissionRequest {

        /**
         * Held weakly so a pending dialog does not keep the fragment alive; once the fragment is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<ReleaseHouseFragment> fragmentRef;

        private PermissionCallback(ReleaseHouseFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            ReleaseHouseFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA);
            }
        }

        @Override
        public void cancel() {
            ReleaseHouseFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showDeniedToast();
            }
        }
    }

    static void requestCameraPermission(ReleaseHouseFragment fragment) {
        // Already granted
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CAMERA_PERMISSIONS)) {
            fragment.onCameraPermitted();// 权限获取成功回调到事件
        }
        // should rationale
        else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), CAMERA_PERMISSIONS)) {
            fragment.showPermissionRationale(new PermissionCallback(fragment));
        }
        // request
        else {
            fragment.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    // 请求权限结果
    static void handlePermissionResult(ReleaseHouseFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // When the app targets an SDK below 23 and still lacks the permission,
                // grantResults are not consulted and the denied toast is shown; otherwise the
                // results decide.
                if (!(PermissionUtils.getTargetSdkVersion(fragment.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(fragment.getActivity(),
                        CAMERA_PERMISSIONS))) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        fragment.onCameraPermitted();
                    } else {
                        // Check No more ask
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), CAMERA_PERMISSIONS)) {
                            fragment.showNoMoreAskToast();
                        } else {
                            fragment.showDeniedToast();
                        }
                    }
                    break;
                }
                fragment.showDeniedToast();
                break;
            default:
                break;
        }
    }
}
