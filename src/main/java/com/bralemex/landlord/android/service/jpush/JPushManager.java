/*
 * Sends alias and tag changes to JPush and retries them: sendAction numbers each request, stores
 * it under that number and issues the matching JPushInterface call. The three result callbacks
 * funnel into onOperatorResult, which looks the request up by number, reschedules it on the main
 * looper for error codes 6002 and 6014, and drops it for any other code. init must run before the
 * first sendAction, since every call passes the stored application context.
 */
package com.bralemex.landlord.android.service.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.bralemex.landlord.android.util.Logger;

import java.util.Set;

/**
 * 极光推送别名与标签的设置：每次操作带一个序号，结果由 MyJPushMessageReceiver 转回，超时的操作 60 秒后重试
 */
public class JPushManager {
    /** 设置 */
    public static final int ACTION_SET = 2;
    /** 删除 */
    public static final int ACTION_DELETE = 3;
    /** 清除全部标签 */
    public static final int ACTION_CLEAN = 4;

    /**
     * Created lazily by getInstance, which is synchronized so two first calls cannot build two
     * instances.
     */
    private static JPushManager instance;

    private Context context;
    /**
     * Last number handed out; the first sendAction uses 1, and retries reuse their original
     * number.
     */
    private int sequence;
    /**
     * Requests still awaiting a final result, keyed by sequence; entries leave only on a result
     * that is not retried.
     */
    private final SparseArray<Operation> operations = new SparseArray<>();
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    private static class Operation {
        int action;
        String alias;
        Set<String> tags;
        boolean isAliasAction;
    }

    public static synchronized JPushManager getInstance() {
        if (instance == null) {
            instance = new JPushManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so a passed Activity is not held
        // by the singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * @param isAliasAction true 操作别名（alias），false 操作标签（tags）
     */
    public synchronized void sendAction(int action, String alias, Set<String> tags, boolean isAliasAction) {
        Operation operation = new Operation();
        operation.action = action;
        operation.alias = alias;
        operation.tags = tags;
        operation.isAliasAction = isAliasAction;
        sequence++;
        operations.put(sequence, operation);
        handleAction(sequence, operation);
    }

    private void handleAction(int sequence, Operation operation) {
        if (operation.isAliasAction) {
            // For an alias request, any action other than ACTION_SET deletes the alias,
            // ACTION_CLEAN included.
            if (operation.action == ACTION_SET) {
                JPushInterface.setAlias(context, sequence, operation.alias);
            } else {
                JPushInterface.deleteAlias(context, sequence);
            }
        } else if (operation.action == ACTION_SET) {
            JPushInterface.setTags(context, sequence, operation.tags);
        } else if (operation.action == ACTION_DELETE) {
            JPushInterface.deleteTags(context, sequence, operation.tags);
        } else {
            JPushInterface.cleanTags(context, sequence);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onOperatorResult(jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onOperatorResult(jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        onOperatorResult(jPushMessage);
    }

    private synchronized void onOperatorResult(JPushMessage jPushMessage) {
        final int sequence = jPushMessage.getSequence();
        final Operation operation = operations.get(sequence);
        // A number not in the map, e.g. one already finished, is ignored.
        if (operation == null) {
            return;
        }
        int errorCode = jPushMessage.getErrorCode();
        // 6002 超时、6014 服务器繁忙：稍后重试
        if (errorCode == 6002 || errorCode == 6014) {
            Logger.logWarning("JPushManager", "action " + operation.action + " failed: " + errorCode + ", retry after 60s");
            // The retry keeps the same number and map entry, so its result lands here again;
            // another timeout schedules another 60000 ms wait.
            retryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleAction(sequence, operation);
                }
            }, 60 * 1000);
        } else {
            Logger.logDebug("JPushManager", "action " + operation.action + " result: " + errorCode);
            operations.remove(sequence);
        }
    }
}
