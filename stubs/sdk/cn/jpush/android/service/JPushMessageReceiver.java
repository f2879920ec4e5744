// Stand-in for JPush JPushMessageReceiver: receives the RECEIVE_MESSAGE broadcast that JPushInterface sends after an alias or tag operation.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        JPushMessage message = (JPushMessage) intent.getSerializableExtra(JPushInterface.EXTRA_PUSH_MESSAGE);
        switch (intent.getIntExtra(JPushInterface.EXTRA_OPERATION, 0)) {
            case JPushInterface.OPERATION_ALIAS:
                onAliasOperatorResult(context, message);
                break;
            case JPushInterface.OPERATION_TAG:
                onTagOperatorResult(context, message);
                break;
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /**
     * This stub's onReceive never calls this, because it dispatches only alias and tag results.
     * The JPush SDK calls it with tag-check results.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
