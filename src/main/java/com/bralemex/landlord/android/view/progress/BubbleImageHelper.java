/*
 * Reads a drawable resource's pixel width or height by decoding only its bounds; each getter runs
 * its own decode.
 */
package com.bralemex.landlord.android.view.progress;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

/**
 * 读取气泡图片的尺寸（只解码边界，不加载图片）
 */
public class BubbleImageHelper {

    public static int getBitmapWidth(Resources resources, int resId) {
        return decodeBounds(resources, resId).outWidth;
    }

    public static int getBitmapHeight(Resources resources, int resId) {
        return decodeBounds(resources, resId).outHeight;
    }

    private static BitmapFactory.Options decodeBounds(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag, decodeResource fills only the size fields of options and returns no
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        return options;
    }
}
