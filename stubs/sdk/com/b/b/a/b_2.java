// Stand-in for the unidentified image-compression builder com.b.b.a.b_2.
package com.b.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** Scales each image down to fit the max width/height, writes it as JPEG into the cache dir on a background thread, and calls back on the main thread. */
public class b_2 {

    /** Callback: a(list) with the compressed paths, or a(Exception). */
    public interface a_2 {
        void a(ArrayList<String> compressed);

        void a(Exception e);
    }

    private final Context context;
    private ArrayList<String> sources = new ArrayList<>();
    private int maxWidth = 1280;
    private int maxHeight = 1280;
    private a_2 callback;

    private b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public b_2 a(ArrayList<String> sources) {
        this.sources = new ArrayList<>(sources);
        return this;
    }

    /** Max width in pixels. */
    public b_2 a(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /** Max height in pixels. */
    public b_2 b(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public b_2 a(a_2 callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the work. */
    public void a() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ArrayList<String> result = new ArrayList<>();
                    File dir = new File(context.getCacheDir(), "compressed");
                    if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                    for (String path : sources) result.add(compress(path, dir));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.a(result);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.a(e);
                        }
                    });
                }
            }
        }).start();
    }

    private String compress(String path, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + path);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("cannot decode " + path);
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
