/*
 * Asks the server for SDK settings and records whether the SDK is disabled in a static flag shared
 * by the whole process. putData expects app id, group id, OS type, SDK version and OS version in
 * that order, and each value is URL-encoded.
 */
package com.renvanex.base.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvanex.base.util.UrlManagerUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class GetServerAddrAction extends ActionSupport {

	
	public GetServerAddrAction(Context context) {
		super(context, ACTION_ID_GET_SERVER_ADDR);
		// GET
		method = 1;
	}
	
	@Override
	public void putData(Object... objs) {
		dataMap.clear();
		dataMap.put("appId", formatData(objs[0]));
		dataMap.put("groupId", formatData(objs[1]));
		dataMap.put("osType", formatData(objs[2]));
		dataMap.put("sdkVersion",formatData(objs[3]));
		dataMap.put("osVersion",formatData(objs[4]));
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
		
		return UrlManagerUtils.getInstance().getUrlGetServerAddr();
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		String result = json.optString("result");
		if (result.equals("0")) {
			
			String disabled = json.optString("disabled");
			// A missing or empty disabled field leaves the previous flag untouched; any non-empty
			// value other than "true" clears it.
			if (!TextUtils.isEmpty(disabled)) {
				sdkDisable = disabled.equals("true");
			}
			
		} 
	}
	
	/**
	 * Static, so every instance and caller reads the last value written by either onSuccess or
	 * setSdkDisable.
	 */
	private static boolean sdkDisable;
	
	public static void setSdkDisable(boolean disable){
		sdkDisable = disable;
	}
	
	public static boolean isSdkDisabled(){
		return sdkDisable;
	}

}
