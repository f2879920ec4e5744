/*
 * Sends permission results for request codes 1 and 2 to MakeCalendarActivity, where code 1 saves
 * the image to the gallery and code 2 runs the confirm-and-download step. Both codes need only
 * external-storage write access and follow the same three-way decision. For targets below SDK 23,
 * the live permission check is used. Otherwise grantResults decide, and on a denial the rationale
 * check tells a plain denial from never-ask-again. Any other code is ignored.
 */
package com.bralemex.landlord.android.ui.calendar;

import permissions.dispatcher.PermissionUtils;

final class MakeCalendarPermissionHandler {

    private static final String[] permissionsForSave = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private static final String[] permissionsForConfirm = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    static void onPermissionResult(MakeCalendarActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // With a target below SDK 23, the real permission state is checked instead of
                // grantResults.
                if (PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, permissionsForSave)) {
                    activity.onStoragePermissionDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.saveImageToGallery();
                } else {
                    // After a denial, the absence of a rationale prompt means the user chose never
                    // to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissionsForSave)) {
                        activity.onStoragePermissionNeverAskAgain();
                    } else {
                        activity.onStoragePermissionDenied();
                    }
                }
                break;
            case 2:
                if (PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, permissionsForConfirm)) {
                    activity.onStoragePermissionDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    // On grant, the confirm step is run again as if the button had been pressed.
                    activity.onClickConfirm();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissionsForConfirm)) {
                        activity.onStoragePermissionNeverAskAgain();
                    } else {
                        activity.onStoragePermissionDenied();
                    }
                }
                break;
            // Codes not issued for this screen fall through without effect.
            default:
                break;
        }

    }
}
