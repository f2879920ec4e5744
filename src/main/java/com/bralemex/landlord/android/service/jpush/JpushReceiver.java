/*
 * Receives broadcasts from the JPush SDK and branches on the intent action. Custom messages and
 * arriving notifications have their JSON extra parsed into a Push, whose title becomes the message
 * text or the notification title. That Push may then open a dialog activity. A tapped notification
 * instead routes to the login, bill-making or house main screen, based on whether a user is stored
 * and on the push type. Other actions are only logged, and exceptions are caught and printed so no
 * broadcast can crash the receiver.
 */
package com.bralemex.landlord.android.service.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.model.Push;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.bill.MakeBillActivity;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.personal.LoginActivity;
import com.bralemex.landlord.android.ui.signed.MyDialogActivity;
import com.bralemex.landlord.android.util.Logger;

/**
 * 
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {
	/**
	 * Log tag shared by every log line in this receiver.
	 */
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// The extras carry the registration id, message text, notification title and JSON
			// extra, keyed by JPushInterface constants.
			Bundle bundle = intent.getExtras();
			if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent
					.getAction())) {
				Logger.logError(TAG,
						"[MyReceiver] regId="
								+ bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
					.getAction())) {
				// 可透传消息
				Logger.logError(TAG,
						"[MyReceiver] 接收到推送下来的自定义消息: "
								+ bundle.getString(JPushInterface.EXTRA_MESSAGE));

				String message = bundle
						.getString(JPushInterface.EXTRA_MESSAGE);
				String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
				Logger.logError(TAG, "[MyReceiver] 接收到推送下来的自定义消息  =" + extra);
				// The custom message body, not a notification title, becomes Push.title here.
				Push push = parsePush(extra,message);
				showDialogIfNeeded(context, push);

				handleMessage(context, message);

			} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED
					.equals(intent.getAction())) {
				// For a displayed notification the title, not a message body, is used as
				// Push.title.
				String message = bundle
						.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
				String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
				Logger.logError(TAG, "[MyReceiver] 接收到推送下来的通知  =" + extra);
				Push push = parsePush(extra,message);
				showDialogIfNeeded(context, push);
			} else if (JPushInterface.ACTION_NOTIFICATION_OPENED
					.equals(intent.getAction())) {
				Logger.logError(TAG, "[MyReceiver] 用户点击打开了通知");
				String message = bundle
						.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
				String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
				Push push = parsePush(extra,message);
				// A tapped notification only navigates. No dialog is shown on this path.
				openPushTarget(context, push);

			} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK
					.equals(intent.getAction())) {
				Logger.logError(TAG,
						"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
								+ bundle.getString(JPushInterface.EXTRA_EXTRA));
			} else if (JPushInterface.ACTION_CONNECTION_CHANGE
					.equals(intent.getAction())) {
				// Reads false when the extra is absent.
				boolean connected = intent.getBooleanExtra(
						JPushInterface.EXTRA_CONNECTION_CHANGE, false);
				Logger.logInfo(TAG, "[MyReceiver]" + intent.getAction()
						+ " connected state change to " + connected);
			} else {
				Logger.logError(TAG,
						"[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			// Any failure is swallowed here, such as gson throwing on a malformed JSON extra.
			e.printStackTrace();
		}

	}

	/**
	 * Does nothing for a null Push. Every start uses FLAG_ACTIVITY_NEW_TASK because the context
	 * comes from a broadcast receiver, not an activity.
	 */
	private void openPushTarget(Context context, Push push) {
		if (push != null) {
			Intent intent = new Intent();
			try {
				// With no saved user the login screen opens whatever the push type is.
				if (UserDao.getInstance(context).loadUser() == null) {
					intent.setClass(context, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else {
						// Only type_name "bill" with type 1 opens MakeBillActivity with billId
						// under EXTRA_BILL. For example, "bill" with type 2 falls to the last
						// branch and opens HouseMainActivity.
						if("bill".equals(push.type_name) && push.type == 1){
							intent.setClass(context, MakeBillActivity.class);
							intent.putExtra("EXTRA_BILL", push.billId);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}else if("contract".equals(push.type_name)){
							intent.setClass(context,HouseMainActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}else{
							intent.setClass(context,HouseMainActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Gson returns null for a null or empty extra, so callers must handle a null Push. The title
	 * is overwritten with the given message or notification title.
	 */
	private Push parsePush(String extra,String message) {
		Push push = ApiClient.gson.fromJson(extra, Push.class);
		if(push !=null ){
			push.title = message;
		}
		return push;
	}

	private void handleMessage(Context context, String extra) {

	}

	/**
	 * Only "system" pushes with type 1, and "contract" pushes while HouseConstants.pushSuppressed
	 * is false, open a dialog. Other type names are ignored.
	 */
	private void showDialogIfNeeded(Context context, Push push) {
		if (push != null) {
			try {
				if ("system".equals(push.type_name) && push.type == 1) {
					// Type is overwritten with 51 on this Push instance before the dialog receives
					// it.
					push.type = 51;
					showDialog(context, push);
				} else if ("bill".equals(push.type_name)) {
					// bill pushes show no dialog
				} else if ("contract".equals(push.type_name)) {
					// Read at receipt time, so setting this static flag to true silences contract
					// dialogs until it is cleared.
					if (!HouseConstants.pushSuppressed) {
						showDialog(context, push);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * The Push travels as the EXTRA_BEAN extra. FLAG_ACTIVITY_NEW_TASK is needed because a
	 * receiver context has no task.
	 */
	private void showDialog(Context context, Push push) {
		Intent intent = new Intent(context, MyDialogActivity.class);
		intent.putExtra("EXTRA_BEAN", push);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
