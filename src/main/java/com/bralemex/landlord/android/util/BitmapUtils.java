/*
 * Converts bitmaps to PNG bytes and writes drawable resources out as image files under external
 * storage.
 */
package com.bralemex.landlord.android.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.bralemex.landlord.android.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * PNG is lossless, so the quality value of 100 has no effect. With isRecycle true the caller's
     * bitmap can no longer be drawn after this returns.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean isRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (isRecycle) {
            bitmap.recycle();
        }
        byte[] imageBytes = baos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream does nothing, so the bytes are already complete.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageBytes;
    }

    /**
     * Drawable转换为成Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Works only for a BitmapDrawable. Any other drawable type fails the cast with
        // ClassCastException; null gives null.
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * 把图片写入到SD卡中
     *
     * @return 返回文件路径
     */
    public static String saveDrawableToFile(int drawable, String path, Bitmap.CompressFormat format) {
        Bitmap bitmap = drawableToBitmap(MyApplication.getInstance().getApplicationContext().getResources().getDrawable(drawable));
        // path is relative to the external storage root: "img/a.png" becomes root/img/a.png. A
        // missing parent folder makes FileOutputStream throw, and that is caught below.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), path);
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            // Quality 100 keeps full detail for lossy formats such as JPEG.
            bitmap.compress(format, 100, output);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the path whenever the file exists, even if compress failed partway, and null
        // when the file could not be created.
        return file.exists() ? file.getAbsolutePath() : null;
    }


}
