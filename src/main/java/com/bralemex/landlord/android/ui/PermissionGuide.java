package com.bralemex.landlord.android.ui;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import c.a.b_2;
import c.a.c_2;

import java.lang.ref.WeakReference;

/**
 * Requests storage, phone and coarse-location permissions for HouseMainActivity and routes each
 * outcome to one of its callbacks.
 */
final class PermissionGuide {

    private static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void checkAndRequest(HouseMainActivity target) {
        if (c_2.a((Context) target, permissions)) {
            target.onTabShown();
        } else if (c_2.a(target, permissions)) {
            target.runVoidAction(new PermissionCallback(target));
        } else {
            // Request code 8 must match the case below. Results arriving with any other code are
            // ignored.
            ActivityCompat.requestPermissions(target, permissions, 8);
        }
    }

    /**
     * Each path through case 8 calls exactly one of onTabShown, onBatchSelectionCleared or
     * onMessageCountChanged.
     */
    static void onRequestPermissionsResult(HouseMainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 8:
                if (c_2.a(target) < 23
                        && !c_2.a((Context) target, permissions)) {
                    target.onBatchSelectionCleared();
                    break;
                }
                if (c_2.a(grantResults)) {
                    target.onTabShown();
                    break;
                } else if (c_2.a(target, permissions)) {
                    target.onBatchSelectionCleared();
                    break;
                } else {
                    target.onMessageCountChanged();
                    break;
                }
            default:
                break;
        }
    }

    private static final class PermissionCallback implements b_2 {

        /**
         * A weak reference, so a pending callback does not keep the activity alive. Once it is
         * collected, both methods do nothing.
         */
        private final WeakReference<HouseMainActivity> activityRef;

        private PermissionCallback(HouseMainActivity activity) {
            this.activityRef = new WeakReference<HouseMainActivity>(activity);
        }

        @Override
        public void a() {
            HouseMainActivity activity = activityRef.get();
            if (activity != null) {
                // Reuses code 8 so the result lands in the same branch of
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, permissions, 8);
            }
        }

        @Override
        public void b() {
            HouseMainActivity activity = activityRef.get();
            if (activity != null) {
                activity.onBatchSelectionCleared();
            }
        }
    }
}
