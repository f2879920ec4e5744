/*
 * Sets up the app process: onCreate stores the singleton, then starts hot patching, library
 * helpers, push, analytics and share SDKs, the X5 web core, permissions, dialogs and the rich-text
 * cache in a fixed order. The share step fills the public wxApi and weiboApi fields, which
 * WBShareActivity reads through getApplication(), so they stay null until onCreate has run. A
 * lifecycle callback keeps MyActyManager pointed at the last resumed activity. getResources()
 * forces the font scale back to the default for every caller.
 */
package com.bralemex.landlord.android;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.google.zxing.DisplayUtil;
import com.hss01248.dialog.MyActyManager;
import com.hss01248.dialog.StyledDialog;
import com.sina.weibo.sdk.api.a.e;
import com.sina.weibo.sdk.api.a.k;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.permission.PermissionManager;
import com.bralemex.landlord.android.service.jpush.JPushManager;
import com.bralemex.landlord.android.service.jpush.PushNotificationConfig;
import com.bralemex.landlord.android.util.LibraryInitializer;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.Logger;
import com.zzhoujay.richtext.RichText;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned only in onCreate, so getInstance() returns null before the framework has created
     * the application.
     */
    static MyApplication instance;
    public static MyApplication getInstance() {
        return instance;
    }
    public IWXAPI wxApi;
    public e weiboApi = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init call, so code those calls trigger can already reach getInstance().
        instance = this;
        initSophix();
        LibraryInitializer.init(this);
        Utils.init(this);
        SettingsPrefs.init(this);
        initJPush();
        initShare();
        initX5();
        PermissionManager.getInstance().init(this);
        initDialog();
        initRichText();
    }

    private void initRichText() {
        RichText.initCacheDir(this);
    }

    private void initSophix() {
        // All setters are chained before initialize(), and queryAndLoadNewPatch() is called only
        // after initialize() returns.
        SophixManager.getInstance().setContext(this).setAppVersion("1.2.0").setAesKey(null).setEnableDebug(false).setPatchLoadStatusStub(new PatchLoadStatusListener() {
            @Override
            public void onLoad(final int mode, final int code, final String info, final int handlerCode) {
                // Every load result is logged first, whatever the code; only code 12 then acts,
                // and code 1 and all other codes do nothing more.
                logPatchResult(code, info);
                switch (code) {
                    case 1:
                        break;
                    case 12:
                        // 结束进程，重启后加载补丁
                        SophixManager.getInstance().killProcessSafely();
                        break;
                    default:
                        break;
                }
            }
        }).initialize();
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    private void logPatchResult(int code, String info) {
        Logger.logWarning("Retrofit", "code = " + code + "; info = " + info);
    }

    private void initJPush() {
        // A stopped push service is resumed before the push manager and SDK are initialized.
        if (JPushInterface.isPushStopped(this.getApplicationContext())) {
            JPushInterface.resumePush(this.getApplicationContext());
        }
        JPushManager.getInstance().init(this.getApplicationContext());
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        PushNotificationConfig.configure(this);
    }

    private void initDialog() {
        StyledDialog.init(this);
        // Only onActivityResumed does work: each resumed activity replaces the one MyActyManager
        // holds, and pause, stop and destroy leave that value unchanged.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyActyManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void initX5() {
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Logger.logError("Retrofit", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(),  preInitCallback);
    }

    private void initShare() {
        // The analytics key comes from the manifest meta-data entry UMENG_APPKEY; the cast assumes
        // CommonUtils hands it back as a String.
        String metaDataVal = (String) CommonUtils.getMetaData(this, "UMENG_APPKEY");
        String channelDef = "360";
        // Reads the channel written into the installed package; when none is found, the literal
        // "360" is used instead.
        String channel = com.meituan.android.walle.WalleChannelReader.getChannel(getApplicationContext(), channelDef);
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, metaDataVal, channel, MobclickAgent.EScenarioType.E_UM_NORMAL));
        MobclickAgent.openActivityDurationTrack(false);

        // weiboApi stays null until this line, and WBShareActivity reads it from the application
        // object.
        weiboApi = k.a(this, "YOUR_WEIBO_APP_KEY");
        weiboApi.a();
        // The app id passed to createWXAPI and the one passed to registerApp must be changed
        // together.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        DisplayUtil.initDisplayOpinion(this);
    }

    // 设置全局app字体大小不受系统影响
     @Override
     public void onConfigurationChanged(Configuration newConfig) {
         // Calling getResources() here resets a non-default font scale before the superclass
         // passes the configuration on; with a scale of 1 nothing extra is done.
         if (newConfig.fontScale != 1)// 非默认值
             getResources();
         super.onConfigurationChanged(newConfig);
     }

     @Override
     public Resources getResources() {
         Resources res = super.getResources();
         // Example: a system font scale of 1.3 enters this branch, and setToDefaults() replaces
         // the whole configuration, not just the scale, so fontScale becomes 1 and later calls
         // skip the update.
         if (res.getConfiguration().fontScale != 1) {// 非默认值
             Configuration newConfig = new Configuration();
             newConfig.setToDefaults();// 设置默认
             res.updateConfiguration(newConfig, res.getDisplayMetrics());
         }
         return res;
     }

}
