/*
 * Builds the push SDK's notification style from the user's sound and vibration preferences and
 * registers it as builder 1. The preferences are read only when configure runs, so later changes
 * need another call.
 */
package com.bralemex.landlord.android.service.jpush;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.bralemex.landlord.android.util.Preferences;
import com.zuwoojia.landlord.android.R;

/**
 * 极光推送通知栏设置
 */
public class PushNotificationConfig {
	public static void configure(Context context) {
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
		builder.statusBarDrawable = R.mipmap.ic_launcher;
		// Lights and auto-cancel on tap are set regardless of the preferences below.
		builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
		
		//极光推送
		boolean isAllowSound = Preferences.getInstance().getBoolean("MESSAGE_SETTING_SOUND",true);
		boolean isAllowBing = Preferences.getInstance().getBoolean("MESSAGE_SETTING_BING", true);
		// Both settings default to true when never saved, giving sound, vibration and lights.
		// Every combination keeps DEFAULT_LIGHTS.
		if(isAllowSound){
			if(isAllowBing){
				builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS; 
			}else{
				builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS; 
			}
		}else{
			// With sound off, vibration follows MESSAGE_SETTING_BING.
			builder.notificationDefaults = isAllowBing ? (Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS) : Notification.DEFAULT_LIGHTS; 
		}
		// Registered under builder id 1, replacing any builder set earlier under that id.
		JPushInterface.setPushNotificationBuilder(1, builder);
	}
}
