/*
 * Runs UpdateDialog's setup, then clears the forceUpdate flag it inherits.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;

/**
 * 非强制升级的下载弹窗：取消只关闭弹窗，下载时显示进度
 */
public class ProgressDownloadDialog extends UpdateDialog {

    public ProgressDownloadDialog(Context context) {
        super(context);
        forceUpdate = false;
    }
}
