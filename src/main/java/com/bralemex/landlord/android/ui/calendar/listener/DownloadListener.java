/*
 * Callback pair reporting a download's outcome: an error message or the saved file's path.
 */
package com.bralemex.landlord.android.ui.calendar.listener;

public interface DownloadListener {
    void onError(String errorMessage);

    void onSuccess(String path);
}
