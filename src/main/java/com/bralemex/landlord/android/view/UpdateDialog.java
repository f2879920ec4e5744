/*
 * Shows an app update prompt with version info and release notes, then downloads and installs the
 * new package. Callers configure it through the chained setters before showing it. Confirm checks
 * the storage permission and either requests it or calls downloadApk. downloadApk runs the
 * download and switches the confirm label between downloading, install and retry states; it also
 * reads that label to decide what a tap does. When forceUpdate is true, cancelling finishes the
 * hosting activity and ends the process; the back key never closes the dialog.
 */
package com.bralemex.landlord.android.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.qiangxi.checkupdatelibrary.callback.DownloadCallback;
import com.qiangxi.checkupdatelibrary.http.HttpRequest;
import com.qiangxi.checkupdatelibrary.utils.NetWorkUtil;
import com.qiangxi.checkupdatelibrary.views.NumberProgressBar;
import com.bralemex.landlord.android.util.ApkInstallUtil;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;
import com.zzhoujay.richtext.RichText;

import java.io.File;

public class UpdateDialog extends Dialog {

    private String updateTitle;
    private TextView titleView;
    private TextView currentVersionView;
    private TextView updateVersionView;
    private TextView descView;
    private NumberProgressBar progressBar;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Must be an Activity, since the width calculation, the permission request and finish all cast
     * it.
     */
    private Context context;
    private View contentView;

    private String downloadUrl;
    private String currentVersion;
    private String updateVersion;
    private String descText;
    private String saveDir;
    private String fileName;

    /**
     * Time of the last accepted downloadApk call, used to drop repeated taps.
     */
    private long lastClickTime;

    private boolean showProgress = true;
    private int iconRes;
    /**
     * 强制升级：取消即退出应用；非强制升级（ProgressDownloadDialog）取消只关闭弹窗
     */
    protected boolean forceUpdate = true;

    public UpdateDialog(Context context) {
        super(context, R.style.Dialog_Theme_Transparent);
        this.context = context;
        initWindow();
        // Outside touches never close the dialog; with the back key also ignored, only the buttons
        // close it.
        setCanceledOnTouchOutside(false);
    }

    private void initWindow() {
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_corner10_white));
        WindowManager.LayoutParams w = getWindow().getAttributes();
        // The dialog is 70 percent of the screen width; e.g. a 1080px-wide display gives 756px.
        double specWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.7;
        w.width = (int) specWidth;
        w.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(w);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(context).inflate(R.layout.view_dialog_version_update, null);
        setContentView(contentView);

        initViews();
        fillData();

        bindListeners();
    }

    @Override
    public void dismiss() {
        // Releases what the rich text renderer holds for the release notes before the window
        // closes.
        RichText.recycle();
        super.dismiss();
    }

    private void fillData() {
        if (!StringUtils.isEmpty(updateTitle)) {
            titleView.setText(updateTitle + "");
        }
        // Puts the configured icon left of the title; an iconRes of 0 means no icon.
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);

        if (!StringUtils.isEmpty(currentVersion)) {
            currentVersionView.setText(currentVersion);
        }

        if (!StringUtils.isEmpty(updateVersion)) {
            updateVersionView.setText(updateVersion);
        }

        if (!StringUtils.isEmpty(descText)) {
            // The notes go through the rich text renderer, so markup in descText is rendered
            // rather than shown raw.
            RichText.from(descText + "").into(descView);
        }
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first, so the window is gone before the activity finishes
                // and the process exits.
                if (isShowing()) {
                    dismiss();
                }
                if (forceUpdate) {
                    ((Activity) context).finish();
                    // Ends the whole process, not just the activity, so a forced update cannot be
                    // skipped by cancelling.
                    System.exit(0);
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The request code is 1 for a forced update and 0 otherwise; after a request,
                    // nothing in this class starts the download.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, forceUpdate ? 1 : 0);
                } else {
                    // Permission has already been granted
                    downloadApk();
                }
            }
        });
    }

    public void downloadApk() {
        // Calls within 500 ms of the last accepted one are ignored, e.g. a second tap 300 ms later
        // does nothing.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // After a finished download the label reads as the install state, so a tap installs the
        // saved file instead of downloading again.
        if ("点击安装".equals(confirmButton.getText().toString().trim())) {
            File apkFile = new File(saveDir, fileName);
            if (apkFile.exists()) {
                ApkInstallUtil.installApk(context, apkFile);
            } else {
                // If the saved file is gone, the label moves to retry and the timer is cleared, so
                // the recursive call is not dropped as a double tap and starts a fresh download.
                confirmButton.setText("重新下载");
                lastClickTime = 0;
                downloadApk();
            }
            return;
        }
        if (!NetWorkUtil.hasNetConnection(context)) {
            ToastUtils2.showToast("当前无网络连接");
            return;
        }
        // The bar is shown only when showProgress is set; the progress callback still updates it
        // when hidden.
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);

        HttpRequest.download(downloadUrl, saveDir, fileName, new DownloadCallback() {
            @Override
            public void onDownloadSuccess(File file) {
                confirmButton.setEnabled(true);
                confirmButton.setText("点击安装");
                ApkInstallUtil.installApk(context, file);
            }

            @Override
            public void onProgress(long current, long total) {
                // Each progress tick disables the button and sets the downloading label, so it
                // cannot be tapped mid-download.
                confirmButton.setEnabled(false);
                confirmButton.setText("正在下载");
                progressBar.setProgress((int) current);
                progressBar.setMax((int) total);
            }

            @Override
            public void onDownloadFailure(String e) {
                confirmButton.setEnabled(true);
                // A failure re-enables the button with the retry label; the next tap starts a new
                // download.
                confirmButton.setText("重新下载");
            }
        });
    }

    private void initViews() {
        titleView = (TextView) contentView.findViewById(R.id.tvUpdateTitle);
        currentVersionView = (TextView) contentView.findViewById(R.id.tvCurrentVersion);
        updateVersionView = (TextView) contentView.findViewById(R.id.tvUpdateVersion);
        descView = (TextView) contentView.findViewById(R.id.updateDesc);
        progressBar = (NumberProgressBar) contentView.findViewById(R.id.tvUpdateProgress);
        cancelButton = (TextView) contentView.findViewById(R.id.tvCancel);
        confirmButton = (TextView) contentView.findViewById(R.id.tvConfirm);
        cancelButton.setText("不了");
        confirmButton.setText("立即更新");
    }

    @Override
    public void onBackPressed() {
    }


    /**
     * Each setter returns this for chaining. onCreate reads the display fields once, while
     * downloadApk reads the download fields each time it runs.
     */
    public UpdateDialog setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateDialog setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
        return this;
    }

    public UpdateDialog setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
        return this;
    }

    public UpdateDialog setDescText(String descText) {
        this.descText = descText;
        return this;
    }

    public UpdateDialog setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public UpdateDialog setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UpdateDialog setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public UpdateDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * The app name becomes the dialog title.
     */
    public UpdateDialog setAppName(String appName) {
        this.updateTitle = appName;
        return this;
    }

}
