/*
 * Starts the camera app with an output Uri for a new file in FileUtil.imageDir and returns that
 * file's path.
 */
package com.bralemex.landlord.android.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

/**
 * 相机拍照
 */
public class CameraUtils {

    /**
     * 打开相机拍照，照片保存到返回的路径，结果在 onActivityResult(requestCode) 中
     */
    public static String startCamera(Activity activity, int requestCode) {
        File dir = new File(FileUtil.imageDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names are unique per millisecond, e.g. 1234 ms gives IMG_1234.jpg.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ApkInstallUtil.getFileUri(activity, file));
        // Lets the camera write through the content Uri that getFileUri returns on API 24 and
        // above.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        // The file exists only after the camera writes it; callers keep this path to read the
        // photo in onActivityResult.
        return file.getAbsolutePath();
    }
}
