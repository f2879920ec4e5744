/*
 * Gates the image download in CalenderActivity behind the external-storage write permission.
 * downloadImageWithCheck either downloads right away or parks a DownloadImageRequest in the static
 * callback and asks for the permission with request code 0. The activity must pass the system's
 * answer to onPermissionResult. That method runs the parked request's grant on success, or reports
 * a denial or a never-ask-again state, and then clears callback. The request holds the activity
 * only through a WeakReference, so a parked request does not keep a finished activity reachable,
 * and each of its actions does nothing once the activity is gone.
 */
package com.bralemex.landlord.android.ui.calendar;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CalendarPermissionHandler {

    private static final String[] storagePermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /** Downloads at once if storage is held; otherwise asks with code 0 and downloads on the grant. */
    static void downloadImageWithCheck(CalenderActivity activity, int position) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.downloadImage(position);
        } else {
            // callback is a single static slot, so a second call made before the result arrives
            // replaces the first, and only the latest position is downloaded on grant.
            callback = new DownloadImageRequest(activity, position);
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }
    }

    static void onPermissionResult(CalenderActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // When the app targets an SDK below 23, the live permission check decides instead
                // of grantResults.
                if (PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
                    activity.onStoragePermissionDenied();
                    break;
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (callback != null) {
                        callback.grant();
                    }
                } else {
                    // After a denial, the absence of a rationale prompt means the user chose not
                    // to be asked again, which gets its own activity callback.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                        activity.onStoragePermissionNeverAsk();
                    } else {
                        activity.onStoragePermissionDenied();
                    }
                }
                // Clearing here stops a later result with code 0 from replaying this download.
                callback = null;
                break;
            default:
                break;
        }
    }

    /**
     * Written by downloadImageWithCheck and read and cleared by onPermissionResult; this shared
     * state only works if those calls alternate as request and result.
     */
    private static GrantableRequest callback;

    /**
     * proceed asks again for the permission, cancel reports a denial, and grant downloads the
     * remembered position.
     */
    private static final class DownloadImageRequest implements GrantableRequest {
        private final WeakReference<CalenderActivity> activityRef;
        private final int position;

        private DownloadImageRequest(CalenderActivity target, int position) {
            this.activityRef = new WeakReference<>(target);
            this.position = position;
        }

        @Override
        public void proceed() {
            CalenderActivity target = activityRef.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, storagePermissions, 0);
            }
        }

        @Override
        public void cancel() {
            CalenderActivity target = activityRef.get();
            if (target != null) {
                target.onStoragePermissionDenied();
            }
        }

        @Override
        public void grant() {
            CalenderActivity target = activityRef.get();
            if (target != null) {
                target.downloadImage(position);
            }
        }
    }
}
