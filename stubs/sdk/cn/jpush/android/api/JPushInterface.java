// Stand-in for the JPush SDK entry point: keeps alias, tags and the stopped flag in memory, and delivers messages to the app's receivers as the SDK's broadcasts would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    // stand-in only: how JPushMessageReceiver is told which operation a RECEIVE_MESSAGE broadcast answers
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_PUSH_MESSAGE = "cn.jpush.android.PUSH_MESSAGE";
    public static final int OPERATION_ALIAS = 1;
    public static final int OPERATION_TAG = 2;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static Context appContext;
    private static boolean stopped;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    /** Sets the alias (when not null) and the tags (when not null); the callback gets code 0 on the main thread. */
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags, final TagAliasCallback callback) {
        if (newAlias != null) alias = newAlias;
        if (newTags != null) {
            tags.clear();
            tags.addAll(newTags);
        }
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, newTags);
                }
            });
        }
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        answer(context, OPERATION_ALIAS, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answer(context, OPERATION_ALIAS, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        if (newTags != null) tags.addAll(newTags);
        answer(context, OPERATION_TAG, sequence);
    }

    public static void deleteTags(Context context, int sequence, Set<String> oldTags) {
        if (oldTags != null) tags.removeAll(oldTags);
        answer(context, OPERATION_TAG, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
        answer(context, OPERATION_TAG, sequence);
    }

    /** The result (code 0) goes to the app's JPushMessageReceiver as a RECEIVE_MESSAGE broadcast. */
    private static void answer(Context context, int operation, int sequence) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_OPERATION, operation);
        extras.putSerializable(EXTRA_PUSH_MESSAGE, new JPushMessage(sequence, 0));
        broadcast(context, ACTION_RECEIVE_MESSAGE, extras);
    }

    /** Stand-in only: the alias that the push service holds for this device. */
    public static String alias() {
        return alias;
    }

    /** Stand-in only: the tags that the push service holds for this device. */
    public static Set<String> tags() {
        return new LinkedHashSet<>(tags);
    }

    /**
     * Stand-in only: delivers a push (one of the ACTION_* above, with its EXTRA_* values) to the app's
     * receivers the way the SDK's broadcast would. Nothing is delivered while push is stopped.
     */
    public static boolean deliver(Context context, String action, Bundle extras) {
        if (stopped) return false;
        broadcast(context, action, extras);
        return true;
    }

    private static void broadcast(Context context, String action, Bundle extras) {
        Context ctx = context != null ? context.getApplicationContext() : appContext;
        Intent intent = new Intent(action);
        intent.addCategory(ctx.getPackageName());
        intent.setPackage(ctx.getPackageName());
        if (extras != null) intent.putExtras(extras);
        ctx.sendBroadcast(intent);
    }
}
