/*
 * Draws a yard name onto a copy of a bitmap and writes bitmaps to the image directory as PNG
 * files. addWatermark returns a new mutable bitmap and saveBitmap returns the saved path or null.
 * Either method can recycle the bitmap it was given, so a caller passing true must not use that
 * input afterwards.
 */
package com.bralemex.landlord.android.ui.calendar.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import com.bralemex.landlord.android.MyApplication;
import com.bralemex.landlord.android.util.FileUtil;
import com.bralemex.landlord.android.util.Logger;
import com.zuwoojia.landlord.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能:图片工具
 */
public class BitmapUtils {

    /**
     * 对Bitmap进行文字处理
     *
     * @param bitmap       需要处理的Bitmap
     * @param yardName     楼盘名
     * @param shouldRecyle 处理完后是否释放Bitmap资源
     * @return 处理完毕的Bitmap, 或者在需要处理的信息为空的时候返回null
     */
    public static Bitmap addWatermark(Bitmap bitmap, String yardName, boolean shouldRecyle) {
        Bitmap resultBitmap = null;

        // Returns null without drawing when the bitmap is null, has zero width or height, or
        // yardName is null.
        if (!isBitmapEmpty(bitmap) && yardName != null) {
            // 制造 bitmap 的可修改复制品
            resultBitmap = bitmap.copy(bitmap.getConfig(), true);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A Canvas can only draw into a mutable bitmap, hence the mutable copy; the source is
            // left untouched until the optional recycle.
            Canvas canvas = new Canvas(resultBitmap);

            paint.setColor(ContextCompat.getColor(MyApplication.getInstance()
                    .getApplicationContext(), R.color.houst_list_title));

            paint.setTextSize(28f);
            paint.setTypeface(Typeface.DEFAULT_BOLD);

            // 名称超过10个字时分两行绘制
            if (yardName.length() > 10) {
                // Example: a 14-character name draws its first 10 characters at y 818 and the
                // other 4 at y 868; names of 10 or fewer use the single baseline 838.
                String part1 = yardName.substring(0, 10);
                String part2 = yardName.substring(10);
                canvas.drawText(part1, 290, 818, paint);
                canvas.drawText(part2, 290, 868, paint);
            } else {
                canvas.drawText(yardName, 290, 838, paint);
            }

            // 需要移除资源
            if (shouldRecyle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return resultBitmap;
    }

    /**
     * 将Bitmap保存到图片目录
     *
     * @param bitmap    需要进行保存的Bitmap资源
     * @param isRecycle 是否保存完释放Bitmap资源
     * @return 返回保存的图片路径, 失败时返回null
     */
    public static String saveBitmap(Bitmap bitmap, boolean isRecycle) {
        // The current time in milliseconds names the file, giving each save its own name unless
        // two fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(FileUtil.imageDir, fileName);
        String imagePath = null;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);

            // PNG is lossless, so compress ignores the quality value 80.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();

            // Reached only after compress and flush finish without an exception, so any failure
            // leaves the return value null.
            imagePath = FileUtil.imageDir + fileName;
            Logger.logWarning("Retrofit", "图片保存在:" + imagePath);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.logWarning("Retrofit", "图片保存失败");
        } catch (IOException e) { e.printStackTrace();
            Logger.logWarning("Retrofit", "图片保存失败");
        } finally {
            try {
                if (fos != null) fos.close();
                // Runs whether or not saving succeeded, so a true isRecycle frees the bitmap even
                // when null is returned.
                if (isRecycle && !bitmap.isRecycled()) bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return imagePath;
    }

    private static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
