/*
 * Builds file Uris that other apps can open and hands an APK to the system installer. getFileUri
 * chooses a FileProvider content Uri or a plain file Uri by API level; installApk and
 * CameraUtils.startCamera both use it.
 */
package com.bralemex.landlord.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件 Uri（7.0 以上经 FileProvider）与 APK 安装
 */
public class ApkInstallUtil {

    public static Uri getFileUri(Context context, File file) {
        // From API 24 a file Uri given to another app throws FileUriExposedException, so a content
        // Uri is used; the authority must match the FileProvider declared for this package.
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed when the context is not an Activity; the read grant lets the
        // installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getFileUri(context, file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
