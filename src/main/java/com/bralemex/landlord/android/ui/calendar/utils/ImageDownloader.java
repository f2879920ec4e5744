/*
 * Downloads an image URL into a .jpg file under a base directory, reusing that file if it already
 * exists, and reports the path or an error through a DownloadListener. The file name is
 * PasswordEncoder.encode of the URL, so one URL always maps to one cached file. A cache hit calls
 * onSuccess on the caller's thread, while a download calls the listener from OkHttp's callback
 * thread.
 */
package com.bralemex.landlord.android.ui.calendar.utils;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.ui.calendar.listener.DownloadListener;
import com.bralemex.landlord.android.util.PasswordEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ImageDownloader {

  public static void download(final String url, String base, final DownloadListener listener) {
    String name = PasswordEncoder.encode(url);
    final File file = new File(base, name + ".jpg");
    if (file.exists()) {
      listener.onSuccess(file.getAbsolutePath());
    } else {
      final Request request = new Request.Builder().url(url).build();
      ApiClient.getHttpClient().newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          e.printStackTrace();
          listener.onError("下载失败");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          // Streams the body into the file in 2048-byte chunks until read returns -1.
          byte[] buffer = new byte[2048];
          InputStream is = null;
          FileOutputStream fos = null;
          try {
            // A non-2xx response reports an error before any file is opened; finally still runs,
            // with both streams null.
            if (!response.isSuccessful()) {
              listener.onError("下载失败");
              return;
            }
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            while (true) {
              int len = is.read(buffer);
              if (len == -1) {
                break;
              }
              fos.write(buffer, 0, len);
            }
            fos.flush();
            listener.onSuccess(file.getAbsolutePath());
          } catch (IOException e) {
            // Deleting the partial file stops a later call from treating it as a cached hit.
            file.delete();
            listener.onError("下载失败");
          } finally {
            try {
              if (is != null) is.close();
              if (fos != null) fos.close();
            } catch (IOException e) {
              listener.onError("下载失败");
            }
          }
        }
      });
    }
  }
}
