/*
 * Keeps UpdateService running. On every start command, and whenever the user unlocks the device
 * (ACTION_USER_PRESENT), it starts UpdateService with a check URL read from preferences, unless
 * that service already shows in the running-services list. onCreate registers the unlock receiver
 * on the application context, and onDestroy unregisters it. onCreate also passes this service
 * class to Daemon.run with the interval DAEMON_CHECK_SERVICE_TIME.
 */
package com.renvanex.libuniverse.appUpdate.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.renvanex.libuniverse.appUpdate.utils.UpdateConstants;

import java.util.List;

public class ActionReceiverService extends Service {
	private BroadcastReceiver actionReceiver;
	private static final String TAG = "ActionReceiverService";
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "onCreate");
		actionReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.i(TAG, "\ufffd\u0575\ufffd\ufffd\u3ca5USER_PRESENT");
				if (intent.getAction().equals(Intent.ACTION_USER_PRESENT))
				{
					startService();					
				} 
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_USER_PRESENT);
		getApplicationContext().registerReceiver(actionReceiver, filter);
		Daemon.run(ActionReceiverService.this,
				ActionReceiverService.class,
				UpdateConstants.DAEMON_CHECK_SERVICE_TIME);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(TAG, "onStartCommand");
		startService();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		try {
			// The null check and the empty catch keep onDestroy from failing if the receiver was
			// never registered or was already removed.
			if (actionReceiver != null) {
				getApplicationContext().unregisterReceiver(actionReceiver);
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	public void startService() {
		PackageManager pm = getApplicationContext().getPackageManager();
		String versionName = "";
		try {
			PackageInfo pi = pm.getPackageInfo(getApplicationContext()
					.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		SharedPreferences checkURLInfo = getApplicationContext()
				.getSharedPreferences(UpdateConstants.LOCAL_PREFS_CHECK_URL_NAME, Context.MODE_PRIVATE);
		// URLs are stored under the app's versionName, so a value saved for another version is not
		// found and an empty checkURL is sent.
		String urlPath = checkURLInfo.getString(versionName, "");

		if (!isServiceWork(getApplicationContext(),
				UpdateService.class.getName())) {
			Intent intent = new Intent(getApplicationContext(),
					UpdateService.class);
			intent.putExtra("checkURL", urlPath);
			getApplicationContext().startService(intent);
		}
	}

	/**
	 * Looks through at most 100 entries from getRunningServices for one whose class name equals
	 * serviceName and whose package is this app's.
	 */
	public boolean isServiceWork(Context mContext, String serviceName) {
		boolean isWork = false;
		ActivityManager myAM = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> myList = myAM
				.getRunningServices(100);
		if (myList.size() <= 0) {
			return false;
		}
		for (int i = 0; i < myList.size(); i++) {
			String mName = myList.get(i).service.getClassName().toString();
			if (mName.equals(serviceName)
					&& myList.get(i).service.getPackageName().toString()
							.equals(mContext.getPackageName())) {
				isWork = true;
				break;
			}
		}
		return isWork;
	}

}
