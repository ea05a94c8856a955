/*
 * Sends a signed GET that reports SDK initialisation and observes its own result, logging success
 * or the error code and message. The base class reads this action's reply from the code and
 * message fields instead of result and msg. onSuccess does nothing, so a successful call has no
 * effect beyond the log line.
 */
package com.renvanex.base.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvanex.base.util.UrlManagerUtils;

import java.net.URLEncoder;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class ReportInitAction extends ActionSupport implements Observer {

	public ReportInitAction(Context context) {
		super(context, ACTION_ID_REPORT_INIT);
		// GET
		method = 1;
		// Self-registration means every completion is logged even when the caller adds no observer
		// of its own.
		this.addObserver(this);
	}
	
	
	
	@Override
	public void putData(Object... objs) {
		dataMap.clear();
		dataMap.put("appId", formatData(objs[0]));
		dataMap.put("groupId", formatData(objs[1]));
		dataMap.put("channelId", formatData(objs[2]));
		dataMap.put("deviceId", formatData(objs[3]));
		dataMap.put("account",formatData(objs[4]));
		// The phone parameter is left out when it encodes to an empty string, for example when it
		// is null, so it is also left out of the signature.
		if (!TextUtils.isEmpty(formatData(objs[5]))) {
			dataMap.put("phone",formatData(objs[5]));
		}
		dataMap.put("osType",formatData(objs[6]));
		dataMap.put("deviceType",formatData(objs[7]));
		dataMap.put("version",formatData(objs[8]));
		dataMap.put("packageId",formatData(objs[9]));
		dataMap.put("channelPlatform",formatData(objs[10]));
		dataMap.put("mac",formatData(objs[11]));
	}	
	
	String formatData(Object o) {
		if (o==null) {
			return "";
		}
		try {
			return URLEncoder.encode(String.valueOf(o), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	protected String getURL() {
		
		return UrlManagerUtils.getInstance().getUrlInit();
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		
	}
	private static final String TAG="ReportInitAction";
	@Override
	public void update(Observable observable, Object data) {
		int d = (Integer) data;
		switch (d) {
		case ActionSupport.SUCCESS:
			Log.i(TAG,"report init data success");
			break;
		case ActionSupport.FAILURE:
		// Failure, error and any unexpected code share one log line showing the current errorCode
		// and errorMsg.
		case ActionSupport.ERROR:
		default:
			Log.e(TAG,getErrorCode()+"|"+getResMsg());
			break;
		}
	}

}
