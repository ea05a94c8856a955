/*
 * Connects a native game layer, reached through the native methods, to Android services such as
 * the screen, network, battery, storage, camera, dialogs and an embedded web view, with all state
 * held in static fields. The constructor must run first, because it stores the Activity, creates
 * the MyHandler, adds the spinner and web view to the root layout and starts signal listening;
 * every static method relies on that. Calls that touch views only post a Message, so MyHandler
 * does the view work on the constructing thread's looper. Dialog button clicks are queued in
 * vBoxMsg and handed to native one per MainThreadRun call, which also sends the heartbeat. The
 * host must forward onResume, onPause, onKeyDown and onActivityResult.
 */
package com.bf.sysfunc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Lint warnings for hard-coded external storage paths and for wake lock use are switched off for
 * the whole class.
 */
@SuppressLint({ "SdCardPath", "Wakelock" })
public class SysFunc {
	// Set by the constructor and read by most static methods, so calling them before a SysFunc
	// exists throws NullPointerException.
	static Activity mActivity;
	// The battery fields start at level 100 of scale 100 until the receiver gets its first
	// broadcast; GetCurBattery returns them raw.
	static int mBatterylevel = 100;
	static int mBatteryscale = 100;
	static int mBatterystatus = BatteryManager.BATTERY_STATUS_UNKNOWN;// 电池的充电状态;
	static int mBatteryplugged = 0; // 是否接入充电器,0,1,2(usb)
	// Created lazily on the first IsWakeUp call and then reused for the life of the process.
	static PowerManager.WakeLock mWakeLock = null;// 电源锁
	// Only read here; GetCurNet returns it as the full-scale value that mNetLevel, 0 to 100, is
	// measured against.
	static int mNetAllLevel = 100;
	static TelephonyManager Tel;// 电话服务
	static MyPhoneStateListener MyListener; // 信号监听器
	// mNetType holds 0 for no network, 1 for wifi and 2 for mobile; GetCurNet rewrites it on each
	// call.
	static int mNetType = 0;
	// Written by two paths: the signal listener stores a cellular bucket and GetCurNet replaces it
	// with a wifi percentage or 0.
	static int mNetLevel = 0;

	// These are msg.what codes for MyHandler, so they only need to differ from each other; values
	// are shared with the GetInfoFormJava codes below, which go through a separate switch.
	static final int LocalNotification = 0;
	static final int SysMessageBox = 1;
	static final int AddLoading = 2;
	static final int RemoveLoading = 3;
	static final int Connect = 4;
	static final int Close = 5;
	static final int Send = 6;
	static final int WebViewAbout = 8;
	static final int GetNewIdentifier = 7;
	static final int GetScreenInch = 8;
	static final int GetIPAddress = 9;
	// nType codes for GetInfoFormJava; they may equal message codes without conflict because they
	// are never put in msg.what.
	static final int GetUniqueIdentifier = 0;
	static final int GetBundleIdentifierKey = 1;
	static final int GetBundleVersion = 2;
	static final int GetSystemVersion = 3;
	static final int GetScreenWidth = 4;
	static final int GetScreenHeight = 5;
	static final int MacAddress = 6;
	// Filled by the constructor so that width is the longer screen side and height the shorter,
	// whatever the orientation.
	public static int nGameWidth;// 屏幕高宽
	public static int nGameHeight;// 屏幕高宽
	// 1 while a remote page loads, so the spinner is shown and the view is revealed when it hides;
	// 0 for local asset pages, which show no spinner.
	public static int nCanGoback = 1;
	// Created in the constructor; posting before construction throws NullPointerException.
	static MyHandler Handler;
	// actionId values accepted by WebInvoke_toJava; openURL is also the arg1 sub-command that
	// makes MyHandler load a page in the embedded view.
	static final int cancelWebPage = 3;
	static final int openURL = 1;
	static final int refresh = 4;
	static final int requestWebPage = 2; // 发送网页请求
	static final int requestLocalPage = 5; // 发送本地网页请求
	static final int sendDataJSP = 6; // 发送数据jsp
	// Match the nType values of WriteConfig and Readconfig: 0 stores a string, 1 an int.
	static final int nInt = 1;
	static final int nString = 0;
	// Request codes routed by onActivityResult; codes without PHOTO go through cropping and report
	// via PhotoImageReturn, the PHOTO ones report a file path via getImageFromPhotoAblumCallBack.
	static final int HANDLER_ERROR = 9;
	static final int HANDLER_PAY = 10;// 购买操作
	static final int SHOW_TOAST = 11;
	static final int ALBUM_REQUEST_CODE = 12;
	static final int ALBUM_PHOTO_REQUEST_CODE = 15;
	static final int CAMERA_REQUEST_CODE = 13;
	static final int CAMERA_PHOTO_REQUEST_CODE = 16;
	static final int CROP_REQUEST_CODE = 14;

	// Codes for changedActivityOrientation, each mapped to one ActivityInfo orientation.
	static final int SCREEN_ORIENTATION_LANDSCAPE_LEFT = 0;
	static final int SCREEN_ORIENTATION_PORTRAIT_DOWN = 1;
	static final int SCREEN_ORIENTATION_LANDSCAPE_RIGHT = 8;
	static final int SCREEN_ORIENTATION_PORTRAIT_UP = 9;
	 // Shared by both camera flows, so each new capture overwrites the last one.
	 private static final String TAKE_POHTO_TMP_PATH = "/sdcard/renvanex/tmp.png";//相机拍摄图片存储位置
	 private static final String CHANNEL_FILE = "LobbyData.json";
	 private static final String IMAGE_UNSPECIFIED = "image/*";
	 // Subfolder of the app's files directory where saveCroppedImage writes its PNGs.
	 private static final String POTHO_HOT_UPDATE_CACHE_DIR = "HotUpdateCacheDir";
	 private static final String TAG = "PhotoTest";
	 private static String URL;
	// TV接口类
	class TVData {

		int areaID = 0;
		int numID = 0;
		String userName = "";
		byte[] session = null;

		String roomName = "";
		int roomID = 0;
		String ip = "";
		int port = 0;
		int maxMlayer = 0;
		int tableCnt = 0;
		int chairCnt = 0;
		int tableStyle = 0;
		int playType = 0;
		int roomMode = 0;
		String roomRule = "";
	}

	// FIFO of dialog results: button listeners append on the handler thread and MainThreadRun
	// removes from the head; Vector methods are synchronized one call at a time.
	static private Vector<MsgBoxMsg> vBoxMsg = new Vector<MsgBoxMsg>();

	// notify is the caller's id from SysMessageBox; result is the button index, 0, 1 or 2, in the
	// order the titles were given.
	class MsgBoxMsg {
		int result;
		int notify;

		MsgBoxMsg() {
			result = 0;
			notify = 0;
		}
	}

	// 接收或发送句柄
	static BaseThread m_BaseThread = null;
	// webview
	static WebView m_WebView;
	// Written by WebInvoke_toJava just before it posts the open message and read by MyHandler when
	// it lays the view out.
	static int webview_width;
	static int webview_height;
	static int webview_HorAlign; // 左右对齐方式
	static int webview_VerAlign; // 对齐 在什么位置 center top bottom
	// The names are crossed: webview_HorMargin holds divY and becomes topMargin, webview_VerMargin
	// holds divX and becomes leftMargin.
	static int webview_HorMargin;// 边距
	static int webview_VerMargin;
	// Added to the root layout once; AddLoading only changes its size, position and visibility.
	static ProgressBar pb;
	// Heartbeat state: m_bTimer arms it and m_timeNow is the time of arming or of the last send,
	// in epoch milliseconds.
	static long m_timeNow;
	static boolean m_bTimer = false;
	// One-shot value: getSchemaPragma returns it and resets it to null.
	private static String mSchemaPragma = null; // scheme协议参数
	private static String mAppidAndPackageid = null;// APP的包id和appid
	// SharedPreferences file used by WriteConfig, Readconfig and RemoveConfig.
	static String sConName = "config"; // 配置数据文件路径
	// 本地页面返回网页，得到的数据
	static String sendurldata = "";

	// A separate preferences file, touched only by ClearUserDefault.
	private static final String PREFS_NAME = "Cocos2dxPrefsFile";

	// tv数据
	private static TVData m_TVData = null;
	// True only when InitBundle found a "session" byte array in the launch extras.
	private static boolean m_bTV = false;

	// Crop settings stored by PhotoImage and read later by startCrop and by the crop result in
	// onActivityResult.
	private static float mRoundRadius;
	private static int mSoutputX;
	private static int mSoutputY;

	// 接受电池信息更新的广播
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
				// Stored raw and not converted to a percentage; a caller divides, for example
				// level 45 of scale 100 is 45%; a missing extra gives 0.
				mBatterylevel = intent.getIntExtra("level", 0);// 获得当前电量
				mBatteryscale = intent.getIntExtra("scale", 0);// 获得电池总电量
				mBatterystatus = intent.getIntExtra("status", 0);// 电池状态
				mBatteryplugged = intent.getIntExtra("plugged", 0); // 是否接入充电器
			}
		}
	};

	// Updates mNetLevel whenever the GSM strength changes, even while wifi is active; GetCurNet
	// then replaces it with the wifi value.
	private class MyPhoneStateListener extends PhoneStateListener {

		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			super.onSignalStrengthsChanged(signalStrength);

			// getGsmSignalStrength gives an ASU of 0 to 31, or 99 when unknown; 99 is above 11 and
			// so is reported as 100.
			mNetLevel = CalcSignalLevel(signalStrength.getGsmSignalStrength());
		}

	}

	// 构造函数 初始化参数
	public SysFunc(Context context, Activity activity) {
		mActivity = activity;

		// A Handler binds to the Looper of the thread that creates it, so the constructor must run
		// on a looper thread; messages posted from other threads are handled there.
		Handler = new MyHandler();

		// The root view is cast to FrameLayout so the spinner and web view sit on top of the game
		// view.
		FrameLayout fl = (FrameLayout) mActivity
				.findViewById(android.R.id.content).getRootView();

		pb = new ProgressBar(mActivity, null,
				android.R.attr.progressBarStyleSmall);
		pb.setVisibility(View.GONE);
		fl.addView(pb);

		// add webview
		m_WebView = new WebView(mActivity);
		// Stays hidden until a page reaches 100% progress in MyHandler.
		m_WebView.setVisibility(View.GONE);

		WebSettings webset = m_WebView.getSettings();
		// JavaScript must be on, because data reaches pages through injected
		// javascript:getdata(...) and javascript:wave(...) URLs.
		webset.setJavaScriptEnabled(true);
		webset.setSupportZoom(true);
		webset.setUseWideViewPort(true); // 设置网页自适应
		webset.setLoadWithOverviewMode(true);
		// A transparent background lets the game show through areas the page does not paint.
		m_WebView.setBackgroundColor(0);

		fl.addView(m_WebView);

		// Connect, Close, Send, Recv and MainThreadRun all go through this single instance.
		m_BaseThread = new BaseThread(mActivity, 0);

		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		nGameWidth = dm.widthPixels;
		nGameHeight = dm.heightPixels;
		// Swap so width is the longer side: a 1080x1920 portrait screen gives nGameWidth 1920 and
		// nGameHeight 1080; a square screen is left as it is.
		if (nGameHeight >= nGameWidth) {
			nGameWidth = dm.heightPixels;
			nGameHeight = dm.widthPixels;
		}

		// 初始化信号监听器
		MyListener = new MyPhoneStateListener();
		Tel = (TelephonyManager) mActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Listening starts here; onPause and onResume then turn it off and on again.
		Tel.listen(MyListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS); // 开启监听
		
		// Reads the "key" query parameter of the launching URI into mSchemaPragma.
		checkScheme(); // 初始化Scheme
	}

	// 支付功能
	public static void PayProduct(int index, String itemname, String price, String userData, float amount, int qua) {
		Message msg = new Message();
		msg.what = 0;

		if (index > 0) {
			// 计费点
			msg.what = HANDLER_PAY;
		} else {
			// 错机恢复/掉单 计费点
			msg.what = HANDLER_ERROR;
		}
		if (msg.what != 0) {
			Handler.sendMessage(msg);
		}
	};

	// 拍照携带多参数 获取图片
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case CAMERA_PHOTO_REQUEST_CODE:
			if (resultCode != Activity.RESULT_OK) {
				getImageFromPhotoAblumCallBack(false, "您取消了拍照！");
			} else {
				// The camera was told to write to TAKE_POHTO_TMP_PATH through EXTRA_OUTPUT, so
				// that path is the result.
				getImageFromPhotoAblumCallBack(true, TAKE_POHTO_TMP_PATH);
			}
			break;
		case CAMERA_REQUEST_CODE:
			if (resultCode != Activity.RESULT_OK) {
				PhotoImageReturn(false, "您取消了拍照！");
			} else {
				// The photo just written to the temporary path goes to the cropper, whose result
				// comes back as CROP_REQUEST_CODE.
				startCrop(Uri.fromFile(new File(TAKE_POHTO_TMP_PATH)));

			}
			break;
		case ALBUM_PHOTO_REQUEST_CODE:

			// A cancelled picker returns no Intent, which is reported as a failure with a message
			// for the user.
			if (data == null) {
				getImageFromPhotoAblumCallBack(false, "您没有选择图片！");

			} else {

				Uri selectedImageUri_first = data.getData();

				// Turns the picked content URI into a file path through the MediaStore DATA column
				// of the first result row.
				String[] proj = { MediaStore.Images.Media.DATA };
				@SuppressWarnings("deprecation")
				Cursor cursor = mActivity.getContentResolver().query(
						selectedImageUri_first, proj, null, null, null);
				cursor.moveToFirst();

				int column_index = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				String fileSrc = cursor.getString(column_index);
				cursor.close();

				getImageFromPhotoAblumCallBack(true, fileSrc);

			}
			break;
		case ALBUM_REQUEST_CODE:
			Log.i(TAG, "ALBUM_REQUEST_CODE");
			if (data == null) {
				PhotoImageReturn(false, "您没有选择图片！");

				return;
			} else {
				Uri selectedImageUri = data.getData();

				// The chosen image is cropped; the result comes back later as CROP_REQUEST_CODE.
				startCrop(selectedImageUri);
			}
			break;
		case CROP_REQUEST_CODE:
			if (data == null) {
				PhotoImageReturn(false, "您没有选择图片！");
				return;
			}
			// The cropped bitmap is in the "data" extra because startCrop asked for return-data.
			Bundle extras = data.getExtras();
			if (extras == null) {
				PhotoImageReturn(false, "您没有选择图片！");
				return;
			}
			if (extras != null) {
				Bitmap photo_a = extras.getParcelable("data");
				if (photo_a == null) {
					PhotoImageReturn(false, "您没有选择图片！");
					return;
				}
				
				int ph_a = 100;
				ph_a = photo_a.getScaledWidth(extras.getInt("outputX"));
				ph_a = photo_a.getScaledHeight(extras.getInt("outputY"));
				
				// Rounded to the size PhotoImage requested, then saveCroppedImage writes it and
				// reports its path through PhotoImageReturn.
				photo_a = createRoundConerImage(photo_a,mSoutputX,mSoutputY,mRoundRadius);
				saveCroppedImage(photo_a);

			}
			break;
		}
	}

	// 返回键按下时让webview失去焦点
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (m_WebView.isShown() && event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0 && m_WebView.isFocused()) {
			m_WebView.setFocusable(false);
		}
		return false;
	}

	// Undoes onResume: releases the wake lock, stops signal updates and unregisters the battery
	// receiver.
	public void onPause() {
		IsWakeUp(false);
		Tel.listen(MyListener, PhoneStateListener.LISTEN_NONE);
		mActivity.unregisterReceiver(mBroadcastReceiver);
	}

	// Keeps the screen on and restarts signal and battery updates while the Activity is in front.
	public void onResume() {
		IsWakeUp(true);
		Tel.listen(MyListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		mActivity.registerReceiver(mBroadcastReceiver, filter);
	}

	// 保持屏幕常亮 / 释放电源锁
	public void IsWakeUp(boolean bWakeUp) {
		if (mWakeLock == null) {
			PowerManager pm = (PowerManager) mActivity
					.getSystemService(Context.POWER_SERVICE);
			// SCREEN_BRIGHT_WAKE_LOCK keeps the screen fully on, and ACQUIRE_CAUSES_WAKEUP turns
			// it on when the lock is taken.
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
					| PowerManager.ACQUIRE_CAUSES_WAKEUP, "WAKE_LOCK");
		}
		if (bWakeUp && mWakeLock != null) {
			mWakeLock.setReferenceCounted(false);
			mWakeLock.acquire();
			return;
		}
		if (mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
		}
	}

	// Can be called from any thread; duration is passed to Toast.makeText as is, normally
	// LENGTH_SHORT or LENGTH_LONG.
	static void ShowToast(String text, int duration) {
		Message msg = new Message();
		msg.what = SHOW_TOAST;
		msg.obj = text;
		msg.arg1 = duration;
		Handler.sendMessage(msg);
	}

	// Order is level, scale, status, plugged.
	static int[] GetCurBattery() {
		return new int[] { mBatterylevel, mBatteryscale, mBatterystatus,
				mBatteryplugged };
	}

	// 获取当前网络状态 0没网络 1wifi 2GPRS
	static int[] GetCurNet() {

		if (checkNetWorkStatus() == false) {
			mNetType = 0;
			mNetLevel = 0;

		} else {
			if (isWifiActive()) {
				mNetType = 1;
				mNetLevel = getWifiRssi();

			} else {
				mNetType = 2;
			}
		}

		return new int[] { mNetType, mNetLevel, mNetAllLevel };
	}

	// False when there is no active network or when any exception occurs.
	private static boolean checkNetWorkStatus() {
		boolean netStatus = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) mActivity
					.getApplicationContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (connectivityManager.getActiveNetworkInfo() != null) {
				netStatus = connectivityManager.getActiveNetworkInfo()
						.isAvailable();

			}
		} catch (Exception e) {

		}
		return netStatus;
	}

	// 判断wifi是否可用
	public static boolean isWifiActive() {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) mActivity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] infos = connectivity.getAllNetworkInfo();
				if (infos != null) {
					for (int i = 0; i < infos.length; i++) {
						if (infos[i].getTypeName().equals("WIFI")
								&& infos[i].isConnected()) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {

		}
		return false;
	}

	// wifi信号强度
	public static int getWifiRssi() {
		try {
			WifiManager wifiManager = (WifiManager) mActivity
					.getApplicationContext().getSystemService(
							Context.WIFI_SERVICE);
			WifiInfo wifiinfo = wifiManager.getConnectionInfo();
			return CalcWifiLevel(wifiinfo.getRssi(), 100);
		} catch (Exception e) {

		}
		return 1;
	}

	// wifi信号强度最高100 最低 0 ， 通过计算信号强度 占百分比
	public static int CalcWifiLevel(int rssi, int numLevels) {
		if (rssi <= -100)
			return 0;
		else if (rssi >= -55)
			return 100;
		else {
			// The span is 45 dB.
			int wifiLevels = -55 - -100;
			return (int) ((float) (rssi - -100) * 100 / wifiLevels);
		}
	}

	/**
	 * 手机信号强度 整型 -113 到 -51 dBm 最大信号强度resp ASU值：31，可算为"-51dBm或更大"
	 * 从ASU转换为dBm的公式为：-113 + 2 *ASU 随便计算一个百分比
	 * 
	 */
	public static int CalcSignalLevel(int asu) {
		if (asu > 11)
		{
			return 100;
		} else if (asu > 7)
		{
			return 75;
		} else if (asu > 3)
		{
			return 50;
		} else {
			return 25;
		}
	}

	// 震动
	public static void QuakeTimes(int unTime) {
		// Vibrates once for unTime milliseconds.
		Vibrator vibrator = (Vibrator) mActivity
				.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(unTime);

	}

	// Returns local time as year, month 1 to 12, day, hour 0 to 23, minute and second; one is
	// added to the month because Calendar.MONTH starts at 0.
	static int[] GetCurCalendar() {

		Calendar calendar = Calendar.getInstance();// 获取系统的日期
		// 年
		int year = calendar.get(Calendar.YEAR);
		// 月
		int month = calendar.get(Calendar.MONTH) + 1;
		// 日
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// 获取当前的小时数
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// 获取当前的分钟数
		int minute = calendar.get(Calendar.MINUTE);
		// 获取秒钟
		int second = calendar.get(Calendar.SECOND);
		return new int[] { year, month, day, hour, minute, second };
	}

	// //////线程处理消息//////
	private static void sendMessage(int id, String[] strParam) {
		Message msg = new Message();
		msg.what = id;
		if (strParam != null) {
			msg.obj = strParam; // 传值方式
		}
		Handler.sendMessage(msg);
	}

	// Runs on the looper of the thread that constructed SysFunc and does all view work, chosen by
	// msg.what and, for WebViewAbout, by msg.arg1.
	public class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == LocalNotification) {
				// 本地通知不做处理
			}
			// 系统消息框
			else if (msg.what == SysMessageBox) {
				// Array layout from SysMessageBox: title, message, button titles joined by "|",
				// and the notify id as a decimal string.
				final String[] lpszMsg = (String[]) msg.obj;

				// The pipe is escaped because split takes a regex. "Yes|No|Later" gives a positive
				// button (result 0), a neutral one (1) and a negative one (2); titles after the
				// third are ignored.
				String[] lpszButton = lpszMsg[2].split("\\|");

				AlertDialog.Builder ad = new AlertDialog.Builder(mActivity);
				// With cancel off, the dialog closes only through a button, so each shown dialog
				// queues one result.
				ad.setCancelable(false); // 设置AlertDialog外面的区域不能点击
				int nButtonPos = 0;
				int nButtonCount = lpszButton.length;
				// split never returns null entries; an empty title string gives one button with an
				// empty label.
				if (nButtonCount > 0 && lpszButton[0] != null) {
					ad.setPositiveButton(lpszButton[0],
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Parsed when the button is clicked; SysMessageBox built it
									// with String.valueOf, so it parses back to the same int.
									int notify = Integer
											.parseInt(lpszMsg[3]);
									MsgBoxMsg box = new MsgBoxMsg();
									box.notify = notify;
									box.result = 0;

									// Queued rather than sent straight away; the next
									// MainThreadRun call passes it to native code through
									// ButtonClickReturn.
									vBoxMsg.addElement(box);
								}
							});

					nButtonPos++;
				}
				if (nButtonPos < nButtonCount && lpszButton[nButtonPos] != null) {
					ad.setNeutralButton(lpszButton[nButtonPos],
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									int notify = Integer
											.parseInt(lpszMsg[3]);
									MsgBoxMsg box = new MsgBoxMsg();
									box.notify = notify;
									box.result = 1;

									vBoxMsg.addElement(box);
								}
							});

					nButtonPos++;
				}
				if (nButtonPos < nButtonCount && lpszButton[nButtonPos] != null) {
					ad.setNegativeButton(lpszButton[nButtonPos],
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									int notify = Integer
											.parseInt(lpszMsg[3]);
									MsgBoxMsg box = new MsgBoxMsg();
									box.notify = notify;
									box.result = 2;

									vBoxMsg.addElement(box);
								}
							});

					nButtonPos++;
				}
				ad.setTitle(lpszMsg[0]);
				ad.setIcon(android.R.drawable.ic_dialog_info);
				ad.setMessage(lpszMsg[1]);
				ad.show();

			} else if (msg.what == AddLoading) // 转圈
			{
				String[] lpszMsg = (String[]) msg.obj;

				// Fields are x, y and type as decimal strings from AddLoadingView.
				int nX = Integer.parseInt(lpszMsg[0]);
				int nY = Integer.parseInt(lpszMsg[1]);
				int nType = Integer.parseInt(lpszMsg[2]);

				FrameLayout.LayoutParams param;
				// Type 0 gives a 64-pixel spinner; any other type gives 32 pixels.
				if (nType == 0) {
					param = new FrameLayout.LayoutParams(64, 64);
				} else {
					param = new FrameLayout.LayoutParams(32, 32);
				}

				// add Layout
				if (nX == -1 || nY == -1) {
					// An x or y of -1 centres the spinner on the screen.
					param.gravity = Gravity.CENTER;
				} else {
					param.gravity = Gravity.LEFT | Gravity.TOP;
					// Half the size is subtracted so (nX, nY) is the spinner's centre: nX 200 with
					// type 0 gives leftMargin 168.
					param.leftMargin = nX - (nType == 0 ? 32 : 16);
					param.topMargin = nY - (nType == 0 ? 32 : 16);
				}

				pb.setLayoutParams(param);

				pb.setVisibility(View.VISIBLE);

			} else if (msg.what == RemoveLoading) // 删除转圈
			{
				pb.setVisibility(View.GONE);

			} else if (msg.what == SHOW_TOAST) // 提示
			{
				// msg.arg1 carries the duration set by ShowToast.
				Toast.makeText(mActivity, (String) msg.obj, msg.arg1).show();

			} else if (msg.what == WebViewAbout) // webview相关的调用
			{
				switch (msg.arg1) {
				case 2: { // 关闭网页
					// RemoveLoadingView posts another message, so the spinner hides after this
					// branch has finished.
					RemoveLoadingView();
					m_WebView.stopLoading();
					m_WebView.setVisibility(View.GONE);
					closeIMEKeyboard();

				}
					break;
				case 3: { // 刷新网页
					m_WebView.reload();
				}
					break;
				case openURL: {
					// The view is still hidden here and is revealed by the chrome client below
					// once progress reaches 100.
					m_WebView.loadUrl((String) msg.obj);

					// Remote pages get a centred large spinner; local pages, where nCanGoback is
					// 0, get none.
					if (nCanGoback > 0) // 加载网页时是否有loding动画（确定是否是子页面返回父页面时调用）
					{
						AddLoadingView(-1, -1, 0);
					}

					// Both clients are replaced on every open, so each open uses the nCanGoback
					// value in force at that time.
					m_WebView.setWebChromeClient(new WebChromeClient() {
						public void onProgressChanged(WebView view,
								int newProgress) {
							super.onProgressChanged(view, newProgress);
							Log.v("debug", "newProgress=" + newProgress);
							if (newProgress == 100) {
								// For remote pages the view is revealed only while the spinner is
								// showing; for local pages it is revealed on every 100% event.
								if (pb.isShown() || nCanGoback == 0) {
									if (nCanGoback > 0) // 加载网页时是否有loding动画
									{
										RemoveLoadingView();
									}

									m_WebView.setVisibility(View.VISIBLE);
									if (!m_WebView.isFocused()) {
										m_WebView.requestFocus();
									}

									// The pending data is injected once and then cleared, so a
									// later reload of the same page does not send it again.
									if (!sendurldata.equals("")) {
										// Escaped so the text cannot end the single-quoted
										// JavaScript literal.
										String jsCallJavaScriptMethod = "javascript:getdata('"
												+ escapeJsString(sendurldata) + "')";
										m_WebView.loadUrl(jsCallJavaScriptMethod);
										sendurldata = "";
									}

								}
							}
						}
					});

					m_WebView
							.setWebViewClient(new WebViewClient() {
								// Each link followed inside the view hides it and shows the
								// spinner again until the next 100% event; returning true means
								// this code loads the URL itself.
								public boolean shouldOverrideUrlLoading(
										WebView view, String url) {
									if (nCanGoback > 0) // 加载网页时是否有loding动画
									{
										AddLoadingView(-1, -1, 0);
									}
									m_WebView.setVisibility(View.INVISIBLE);
									view.loadUrl(url);
									closeIMEKeyboard();
									return true;
								}
							});

					// Size and alignment come from the fields WebInvoke_toJava set just before
					// posting this message.
					FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
							webview_width, webview_height);

					// Horizontal values -1, 0 and 1 mean left, centre and right; any other value
					// leaves gravity 0 before the vertical flag is added.
					if (webview_HorAlign == -1) {
						p.gravity = Gravity.LEFT;
					} else if (webview_HorAlign == 0) {
						p.gravity = Gravity.CENTER_HORIZONTAL;
					} else if (webview_HorAlign == 1) {
						p.gravity = Gravity.RIGHT;
					}
					if (webview_VerAlign == -1) {
						p.gravity = p.gravity | Gravity.TOP;
					} else if (webview_VerAlign == 0) {
						p.gravity = p.gravity | Gravity.CENTER_VERTICAL;
					} else if (webview_VerAlign == 1) {
						p.gravity = p.gravity | Gravity.BOTTOM;
					}

					// divX was stored in webview_VerMargin and divY in webview_HorMargin, so divX
					// ends up as the left margin and divY as the top margin.
					p.leftMargin = webview_VerMargin;
					p.topMargin = webview_HorMargin;
					m_WebView.setLayoutParams(p);

				}
					break;
				case 4: { // 向网页传递数据
					// String.valueOf turns a null obj into the text "null" instead of throwing.
					String jsWave = "javascript:wave('"
							+ escapeJsString(String.valueOf(msg.obj)) + "')";
					m_WebView.loadUrl(jsWave);
				}
					break;
				default:
					break;
				}
			} else // webview 调用结束
			{
				if (msg.what == HANDLER_ERROR) // 计费错误
				{
					// 计费点
					// 掉单回调
				} else if (msg.what == HANDLER_PAY) // 开计费
				{
					// 计费点
					// 起计费回调

				}

				int nWhat = msg.what;
			}
		}
	};

	// 把文本转为JavaScript字符串字面量内容
	private static String escapeJsString(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
					|| (c >= '0' && c <= '9') || c == ' ' || c == '_'
					|| c == '.' || c == ',' || c == '-') {
				sb.append(c);
			} else {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				// Pads on the left to four digits, for example "27" becomes "0027"; a char never
				// needs more than four hex digits.
				for (int j = hex.length(); j < 4; j++) {
					sb.append('0');
				}
				sb.append(hex);
			}
		}
		return sb.toString();
	}

	// Returns an empty string if the package lookup fails.
	public static String getVersionName() {

		String versionName = "";
		try {
			versionName = mActivity.getPackageManager().getPackageInfo(
					mActivity.getPackageName(), 0).versionName;
			Log.d("PhotoTest versionName picture", versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	// 弹框
	static void SysMessageBox(String cpTitle, String cpMessage,
			String cpButtonTitles, int lNotify) {
		String[] lpszParam = new String[4];
		lpszParam[0] = new String();
		lpszParam[0] = cpTitle;
		lpszParam[1] = new String();
		lpszParam[1] = cpMessage;
		lpszParam[2] = new String();
		lpszParam[2] = cpButtonTitles;
		lpszParam[3] = new String();
		lpszParam[3] = String.valueOf(lNotify);

		sendMessage(SysMessageBox, lpszParam);
	}

	// 添加转圈 否则全屏
	static void AddLoadingView(int nX, int nY, int nType) {
		String[] lpszParam = new String[3];
		lpszParam[0] = new String();
		lpszParam[0] = String.valueOf(nX);
		lpszParam[1] = new String();
		lpszParam[1] = String.valueOf(nY);

		// 转圈类型 0 大 1 小
		lpszParam[2] = new String();
		lpszParam[2] = String.valueOf(nType);

		sendMessage(AddLoading, lpszParam);
	}

	// 删除转圈
	static void RemoveLoadingView() {
		sendMessage(RemoveLoading, null);
	}

	// 取机器型号
	static String GetDeviceName() {
		String model = Build.MODEL;
		model = model.replace(" ", "");
		return model;
	}

	// 连接
	static boolean Connect(short sPort, String cpIp) {
		m_BaseThread.setIPAndPort(cpIp, sPort & 0xFFFF);
		if (!m_BaseThread.CreatSocket())
			return false;

		m_BaseThread.StartService();

		return true;
	}

	// 关闭
	static void Close() {
		m_BaseThread.StopService();
	}

	// 接收
	public static byte[] Recv(int nlen) {
		if (m_BaseThread != null) {
			return m_BaseThread.Recv(nlen);
		}

		return null;
	}

	// 发送
	public static int Send(byte[] buf, int nlen) {

		if (m_BaseThread != null) {
			m_BaseThread.SendMsg(buf);
		}

		if (buf != null) {
			return buf.length;
		}

		return 0;
	}

	// Logs the title and posts LocalNotification with the title as the only array element.
	static void LocalNotification(String cptitle) {
		String[] lpszParam = new String[1];
		lpszParam[0] = cptitle;
		Log.v("debug", "LocalNotification" + cptitle);
		sendMessage(LocalNotification, lpszParam);
	}

	// 开启定时器
	static void operateTimer(boolean isForceSync, int waitTimeOnFailure) {

		StartTimerTask(isForceSync, waitTimeOnFailure, 0);
	}

	// True arms the heartbeat in MainThreadRun and resets its start time to now; false stops it.
	static void StartTimerTask(boolean isForceSync, int waitTimeOnFailure,
			int waitTimeOnSuccess) {
		if (isForceSync == true) {
			m_bTimer = true;
			Date datenow = new Date();
			m_timeNow = datenow.getTime();
		} else {
			m_bTimer = false;
		}
	}

	// 发心跳包
	static native void sendHeartBeat();

	// 保存 String数据
	static void SaveStringData(String key, byte[] data) {
		WriteConfig(key, new String(data), 0);

		return;
	}

	// 读取String 数据
	static String LoadStringData(String key) {
		return Readconfig(key, 0);
	}

	// 保存 int数据
	static void SaveIntData(String key, int data) {
		WriteConfig(key, String.valueOf(data), 1);

	}

	// 读取 int数据
	static int LoadIntData(String key) {
		int tempInt = 0;
		try {
			// 可能会有异常 先返回为 0
			tempInt = Integer.parseInt(Readconfig(key, 1));
		} catch (Exception e) {
			tempInt = 0;
		}

		return tempInt;
	}

	// 删除数据
	static void RemoveData(String key) {
		RemoveConfig(key);
	}

	// 保存数据到 SD卡根目录下 bianfeng下 文件名
	// 保存数据
	static void SaveSDData(String key, byte[] data) {
		/* 判断SD Card是否可用 */
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			try {
				// mkdir creates only this last folder, so the storage root must already exist.
				File path = new File(getSdcardPath() + "renvanex/");
				File file = new File(getSdcardPath() + "renvanex/" + key);

				// 如果路径不存在
				if (!path.exists()) {
					// 创建路径
					path.mkdir();
				}

				// 如果文件不存在
				if (!file.exists()) {
					// 创建文件
					file.createNewFile();
				}

				// 将数据写入文件，写完关闭文件输出流
				try (FileOutputStream fos = new FileOutputStream(file)) {
					fos.write(data);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return;
	}

	// 读取数据
	static String LoadSDData(String key) {
		String storageState = Environment.getExternalStorageState();
		try {

			if (storageState.equals(Environment.MEDIA_MOUNTED)) {

				File file = new File(getSdcardPath() + "renvanex/" + key);
				if (!file.exists()) {
					return "";
				}

				FileInputStream inStream = new FileInputStream(
						getSdcardPath() + "renvanex/" + key);
				InputStreamReader inputStreamReader = null;

				inputStreamReader = new InputStreamReader(inStream);

				BufferedReader reader = new BufferedReader(inputStreamReader);
				StringBuilder sb = new StringBuilder("");
				char[] buf = new char[1024];
				int n;
				while ((n = reader.read(buf)) != -1) {
					sb.append(buf, 0, n);
				}

				reader.close();
				inStream.close();

				return sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// 主线程中定时调用
	public static void MainThreadRun() {
		// 在主线程中回调的 java就处理 这里写主线程时间处理

		if (m_BaseThread != null)
			m_BaseThread.MainThreadRun();

		int pSize = vBoxMsg.size();
		if (pSize > 0) {
			// The oldest entry is taken first, so results reach native code in click order; only
			// this method removes entries.
			MsgBoxMsg msg = vBoxMsg.firstElement();
			vBoxMsg.removeElementAt(0);

			ButtonClickReturn(msg.notify, msg.result);
		}

		// 心跳包
		if (m_bTimer == true) {
			Date datenow = new Date();
			long timeNow = datenow.getTime();
			// Fires once more than 10,000 ms have passed since arming or the last send: armed at
			// 0, a call at 10,000 does nothing and a call at 10,016 sends and restarts the count.
			if (timeNow - m_timeNow > 10 * 1000) {
				sendHeartBeat(); // jni
				m_timeNow = timeNow;
			}
		}

		return;
	}

	// WebInvoke
	// content 访问的url地址
	// userwidth 网页加载窗口的宽 userheight 网页加载窗口的高 局中方式#define WEBVIEW_LEFT_ALIGN -1
	// #define WEBVIEW_HOR_CENTER_ALIGN 0 #define WEBVIEW_RIGHT_ALIGN 1
	// #define WEBVIEW_TOP_ALIGN -1 #define WEBVIEW_VER_CENTER_ALIGN 0
	// #define WEBVIEW_BOTTOM_ALIGN 1 divX divY 偏移量
	// actionid 1.调用外部浏览器 访问全新网页
	// 2.打开新页面（定好宽高） content:url
	// 3.关闭网页
	// 4.刷新网页
	// 5.本地网页
	// 6.向网页传递数据
	public static void WebInvoke_toJava(final String content, final String content2,
			int userwidth, int userheight, int horAlign, int verAlign,
			int divX, int divY, int actionId) {

		// 发送给系统 让控件做异步处理
		final Message msg = new Message();
		switch (actionId) {
		// 调用外部浏览器 访问全新网页
		case openURL: {
			Log.v("debug", "url=" + content);

			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(content));
			// Opens the URL in an external app through an ACTION_VIEW Intent instead of the
			// embedded view.
			mActivity.startActivity(intent);
		}

			break;
		// 访问外部 请求网页
		case requestWebPage: {

			msg.what = WebViewAbout;
			msg.arg1 = openURL;
			msg.obj = content;
			webview_width = userwidth;
			webview_height = userheight;
			webview_HorAlign = horAlign;
			webview_VerAlign = verAlign;
			// The axes swap here: divY goes into webview_HorMargin, which MyHandler uses as
			// topMargin.
			webview_HorMargin = divY;
			webview_VerMargin = divX;
			nCanGoback = 1;
			Handler.sendMessage(msg);
		}

			break;
		// 关闭网页
		case cancelWebPage: {
			msg.what = WebViewAbout;
			msg.arg1 = 2;
			Handler.sendMessage(msg);
		}

			break;
		// 刷新页面
		case refresh: {
			msg.what = WebViewAbout;
			msg.arg1 = 3;
			Handler.sendMessage(msg);
		}
			break;
		// 本地页面
		case requestLocalPage: {
			msg.what = WebViewAbout;
			msg.arg1 = openURL;
			if (content.equals("Help/help3.html")) {
				msg.arg2 = 1;
			}
			// content2 waits in sendurldata until the page reaches 100% and is then passed to
			// getdata().
			sendurldata = content2;
			msg.obj = "file:///android_asset/" + content;
			webview_width = userwidth;
			webview_height = userheight;
			webview_HorAlign = horAlign;
			webview_VerAlign = verAlign;
			webview_HorMargin = divY;
			webview_VerMargin = divX;
			// Local pages show no spinner, and any spinner left from an earlier page is removed
			// first.
			nCanGoback = 0;
			// 删除上成loading
			RemoveLoadingView();
			Handler.sendMessage(msg);

		}
			break;
		case sendDataJSP: {

			msg.what = WebViewAbout;
			msg.arg1 = 4;

			// content2 becomes the argument of the page's wave() function.
			msg.obj = content2;
			
			Handler.sendMessage(msg);
		}
			break;

		}
	}

	// Implemented in the native library; Java calls these to report results back to the game.
	public static native void shareBackTTSDK(boolean isSuccess, int shareType);

	public static native void errorBackTTSDK(int errorCode);

	public static native void do360SdkLoginGame(String userName, String token);

	// jni 长字节 回调函数
	static public native void haveBytes(int Bytes);

	static public native void ButtonClickReturn(int lNotify, int ButtonIndex);

	static public native void onSmsReceive(String sender, String content);

	static public native void onPayResult(boolean bSuccess, int nError);

	static public native void getImageFromPhotoAblumCallBack(boolean bSuccess,
			String imagePath);

	static public native void PhotoImageReturn(boolean bSuccess,
			String imagePath);

	static public native void BundleLoginData(int areaID, String userName,
			byte[] session);

	static public native void BundleRoomData(String roomName, int roomID,
			String ip, int port, int maxMlayer, int tableCnt, int chairCnt,
			int tableStyle, int playType, int roomMode, String roomRule);

	public native void Register();

	// nType 0 stores a string and 1 parses and stores an int. A null or empty key or a null value
	// returns without writing; an int that fails to parse writes nothing, but commit still runs.
	public static void WriteConfig(String cpValueName, String cpValue, int nType) {

		try {
			SharedPreferences settings = mActivity.getSharedPreferences(
					sConName, 0);
			SharedPreferences.Editor editor = settings.edit();

			if (cpValueName == null || cpValueName.length() <= 0
					|| cpValue == null) {
				return;
			}

			// A key should be read back with the nType it was written with, because
			// SharedPreferences throws ClassCastException when an int is read as a string or the
			// other way round.
			if (nType == 0) {
				editor.putString(cpValueName, cpValue);
			} else if (nType == 1) {
				try {
					editor.putInt(cpValueName, Integer.parseInt(cpValue));

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// commit writes to disk synchronously on the calling thread.
			editor.commit();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return;
	}

	public static void RemoveConfig(String cpValueName) {
		try {
			SharedPreferences settings = mActivity.getSharedPreferences(
					sConName, 0);
			SharedPreferences.Editor editor = settings.edit();

			if (cpValueName == null || cpValueName.length() <= 0) {
				return;
			}

			editor.remove(cpValueName);
			editor.commit();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return;
	}

	// For nType 0 a missing key gives ""; for nType 1 a missing key gives "0"; any other nType
	// gives "".
	public static String Readconfig(String cpValueName, int nType) {
		SharedPreferences settings = null;
		try {
			settings = mActivity.getSharedPreferences(sConName, 0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (nType == 0) {
			if (settings == null) {
				return "";
			}

			if (settings.contains(cpValueName)) {
				return settings.getString(cpValueName, "");
			}
		} else if (nType == 1) {
			if (settings == null) {
				return "0";
			}

			if (settings.contains(cpValueName)) {
				return String.valueOf(settings.getInt(cpValueName, 0));

			}
			return "0";
		}

		return "";
	}

	// 获取设备信息
	public static String GetInfoFormJava(int nType) {
		switch (nType) {
		case GetUniqueIdentifier: {
			TelephonyManager tm = (TelephonyManager) mActivity
					.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = null;
			try {
				// getDeviceId may throw when the permission is missing; that is logged and the
				// Android ID is used instead.
				deviceId = tm.getDeviceId();
			} catch (Exception ex) {
				Log.e("GetInfoFormJava: ", "GetInfoFormJava" + ex.getMessage());
			}

			if (deviceId == null || deviceId.length() <= 0) {
				deviceId = Settings.Secure.getString(
						mActivity.getContentResolver(),
						Settings.System.ANDROID_ID);
			}

			return deviceId;
		}
		case GetBundleIdentifierKey: { // BundleID
			return mActivity.getPackageName();

		}
		case GetBundleVersion: { // 版本号
			try {

				return String.valueOf(mActivity.getPackageManager()
						.getPackageInfo(mActivity.getPackageName(), 0).versionName);

			} catch (Exception ex) {
				return "1";
			}
		}
		case GetSystemVersion: { // 系统版本
			// VERSION.SDK is the API level as a string.
			return String.valueOf(android.os.Build.VERSION.SDK);
		}
		case GetScreenWidth: { // 屏幕宽度
			return String.valueOf(nGameWidth);
		}
		case GetScreenHeight: { // 屏幕高度
			return String.valueOf(nGameHeight);
		}
		case MacAddress: { // Mac
			return getLocalMacAddress();
		}
		// Tries the device ID, then the Wi-Fi MAC without colons, then the Android ID; "1" is the
		// failure value of getLocalMacAddress and so also falls through.
		case GetNewIdentifier: {
			TelephonyManager tm = (TelephonyManager) mActivity
					.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = null;
			try {
				deviceId = tm.getDeviceId();
			} catch (Exception ex) {
				Log.e("GetNewIdentifier: ", "GetNewIdentifier" + ex.getMessage());
			}

			if (deviceId == null || deviceId.length() <= 0) {
				deviceId = getLocalMacAddress();
			}

			if (deviceId == null || deviceId.length() <= 0 || deviceId.equals("1")) {
				deviceId = Settings.Secure.getString(
						mActivity.getContentResolver(),
						Settings.System.ANDROID_ID);
			}

			return deviceId;
		}
		case GetScreenInch: {// 手机尺寸(英寸)
			DisplayMetrics dm = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			double x = Math.pow(dm.widthPixels, 2);
			double y = Math.pow(dm.heightPixels, 2);
			double diagonal = Math.sqrt(x + y); /* 屏幕尺寸 */
			// Diagonal pixels divided by dots per inch: 1080x1920 at 480 dpi gives about 2202.9 /
			// 480 = 4.59 inches.
			double screenInches = diagonal / dm.densityDpi;
			return String.valueOf(screenInches);
		}
		case GetIPAddress: {// IP地址
			Context context = mActivity.getApplicationContext();
			WifiManager wm = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			int ipAddress = wm.getConnectionInfo().getIpAddress();
			String ip = "";
			ip = (ipAddress & 0xFF) + "." + ((ipAddress >>>= 8) & 0xFF) + "."
					+ ((ipAddress >>>= 8) & 0xFF) + "."
					+ ((ipAddress >>>= 8) & 0xFF);
			return ip;
		}
		default:
			break;
		}

		return null;

	}

	// mac
	public static String getLocalMacAddress() {
		try {
			WifiManager wifi = (WifiManager) mActivity
					.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			mac = mac.replace(":", "");

			return mac;
		}

		catch (Exception e) {
			return "1";
		}
	}

	/**
	 * 关闭软键盘
	 */
	public static void closeIMEKeyboard() {
		InputMethodManager imm = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Does nothing when no view in the Activity has focus.
		if (mActivity.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(mActivity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// Returns the package name, or "AppName1" if the lookup fails.
	public static String GetAppName() {
		String appName = "AppName1";
		try {
			PackageInfo packageInfo;
			packageInfo = mActivity.getPackageManager().getPackageInfo(
					mActivity.getPackageName(), 0);

			appName = packageInfo.packageName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return appName;
	}

	// Goes through every installed package and compares names ignoring case.
	public static boolean CanOpenURL(String appName) {
		Log.i("CanOpenURL", appName);

		List<PackageInfo> packages = mActivity.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {

			if (packages.get(i).packageName.equalsIgnoreCase(appName)) {

				return true;
			}
		}

		return false;
	}

	public static void OpenURL(String appName) {
		Log.i("OpenURL", appName);

		// Starts the package's launch Intent only after CanOpenURL found it installed.
		if (CanOpenURL(appName)) {

			Intent intent = mActivity.getPackageManager()
					.getLaunchIntentForPackage(appName);
			mActivity.startActivity(intent);
		}
	}

	// Clears the PREFS_NAME file, not the sConName file, and returns whether the commit worked.
	public static boolean ClearUserDefault() {
		Log.i("ClearUserDefault", "ClearUserDefault");
		SharedPreferences setting = mActivity.getSharedPreferences(
				PREFS_NAME, 0);
		SharedPreferences.Editor editor = setting.edit();
		editor.clear();
		return editor.commit();

	}

	public static native int nativeInitPaySDK(int paytype);

	public static native int nativeInitTTSDK();

	// Returns 0 with no telephony, no phone type or no SIM; 3, 2 or 1 for the listed operator code
	// prefixes; 0 for any other code; 5 if an exception occurs.
	public static int getSimType() {

		TelephonyManager telephonyManager = (TelephonyManager) mActivity
				.getSystemService(Context.TELEPHONY_SERVICE);

		int simType = 0;
		String imsi;

		if (telephonyManager == null) {
			return 0;
		}

		// 查不到运营商
		if ((telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
				|| (TelephonyManager.SIM_STATE_ABSENT == telephonyManager
						.getSimState())) {

			return 0;
		}

		try {
			imsi = telephonyManager.getSubscriberId();
			// The subscriber ID is only tested for null; when present it is replaced by the SIM
			// operator code, which the prefix checks then match.
			if (null != imsi) {
				imsi = telephonyManager.getSimOperator();
			}

			if (null != imsi) {
				if (imsi.startsWith("46000") || imsi.startsWith("46002")
						|| imsi.startsWith("46007") || imsi.startsWith("46020"))// 中国移动
				{
					simType = 3;
				} else if (imsi.startsWith("46001")
						|| imsi.startsWith("46006"))// 中国联通
				{
					simType = 2;
				} else if (imsi.startsWith("46003") || imsi.startsWith("46005")
						|| imsi.startsWith("46011")) {
					simType = 1;
				}
			}
		} catch (Exception ex) {
			simType = 5; // 出错了

			Log.e("PhotoTest", "getSimType:= 5 出错" + ex.getMessage());

		}

		return simType;
	}

	// 切换屏幕方向
	public static void changedActivityOrientation(int orientation) {
		// 0 and 8 map to landscape and reverse landscape, 1 and 9 to portrait and reverse
		// portrait; any other value changes nothing.
		if (orientation == SCREEN_ORIENTATION_LANDSCAPE_LEFT) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (orientation == SCREEN_ORIENTATION_PORTRAIT_DOWN) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (orientation == SCREEN_ORIENTATION_LANDSCAPE_RIGHT) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		} else if (orientation == SCREEN_ORIENTATION_PORTRAIT_UP) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
		}
	}

	// Only the Intent that started the Activity is read, and only once in the constructor; the
	// "key" value is kept until getSchemaPragma takes it.
	public void checkScheme() {

		// 取得Intent
		Intent intent = mActivity.getIntent();

		// 取得Intent的signal
		String scheme = intent.getScheme();

		// 如果是从scheme启动
		Uri uri = intent.getData();
		Log.d("Scheme", "scheme:" + scheme);
		if (uri != null) {
			// 截取一个叫做"key"的参数

			String dataString = uri.getQueryParameter("key");
			Log.d("Scheme", "dataString:" + dataString);
			setSchemaPragma(dataString);
		}

	}

	public void setSchemaPragma(String value) {
		mSchemaPragma = value;
	}

	// Returns the stored value once and clears it, so a second call returns null.
	public static String getSchemaPragma() {
		String schemaPragma = mSchemaPragma;
		mSchemaPragma = null;
		return schemaPragma;

	}

	public void setAppidAndPackageid(String value) {
		mAppidAndPackageid = value;
	}

	public static String getAppidAndPackageid() {
		return mAppidAndPackageid;

	}

	// A width of 0 means imageUrl is a local file that is inserted into the gallery directly; any
	// other width downloads it with returnBitMap on the calling thread, so it must not run on the
	// UI thread, where Android blocks network access.
	public static void savaImageToPhotoAblum(String imageUrl, int imageWidth) {
		if (0 == imageWidth) {
			Long tsLong = System.currentTimeMillis();
			String ts = tsLong.toString();
			try {
				// The title is the millisecond time followed by "png", with no dot between them.
				MediaStore.Images.Media.insertImage(
						mActivity.getContentResolver(), imageUrl, ts+"png", null);

				String fileName = "";

				File file = Environment.getExternalStorageDirectory();

				String path = file.getPath();
				fileName = path;

				mActivity
						.sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
										.parse("file://" + fileName)));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}
		else
		{
			// Returns without saving when the download or decoding failed.
			Bitmap bitmap = returnBitMap(imageUrl);
			if (bitmap == null) {
				return;
			}

			File appDir = new File(Environment.getExternalStorageDirectory(),
					"Boohee");
			if (!appDir.exists()) {
				appDir.mkdir();
			}
			String fileName = System.currentTimeMillis() + ".jpg";
			File file = new File(appDir, fileName);
			try (FileOutputStream fos = new FileOutputStream(file)) {
				// Saved as JPEG at quality 100 in a folder under external storage, then inserted
				// into MediaStore and announced to the media scanner.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				MediaStore.Images.Media.insertImage(
						mActivity.getContentResolver(),
						file.getAbsolutePath(), fileName, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(file);
			intent.setData(uri);
			mActivity.sendBroadcast(intent);
		
		}

	}

	// Returns the decoded bitmap, or null on a bad URL, an I/O error or data BitmapFactory cannot
	// decode.
	public static Bitmap returnBitMap(String url) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	// 拍照或相册获取图片后裁剪为圆角
	static void PhotoImage(int sourceType, int outputX, int outputY, float roundRadius) {
		mSoutputX = outputX;
		mSoutputY = outputY;
		mRoundRadius = roundRadius;
		if (!isSdcardReady()) {
			PhotoImageReturn(false, "SD Card不可用");
			return;
		}

		// 相册获取照片
		if (sourceType == 1) {
			Log.i(TAG, "use picture");
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					IMAGE_UNSPECIFIED);
			mActivity.startActivityForResult(intent, ALBUM_REQUEST_CODE);
		}

		// 拍照获取照片
		else if (sourceType == 2) {
			if (!mActivity.getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA)) {
				PhotoImageReturn(false, "相机不可用");
				return;
			}

			Log.i(TAG, "use camera");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(TAKE_POHTO_TMP_PATH)));
			mActivity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
		}
	}

	// 获取相册照片
	public static void getImageFromPhotoAblum(int sourceType) {
		if (!isSdcardReady()) {
			getImageFromPhotoAblumCallBack(false, "SD Card不可用");
			return;
		}

		// 相册获取照片
		if (sourceType == 1) {
			Log.i(TAG, "use picture");
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					IMAGE_UNSPECIFIED);
			mActivity.startActivityForResult(intent, ALBUM_PHOTO_REQUEST_CODE);
		}

		// 拍照获取照片
		else if (sourceType == 2) {

			if (!mActivity.getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA)) {
				getImageFromPhotoAblumCallBack(false, "相机不可用");
				return;
			}

			Log.i(TAG, "use camera");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(TAKE_POHTO_TMP_PATH)));
			mActivity.startActivityForResult(intent,
					CAMERA_PHOTO_REQUEST_CODE);
		}
	}

	// 照片裁剪
	private static void startCrop(Uri uri) {
		Log.i(TAG, "crop picture");
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		// 裁剪JNI 传值比例x
		intent.putExtra("aspectX", 1);
		// 裁剪JNI 传值比例y
		intent.putExtra("aspectY", 1);
		// 裁剪JNI 传值输出宽度x
		intent.putExtra("outputX", mSoutputX);
		// 裁剪JNI 传值输出高度y
		intent.putExtra("outputY", mSoutputY);
		intent.putExtra("return-data", true);
		mActivity.startActivityForResult(intent, CROP_REQUEST_CODE);
	}

	// 保存裁剪之后的图片数据
	private static void saveCroppedImage(Bitmap bmp) {
		Log.i(TAG, "save picture");
		String sub_dir = mActivity.getFilesDir().toString();
		String cacheDirPath = sub_dir + "/" + POTHO_HOT_UPDATE_CACHE_DIR;
		File tmpDir = new File(cacheDirPath);
		if (!tmpDir.exists()) {
			tmpDir.mkdirs();
		}
		String img = "";
		try {
			String bitName = System.currentTimeMillis()+".png";
			File file = new File(cacheDirPath+"/", bitName);
			img = cacheDirPath+"/"+bitName;

			if (!file.exists()) 
			{
				file.createNewFile();
			}

			FileOutputStream fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
			Log.d("path", img);
			PhotoImageReturn(true, img);
		} catch (FileNotFoundException e) {
			PhotoImageReturn(false, "");
			e.printStackTrace();
		} catch (IOException e) {
			PhotoImageReturn(false, "");
		}

	}

	// 删除缓存图片
	public static void deletePic() {
		// 要删除的文件名
		String filename = "temp.jpg";
		// 文件所在路径
		String cacheDirPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/renvanex/";
		// 生成文件路径名
		String fileAbsoultePath = cacheDirPath + filename;
		File file = new File(fileAbsoultePath);
		// 如果文件存在，则删除
		if (file.exists()) {
			file.delete();
			Log.e("delete", "success");
		}
	}

	// 保存图片，路径含sdcard时直接写入，否则写到应用数据目录
	public void savePic(Bitmap bitmap, String fileName) {
		try {
			if (fileName.indexOf("sdcard") > 0) {
				try (FileOutputStream fos = new FileOutputStream(fileName)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
					fos.flush();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return;
			}
			String parent = mActivity.getFilesDir().getParent();
			File file = new File(parent + "/" + fileName);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 读取启动参数中的TV数据
	public void InitBundle() {
		Bundle extras = mActivity.getIntent().getExtras();
		if (extras != null) {
			Log.v("debug", "bundle Extras true");
			if (extras.getByteArray("session") == null) {
				m_bTV = false;
			} else {
				m_bTV = true;
				m_TVData = new TVData();
				m_TVData.areaID = extras.getInt("areaid");
				m_TVData.userName = extras.getString("username");
				m_TVData.session = extras.getByteArray("session");
				m_TVData.roomName = extras.getString("roomname");
				m_TVData.roomID = extras.getInt("roomid");
				m_TVData.ip = extras.getString("ip");
				m_TVData.port = extras.getInt("port");
				m_TVData.maxMlayer = extras.getInt("maxplayer");
				m_TVData.tableCnt = extras.getInt("tablecnt");
				m_TVData.chairCnt = extras.getInt("chaircnt");
				m_TVData.tableStyle = extras.getInt("tablestyle");
				m_TVData.playType = extras.getInt("playtype");
				m_TVData.roomMode = extras.getInt("roommode");
				m_TVData.roomRule = extras.getString("roomrule");
			}
		} else {
			Log.v("debug", "bundle Extras false");
			m_bTV = false;
		}
	}

	public static boolean isTV() {
		return m_bTV;
	}

	// 把TV数据传给native
	public static void EnterTV() {
		if (m_bTV) {
			BundleLoginData(m_TVData.areaID, m_TVData.userName,
					m_TVData.session);
			BundleRoomData(m_TVData.roomName, m_TVData.roomID, m_TVData.ip,
					m_TVData.port, m_TVData.maxMlayer, m_TVData.tableCnt,
					m_TVData.chairCnt, m_TVData.tableStyle, m_TVData.playType,
					m_TVData.roomMode, m_TVData.roomRule);
		}
	}

	// 读取assets下的文本文件
	public static String getResFileContent(String fileName, Context context) {
		InputStream is = context.getClass().getResourceAsStream(
				"/assets/" + fileName);
		if (is == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		try {
			char[] buf = new char[1024];
			int n;
			while ((n = reader.read(buf)) != -1) {
				sb.append(buf, 0, n);
			}
			reader.close();
		} catch (IOException e) {
			return null;
		}
		return sb.toString();
	}

	// 把assets中的文件复制到SD卡，返回文件路径
	public static String SaveMp3ToSD(String fileName) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				String dirPath = "/sdcard/renvanex/"
						+ mActivity.getApplication().getPackageName();
				File file = new File(dirPath + "/" + fileName);
				if (file.exists()) {
					return file.getAbsolutePath();
				}
				File parentDir = new File(file.getParent());
				// 逐级创建目录
				StringTokenizer st = new StringTokenizer(file.getParent(), "/");
				String path = st.nextToken() + "/";
				while (st.hasMoreTokens()) {
					String token = st.nextToken() + "/";
					path = path + token;
					File dir = new File(path);
					if (!dir.exists()) {
						dir.mkdir();
					}
				}
				if (!parentDir.exists()) {
					parentDir.mkdir();
				}
				if (!file.exists()) {
					file.createNewFile();
				}
				try (FileOutputStream fos = new FileOutputStream(file);
						InputStream is = mActivity.getResources().getAssets()
								.open(fileName)) {
					byte[] buffer = new byte[1024];
					while (true) {
						int read = is.read(buffer);
						// read returns -1 at the end of the stream; 0 also ends the loop.
						if (read <= 0) {
							break;
						}
						fos.write(buffer, 0, read);
					}
				}
				return file.getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
		SysMessageBox("设置通知铃声", "没有找到sd卡,不能设置通知铃声！", "确定", 1);
		return "";
	}

	public static boolean isSdcardReady() {
		// 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		return sdCardExist;
	}
	// Ends with a separator so callers can append a file name directly.
	public static String getSdcardPath() {
		return Environment.getExternalStorageDirectory().toString()
				+ File.separator;
	}

	public static void CreateLocalNotification(String content, int delay, int id) {
	}
	
    // 给捕获图片增加圆角
    private Bitmap createRoundConerImage(Bitmap source,int width,int height,float radius) {  
        final Paint paint = new Paint();  
        paint.setAntiAlias(true);  
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  
        Canvas canvas = new Canvas(target);  
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());  
        canvas.drawRoundRect(rect, radius, radius, paint);  
        paint.setXfermode(new PorterDuffXfermode(
                android.graphics.PorterDuff.Mode.SRC_IN));  
        canvas.drawBitmap(source, 0, 0, paint);  
        return target;  
    }  

}
