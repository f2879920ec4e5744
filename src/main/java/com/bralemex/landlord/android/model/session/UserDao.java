/*
 * Keeps the signed-in UserEntity in one process-wide instance, caching it in memory and persisting
 * it as JSON in a file in the app's files directory. saveUser writes the file, replaces the cache
 * and then sends the user's alias and tags to JPush. loadUser reads the file only while the cache
 * is empty. refreshUser signs the stored token, asks the server for a fresh user and saves it.
 * logout tells the server, clears the push settings, deletes the file and drops the cache. The
 * mode checks at the end read renter_type and renter_config from whatever loadUser returns.
 */
package com.bralemex.landlord.android.model.session;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bralemex.landlord.android.MyApplication;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.ApiResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.TipsBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.UserType;
import com.bralemex.landlord.android.service.jpush.JPushManager;
import com.bralemex.landlord.android.ui.signed.MyDialogActivity;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.Logger;
import com.bralemex.landlord.android.util.Preferences;
import com.bralemex.landlord.android.util.RequestSigner;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FileUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.schedulers.Schedulers;

/**
 * 用户数据
 */
public class UserDao {
    private final Context appContext;
    private final String userFilePath;
    /**
     * In-memory copy of the stored user. Null means it is not loaded yet or the user logged out,
     * and loadUser then tries the file again.
     */
    private UserEntity user;
    /**
     * Kept only in memory through setTips and getTips, separate from user.tips, which saveUser
     * writes to the file.
     */
    private TipsBean tips;

    /**
     * Retries setting the alias: message 1001 carries the alias in obj, and the handler calls
     * JPush again with null tags and the same callback. Each further timeout therefore schedules
     * another retry.
     */
    private final Handler aliasHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Logger.logError("UserDao", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(MyApplication.getInstance().getApplicationContext(),
                        (String) msg.obj, null, aliasCallback);
                    break;

                default:
                    Logger.logWarning("UserDao", "Unhandled msg - " + msg.what);
            }
        }

    };
    /**
     * Only error 6002, a timeout, is retried, by posting message 1001 with the alias after 10 *
     * 1000 = 10000 ms. Success and all other codes are only logged.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int errorCode, String alias, Set<String> tags) {
            String msg;
            switch (errorCode) {
                case 0:
                    msg = "Set tag and alias success";
                    Logger.logWarning("UserDao", msg);
                    break;

                case 6002:
                    msg = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Logger.logWarning("UserDao", msg);
                    aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(1001, alias), 10 * 1000);
                    break;

                default:
                    msg = "Failed with errorCode = " + errorCode;
                    Logger.logDebug("UserDao", msg);
            }
        }
    };


    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    public TipsBean getTips() {
        return tips;
    }

    private UserDao(Context context) {
        // Only the application context is kept, so the long-lived instance holds no Activity.
        this.appContext = context.getApplicationContext();

        final File userDir = context.getFilesDir();
        if (!userDir.exists()) {
            userDir.mkdirs();
        }
        // The path is the files directory plus /user.dat; the directory is created above if it is
        // missing.
        this.userFilePath = userDir + "/user.dat";
    }

    private static UserDao instance;

    public static UserDao getInstance(Context context) {
        // Only the first caller's context is used; later calls ignore their argument and get the
        // same instance.
        if (null == instance) {
            synchronized (UserDao.class) {
                if (null == instance) {
                    instance = new UserDao(context);
                }
            }
        }
        return instance;
    }

    //保存用户
    public boolean saveUser(UserEntity user) {
        // Null input returns false and leaves the cache alone. The cache is set only after the
        // write succeeds and before syncPushSettings, because that method reads through loadUser,
        // which returns the cache. If the write fails, the error is logged, the old cache is kept
        // and false is returned.
        if (null != user) {
            try {
                FileUtils.writeStringToFile(new File(userFilePath), ApiClient.gson.toJson(user));
                this.user = user;
                syncPushSettings();
                return true;
            } catch (Exception e) {
                Logger.logError("UserDao", "save", e);
            }
        }
        return false;
    }

    /**
     * Returns false for a null result or for one whose data() is not a UserEntity. The result's
     * tips are copied into the user so that they are stored with it.
     */
    public boolean saveUser(ApiResult result) {
        if (null == result) {
            return false;
        }

        UserEntity user = null;
        if (result.data() instanceof UserEntity) {
            user = (UserEntity) result.data();
        }
        if (null == user) {
            return false;
        }
        user.tips = result.tips();
        return saveUser(user);
    }


    // 更新推送设置
    public void syncPushSettings() {
        // Uses the cached user, or the file when nothing is cached. If there is no user, nothing
        // is sent.
        user = loadUser();
        if (null == user) {
            return;
        }

        if (JPushInterface.isPushStopped(appContext)) {
            JPushInterface.resumePush(appContext);
        }

        // An empty alias deletes any alias on the device rather than setting an empty one.
        if (LandlordUtils.isEmptyString(user.jpush_alias)) {
            JPushManager.getInstance().sendAction(JPushManager.ACTION_DELETE, "", null, true);
        } else {
            JPushManager.getInstance().sendAction(JPushManager.ACTION_SET, user.jpush_alias, null, true);
        }

        // Null and zero-length tag arrays are treated the same: all tags are cleaned.
        if (null == user.tags || 0 == user.tags.length) {
            JPushManager.getInstance().sendAction(JPushManager.ACTION_CLEAN, "", null, false);
        } else {
            // Copying into a set collapses duplicate tags, e.g. [a, b, a] becomes {a, b}.
            Set<String> tags = new HashSet<>();
            for (String tag : user.tags) {
                tags.add(tag);
            }
            JPushManager.getInstance().sendAction(JPushManager.ACTION_SET, null, tags, false);
        }
    }

    // 清除推送设置：注销后，清理
    private void clearPushSettings() {
        // The same delete and clean actions syncPushSettings sends when a user has no alias and no
        // tags.
        JPushManager.getInstance().sendAction(JPushManager.ACTION_DELETE, "", null, true);
        JPushManager.getInstance().sendAction(JPushManager.ACTION_CLEAN, "", null, false);
    }

    // 读取用户信息：登录状态下，会从本地加载数据
    public UserEntity loadUser() {
        // The file is read only while the cache is empty. Once the cache is set, later calls
        // return it even if the file changes. A missing file or a parse error leaves the cache
        // null, so the next call tries again.
        if (null == user) {
            try {
                File f = new File(userFilePath);
                if (f.exists()) {
                    String json = FileUtils.readFileToString(f);
                    user = ApiClient.gson.fromJson(json, UserEntity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return user;
    }

    //删除本地缓存
    private boolean deleteUserFile() {
        boolean result;
        try {
            File f = new File(userFilePath);
            if (f.exists()) {
                FileUtils.forceDelete(f);
            }
            // True when the file was absent or was deleted; false only when deletion threw.
            result = true;
        } catch (Exception e) {
            Logger.logError("UserDao", "delete", e);
            result = false;
        }
        return result;
    }

    //获取token
    public String getToken() {
        UserEntity userEntity = loadUser();
        // Null when no user can be loaded; otherwise the stored token, which may itself be null or
        // empty.
        return null == userEntity ? null : userEntity.token;
    }

    // 注销：清除推送设置、本地用户数据
    public void logout() {
        // The server call goes first because it reads the token through loadUser, which would find
        // nothing once the file is deleted and the cache cleared.
        logoutRemote();
        clearPushSettings();
        deleteUserFile();
        user = null;

        // An empty log-in mark also makes refreshUser return early.
        Preferences.getInstance().putString("LAST_LOGIN_PASSWORD", "");
    }

    //通知服务端准备下线
    private void logoutRemote() {
        final UserEntity user = loadUser();
        if (null != user) {
            String token = user.token;
            // Seconds, not milliseconds: 1485931344000 ms becomes 1485931344.
            long lastLoginTime = System.currentTimeMillis() / 1000;
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("timestamp", lastLoginTime + "");
            map.put("token", token);
            map.put("app_type", "4");
            map.put("client_type", "3");
            // The signature covers timestamp, token, app_type and client_type, with the same
            // timestamp that is sent with the request.
            final String sign = RequestSigner.signParams(map, lastLoginTime);
            // Fire-and-forget: the request runs on the IO scheduler, and both its result and any
            // error are ignored, so logout neither waits for it nor fails because of it.
            ApiClient.getRestService().logout(token, lastLoginTime, sign, 3, 4).subscribeOn(Schedulers.io())
                    .subscribe(result -> { }, error -> { });
        }
    }

    // 从本地获取token,然后请求服务端更新user,更新成功后,会主动同步推送设置,并根据黑名单信息弹框提示
    public void refreshUser(int showBlacklistMsgWhenLoadFailed) {
        // Passes no action, so no refresh event is dispatched.
        refreshUser(showBlacklistMsgWhenLoadFailed, null);
    }

    // 从本地获取token,然后请求服务端更新user,更新成功后,会主动同步推送设置,并根据黑名单信息弹框提示
    public void refreshUser(
        final int showBlacklistMsgWhenLoadFailed,
        final String doneAction) {
        // Returns silently when there is no stored user, log-in mark or token.
        final UserEntity user = loadUser();
        if (null == user) {
            return;
        }
        String pwd = Preferences.getInstance().getString("LAST_LOGIN_PASSWORD");
        String token = user.token;
        if (LandlordUtils.isEmptyString(pwd) || LandlordUtils.isEmptyString(token)) {
            return;
        }
        // Signs app_type 4, client_type 3 and the token with a timestamp in seconds; the same
        // values and the signature go into the request.
        final ArrayMap<String, String> map = new ArrayMap<>();
        map.put("app_type", 4 + "");
        map.put("client_type", 3 + "");
        map.put("token", token);
        long timestamp = System.currentTimeMillis() / 1000;
        final String sign = RequestSigner.signParams(map, timestamp);

        // Asynchronous: this method returns before any response arrives, and doneAction is
        // dispatched later from the callback.
        ApiClient.getRestService().refreshUser(
            4, 3, token, timestamp, sign,
            new Callback<RequestResult<UserEntity>>() {
                @Override
                public void success(RequestResult<UserEntity> result, Response response) {
                    handleResult(result, response);
                }

                // Not an override; success delegates here so that all result handling sits inside
                // one try block.
                public void handleResult(RequestResult<UserEntity> result, Response response) {
                    try {
                        // When this returns true nothing is saved, but the action is still
                        // dispatched.
                        if (ApiClient.handleResponse(appContext, result)) {
                            if (!LandlordUtils.isEmptyString(doneAction)) {
                                MessageDispatcher.getInstance().dispatch(doneAction);
                            }
                        } else {
                            // On success this replaces both the file and the cache and resyncs the
                            // push alias and tags.
                            saveUser(result);
                            if (!LandlordUtils.isEmptyString(doneAction)) {
                                MessageDispatcher.getInstance().dispatch(doneAction);
                            }
                            // The action has already been dispatched at this point, so any
                            // exception thrown from here on is printed by the catch below and
                            // cannot cancel the dispatch.
                            final String blacklistmsg = result.tips.tips_black_message;
                            if (!LandlordUtils.isEmptyString(blacklistmsg)) {
                                // The dialog opens only for a non-empty blacklist message and a
                                // non-zero flag; passing 0 suppresses it.
                                if (0 != showBlacklistMsgWhenLoadFailed) {
                                    Intent intent = new Intent(appContext, MyDialogActivity.class);
                                    intent.putExtra("EXTRA_BLACKLISTMSG",
                                        blacklistmsg);
                                    // Needed because the activity is started from the application
                                    // context rather than from an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    appContext.startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    ApiClient.showRequestError(appContext, error);
                    // Dispatched on failure too, so every path of the request dispatches the
                    // action.
                    if (!LandlordUtils.isEmptyString(doneAction)) {
                        MessageDispatcher.getInstance().dispatch(doneAction);
                    }
                }
            });
    }

    public void reloadUser() {
        // Passes -1, which is non-zero, so a blacklist message returned by the server is shown in
        // a dialog.
        refreshUser(-1);
    }

    public boolean isPersonalRenter() {
        UserEntity user = loadUser();
        // True for any renter_type other than the profession value, including 0; false when no
        // user is stored.
        return null != user && user.renter_type != UserType.LANDLORD_PROFESSION.getValue();
    }

    public boolean isHouseMode() {
        UserEntity user = loadUser();
        // Requires a profession renter with a non-null renter_config whose house_mode is 1.
        // isRoomMode below runs the same test with 2, so at most one of the two is true, and both
        // are false for any other mode.
        return (null != user && user.renter_type == UserType.LANDLORD_PROFESSION.getValue())
            && null != user.renter_config
            && user.renter_config.house_mode == 1;
    }

    public boolean isRoomMode() {
        UserEntity user = loadUser();
        return (null != user && user.renter_type == UserType.LANDLORD_PROFESSION.getValue())
            && null != user.renter_config
            && user.renter_config.house_mode == 2;
    }

    /**
     * 房源详情是否显示库存：批量发布（house_mode 1）的房源含多个房间
     */
    public boolean isShowStock() {
        return isHouseMode();
    }
}
