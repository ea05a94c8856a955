package com.renvanex.libuniverse.appUpdate.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.renvanex.fenleren.utilslib.net.HostSetting;
import com.renvanex.libuniverse.appUpdate.utils.UpdateConstants;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 定时检查更新的服务: 按 ActionReceiverService 给的 checkURL, 启动后隔 DEFINE_CHECK_UPADTE_DELY_TIME,
 * 之后每隔 DEFINE_CHECK_UPADTE_TIME 询问一次, 把更新类型记在 UpdateType 里 (以当前版本为键).
 */
public class UpdateService extends Service {
	private static final String TAG = "UpdateService";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String checkURL = "";

	private final Runnable check = new Runnable() {
		@Override
		public void run() {
			final String url = checkURL;
			new Thread(new Runnable() {
				@Override
				public void run() {
					checkUpdate(url);
				}
			}).start();
			handler.postDelayed(this, UpdateConstants.DEFINE_CHECK_UPADTE_TIME);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = intent == null ? null : intent.getStringExtra("checkURL");
		Log.i(TAG, "onStartCommand checkURL = " + url);
		if (!TextUtils.isEmpty(url) && !url.equals(checkURL)) {
			checkURL = url;
			handler.removeCallbacks(check);
			handler.postDelayed(check, UpdateConstants.DEFINE_CHECK_UPADTE_DELY_TIME);
		}
		return START_STICKY;
	}

	private void checkUpdate(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(HostSetting.url(url)).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
				}
			} finally {
				conn.disconnect();
			}
			JSONObject info = new JSONObject(out.toString("UTF-8"));
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			getSharedPreferences(UpdateConstants.LOCAL_PREFS_UPDATE_TYPE_NAME, Context.MODE_PRIVATE).edit()
					.putInt(versionName, info.optInt("type", UpdateConstants.WHAT_GENERAL_RENEWAL)).commit();
		} catch (Exception e) {
			Log.e(TAG, "检查更新失败 " + url + " " + e);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		super.onDestroy();
	}
}
