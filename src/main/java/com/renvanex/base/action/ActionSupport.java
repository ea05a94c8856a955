/*
 * Base class for one HTTP call. actionStart builds the request, HttpHelper calls back through
 * HttpListener, and run parses the JSON reply and notifies observers with SUCCESS, FAILURE or
 * ERROR. Subclasses provide the URL, fill dataMap or bytes in putData, and handle a parsed success
 * in onSuccess. Callers must register observers and call putData before actionStart. The result is
 * kept in instance fields that observers read during notification.
 */
package com.renvanex.base.action;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.renvanex.base.entry.BaseConfig;
import com.renvanex.base.util.SecurityUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActionSupport extends Observable implements HttpListener, Runnable {

	public static final int SUCCESS = 0;
	public static final int FAILURE = 1;
	public static final int ERROR = 2;
	protected String response;
	protected String errorMsg;
	protected int errorCode;
	protected Object message;
	/**
	 * Request mode: 1 builds a signed GET query from dataMap; 2 posts the raw bytes field.
	 */
	protected int method;
	/**
	 * A TreeMap keeps keys sorted, so the query order and the signature input are the same for the
	 * same data.
	 */
	protected TreeMap<String, String> dataMap;
	/**
	 * Defaults to false, so run executes on the thread that delivers the HTTP callback unless a
	 * subclass sets it.
	 */
	protected boolean tryRunOnUiThread;
	protected Context context;
	protected ActionService service;
	protected HttpHelper httpHelper;
	protected byte[] bytes;
	protected static final String TAG = "ActionSupport";
	/**
	 * Handed to HttpHelper on every request; it stays null unless a subclass calls setHeaderMap.
	 */
	private Map<String, String> headerMap;
	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap;
	}
	public String getResMsg() {
		return errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public Context getContext() {
		return context;
	}

	public ActionService getActionService(){ 
		return service;
	}
	
	public static final int ACTION_ID_REPORT_INIT = 0;
	public static final int ACTION_ID_REPORT_PACKS = 1;
	public static final int ACTION_ID_GET_SERVER_ADDR = 3;
	public static final int ACTION_ID_GET_BLACK_LIST = 4;
	public ActionSupport(Context context, int actionId) {
		this.context = context;
		this.httpHelper = new HttpHelper(context);
		// 1 = GET, 2 = POST
		this.method = 1;
		this.dataMap = new TreeMap<String, String>();
		this.actionId = actionId;
	}
	protected int actionId;

	protected abstract String getURL();

	/**
	 * Any exception while building or sending the request is only printed, so observers are not
	 * notified in that case.
	 */
	public void actionStart() {
		try {
			String url = getURL();
			if (method == 1) {
				doRequest(url, dataMap);
			}else {
				doRequest(url, bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}

	public void doRequest(String url, Object obj)
			throws UnsupportedEncodingException {
		if (BaseConfig.isDebug()) {
			Log.d(TAG, "action request url is " + url);
		}
		httpHelper.setMethod(method);
		httpHelper.setHeaderMap(headerMap);
		if (method == 2) {
			httpHelper.createHttpRequest(url, (byte[])obj, this);
		} else {
			// Values are appended as stored; the subclasses URL-encode them in putData. For
			// example, {b=2, a=1} gives url?a=1&b=2&signature=md5("a=1|b=2|" + the fixed suffix).
			StringBuilder s = new StringBuilder(url + "?");
			StringBuilder shaStr = new StringBuilder();
			for (String key : dataMap.keySet()) {
				String value = dataMap.get(key);
				s.append(key + "=" + value + "&");
				shaStr.append(key + "=" + value + "|");
			}
			shaStr.append("YOUR_SIGNATURE_SALT");
			s.append("signature=" + SecurityUtil.md5(shaStr.toString()));
			httpHelper.createHttpRequest(s.toString(), null, this);
		}

	}
	
	

	protected  void putBasicData(int groupId){
		
	}

	protected void putBasicData(JSONObject json) throws JSONException{

		
	}

	public abstract void putData(Object... objs);

	@Override
	public void onComplete(String json) {
		if (BaseConfig.isDebug()) {
			Log.d(TAG, "action response json is " + json);
		}
		this.response = json;
		// Both callbacks end in run(); the Activity check is needed because runOnUiThread exists
		// only there.
		if (tryRunOnUiThread && context instanceof Activity) {
			((Activity) context).runOnUiThread(this);
		} else {
			run();
		}
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		Log.e(TAG, "do action response error"+errorCode + "--"+errorMsg);
		this.errorMsg = errorMsg;
		this.errorCode = errorCode;
		// A null response tells run() to report ERROR, keeping the transport error code and
		// message.
		this.response = null;
		if (tryRunOnUiThread && context instanceof Activity) {
			((Activity) context).runOnUiThread(this);
		} else {
			run();
		}
	}

	@Override
	public void run() {

		try {			
			// Observable only notifies observers after setChanged, and notifyObservers clears the
			// flag again, so it must be set on every run.
			setChanged();
			if (response == null) {
				notifyObservers(ERROR);
				return;
			}
			JSONObject json = new JSONObject(response);
			int code;
			// The init endpoint answers with code and message; every other action reads result and
			// msg.
			if(actionId == ACTION_ID_REPORT_INIT){
				code = json.getInt("code");
				if(!json.isNull("message")){
					errorMsg = json.getString("message");
				}
			}else{
				code = json.getInt("result");
				if(!json.isNull("msg")){
					errorMsg = json.getString("msg");
				}
			}
			if (code == 0) {				
				// onSuccess runs before observers are told. If it throws, the catch below reports
				// ERROR instead and replaces errorMsg, while errorCode keeps its previous value.
				onSuccess(json);	
				notifyObservers(SUCCESS);
			} else {
				this.errorCode = code;
				notifyObservers(FAILURE);
			}

		} catch (Exception e) {
			Log.e(TAG,"parse json error on action run method");
			e.printStackTrace();
			errorMsg = "parse response json error";
			notifyObservers(ERROR);
		}
	}
	public abstract void onSuccess(JSONObject json) throws Exception;

}
