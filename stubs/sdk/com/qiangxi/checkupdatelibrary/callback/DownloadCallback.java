// Stand-in for CheckUpdateLibrary DownloadCallback: download outcome and progress, called on the main thread.
package com.qiangxi.checkupdatelibrary.callback;

import java.io.File;

public interface DownloadCallback {
    void onDownloadSuccess(File file);

    void onProgress(long current, long total);

    void onDownloadFailure(String failureMessage);
}
