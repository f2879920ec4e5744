package com.bralemex.landlord.android.ui.calendar;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CalendarPermissionHandler {

    private static final String[] storagePermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    static void onPermissionResult(CalenderActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Below target SDK 23, grantResults is not used and the permission actually held
                // is checked instead.
                if (PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
                    activity.onStoragePermissionDenied();
                    break;
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (callback != null) {
                        callback.grant();
                    }
                } else {
                    // No rationale after a denial means the user chose not to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                        activity.onStoragePermissionNeverAsk();
                    } else {
                        activity.onStoragePermissionDenied();
                    }
                }
                // The pending request is dropped so it can run at most once.
                callback = null;
                break;
            default:
                break;
        }
    }

    private static GrantableRequest callback;
}
