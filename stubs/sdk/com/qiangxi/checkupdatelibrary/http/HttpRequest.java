// Stand-in for CheckUpdateLibrary HttpRequest: downloads a file with OkHttp on a background thread, reporting on the main thread.
package com.qiangxi.checkupdatelibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.qiangxi.checkupdatelibrary.callback.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequest {
    private static final OkHttpClient client = new OkHttpClient();

    public static void download(final String url, final String fileDir, final String fileName, final DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    File dir = new File(fileDir);
                    if (!dir.exists()) dir.mkdirs();
                    final File file = new File(dir, fileName);
                    final long total = body.contentLength();
                    long current = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            current += n;
                            int percent = total > 0 ? (int) (current * 100 / total) : -1;
                            if (percent != lastPercent || total <= 0) {
                                lastPercent = percent;
                                final long c = current;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(c, total > 0 ? total : c);
                                    }
                                });
                            }
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadFailure(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }
}
