package com.renvanex.libuniverse.appUpdate.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 守护: 用 AlarmManager 每隔 seconds 秒启动一次该服务, 服务被杀后也能再起来.
 */
public class Daemon {
	public static void run(Context context, Class<?> serviceClass, int seconds) {
		Intent intent = new Intent(context, serviceClass);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + seconds * 1000L,
				seconds * 1000L, pendingIntent);
	}
}
