/*
 * Asks the server for the latest app version. When one exists, it shows either a forced-update
 * dialog or an optional download dialog with progress. checkUpdate builds signed parameters, runs
 * the request on an IO thread and handles the reply on the main thread; the parsed info and the
 * dialog it creates are stored in this singleton's fields. The activity must later pass its
 * permission result to onRequestPermissionsResult. There, code 0 starts the optional dialog's
 * download and code 1 starts the forced one's, once writing to storage is allowed. Only the
 * dialogs from the latest check are kept.
 */
package com.bralemex.landlord.android.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.util.ArrayMap;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qiangxi.checkupdatelibrary.bean.CheckUpdateInfo;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.util.Preferences;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.model.UpdateBean;
import com.bralemex.landlord.android.view.UpdateDialog;
import com.bralemex.landlord.android.view.ProgressDownloadDialog;
import com.zuwoojia.landlord.android.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateChecker {

    /**
     * Created eagerly, so every checkUpdate call shares the same update-info and dialog fields.
     */
    private static UpdateChecker instance = new UpdateChecker();

    public static UpdateChecker getInstance() {
        return instance;
    }

    private UpdateChecker() {
    }

    /**
     * Assigned by each successful reply and read by both show methods, so those may only run after
     * it is set.
     */
    private CheckUpdateInfo updateInfo;
    private ProgressDownloadDialog progressDialog;
    private UpdateDialog downloadDialog;

    public void checkUpdate(Context context) {
        checkUpdate(context, null);
    }

    /**
     * callback may be null. It is called only when the server says there is no update, not on
     * errors or when offline.
     */
    public void checkUpdate(final Context context, final UpdateCallback callback) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // The same timestamp goes into the signed map and into the request, so the signature
        // covers the exact time sent.
        long time = System.currentTimeMillis();
        String appId = AppUtils.getAppPackageName();
        arrayMap.put("app_id", appId);
        // The version_code key carries the version name string. The request below also passes the
        // version name.
        arrayMap.put("version_code", AppUtils.getAppVersionName() + "");
        arrayMap.put("timestamp", time + "");
        // With no connection there is no request, only a short toast, and callback is not called.
        if (NetworkUtils.isConnected()) {
            Subscriber<RequestResult<UpdateBean>> subscriber = new Subscriber<RequestResult<UpdateBean>>() {

                @Override
                public void onNext(RequestResult<UpdateBean> result) {
                    handleResult(result);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable throwable) {
                    // The throwable's message is shown as the toast text.
                    if (context != null) {
                        ToastUtils2.showToast(throwable.getMessage());
                    }
                }

                public void handleResult(RequestResult<UpdateBean> result) {
                    // A null reply or a non-zero code is ignored without notice. On code 0 the
                    // data object is used without a null check.
                    if (result != null && context != null && result.code == 0) {
                        UpdateBean bean = result.data;
                        updateInfo = new CheckUpdateInfo();
                        updateInfo.setIsForceUpdate(bean.force_update)
                                .setNewAppUrl(bean.download_url)
                                .setNewAppVersionName(bean.version_code)
                                .setNewAppUpdateDesc(bean.version_log);
                        // has_update 1 with force_update 1 shows the forced dialog; has_update 1
                        // with force_update 0 shows the optional dialog with the launcher icon.
                        // Any other has_update goes to the no-update callback.
                        if (bean.has_update == 1) {
                            if (updateInfo.getIsForceUpdate() == 1) {
                                showForceUpdateDialog(context);
                            } else {
                                showUpdateDialog(context, R.mipmap.ic_launcher);
                            }
                            // Records under APP_UPDATE_TIME when an update was last offered. It is
                            // written only when a dialog was shown.
                            Preferences.getInstance().putLong("APP_UPDATE_TIME", System.currentTimeMillis());
                        } else {
                            if (callback != null) {
                                callback.onNoUpdate();
                            }
                        }
                    }
                }

            };
            // Work runs on the RxJava IO scheduler, and results come back on the main thread so
            // handleResult can show dialogs.
            ApiClient.getRestService().latestVersion(time, RequestSigner.signParams(arrayMap, time), appId, AppUtils.getAppVersionName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } else {
            ToastUtils.showShort("网络已断开，请重新连接");
        }
    }


    private void showForceUpdateDialog(Context context) {
        // Replaces any earlier forced dialog reference. The file is saved under a fixed name in
        // the external storage root.
        downloadDialog = new UpdateDialog(context);
        downloadDialog.setDownloadUrl(updateInfo.getNewAppUrl())//app下载地址
                .setCurrentVersion(AppUtils.getAppVersionName())//当前app版本
                .setUpdateVersion(updateInfo.getNewAppVersionName())//最新app版本
                .setDescText(updateInfo.getNewAppUpdateDesc())//更新内容
                .setFileName("bralemex.apk")//apk存储的名称
                .setSaveDir(Environment.getExternalStorageDirectory().getPath())//apk保存的地址
                .show();
    }

    private void showUpdateDialog(Context context, int iconRes) {
        // Replaces any earlier optional dialog reference. It shows download progress and the given
        // icon and app name.
        progressDialog = new ProgressDownloadDialog(context);
        progressDialog
                .setDownloadUrl(updateInfo.getNewAppUrl())//下载路径
                .setCurrentVersion(AppUtils.getAppVersionName())//当前版本名
                .setUpdateVersion(updateInfo.getNewAppVersionName())//版本名
                .setDescText(updateInfo.getNewAppUpdateDesc())//更新描述
                .setFileName("bralemex.apk")//保存名称
                .setSaveDir(Environment.getExternalStorageDirectory().getPath())//apk保存的地址
                .setShowProgress(true)// 显示进度
                .setIconRes(iconRes)//弹窗的图标
                .setAppName(AppUtils.getAppName())//app名称
                .show();
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty or null result, as when the request is interrupted, does nothing.
        if (permissions == null || permissions.length == 0 || grantResults == null || grantResults.length == 0) {
            return;
        }
        // Only the first permission and its first result are checked, so a combined request must
        // list storage write first.
        if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //接受权限
                //不强制升级
                if (requestCode == 0) {
                    if (progressDialog != null) {
                        progressDialog.downloadApk();
                    }
                } else if (requestCode == 1) {
                    //强制升级
                    if (downloadDialog != null) {
                        downloadDialog.downloadApk();
                    }
                }
            } else {
                //拒绝权限
                if (requestCode == 0 || requestCode == 1) {
                    // A denial shows a toast only for codes 0 and 1. Other codes are ignored in
                    // both branches.
                    ToastUtils2.showToast("用户拒绝了相关权限，下载失败！");
                }
            }
        }
    }

    /**
     * Told only when the server answers with no update available.
     */
    public interface UpdateCallback {
        void onNoUpdate();
    }

}
