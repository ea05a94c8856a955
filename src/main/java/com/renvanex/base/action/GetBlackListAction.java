/*
 * Fetches event block lists for an app and channel and stores the reply in SharedPreferences, so
 * later lookups work without a network call. putData builds the query keys, and onSuccess writes
 * two preference files keyed the same way. The static getters read those files back using the same
 * key layout. A small flag per preference file records whether a fetch has been stored.
 */
package com.renvanex.base.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvanex.base.util.JsonUtil;
import com.renvanex.base.util.UrlManagerUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBlackListAction extends ActionSupport {

	private static final String VAULE_TRUE = "true";
	private static final String KEY_GETTED = "getted";
	private static final String BLACK_LIST_CONFIG = "black_list";
	private static final String BLACK_WHITE_LIST_CONFIG = "black_white_list";
	public GetBlackListAction(Context context) {
		super(context, ACTION_ID_GET_BLACK_LIST);
	}
	
	@Override
	public void putData(Object... objs) {
		dataMap.clear();
		// The expected order is objs[0] app id, objs[1] channel and objs[2] group id. For example
		// ("a1", "ch", "g") gives appid "g_a1" and channel "ch".
		dataMap.put("appid", formatData(objs[2])+"_"+formatData(objs[0]));
		dataMap.put("channel", formatData(objs[1]));
	}	
	
	/**
	 * Null becomes an empty string, and so does an encoding failure, so an absent value is sent as
	 * an empty parameter rather than failing.
	 */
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
		
		return UrlManagerUtils.getInstance().getUrlGetBlackList();
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		String result = json.optString("result");
		// The base class has already checked that the numeric result is 0, so this check passes
		// for the same replies.
		if (result.equals("0")) {
			
			JSONArray eventids = json.getJSONArray("eventids");
			// Key layout is appid|channel, for example "g_a1|ch". A reply without eventids or
			// details throws here and is reported as ERROR.
			savePreferences(context, dataMap.get("appid")+"|"+dataMap.get("channel"), eventids.toString(), BLACK_LIST_CONFIG);
			
			JSONArray whiteEventItem = json.getJSONArray("details");
			// The black/white details are keyed by appid alone, so all channels of one app share
			// them.
			savePreferences(context, dataMap.get("appid"), whiteEventItem.toString(), BLACK_WHITE_LIST_CONFIG);
		} 
	}
	
	private static void savePreferences(Context context,String key,String value,String spName){
		SharedPreferences preSvr = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
		// apply writes asynchronously, so a read straight after this call sees the in-memory
		// value.
		preSvr.edit().putString(key, value).apply();
	}
	
	private static String readPreferences(Context context,String key,String spName){
		SharedPreferences preSvr = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
		return preSvr.getString(key,null);
	}
	
	public static boolean isGetted(Context context,String configName){
		// Returns true only when the stored value is exactly "true"; a missing key yields false.
		return VAULE_TRUE.equals(readPreferences(context,KEY_GETTED,configName));
	}
	
	public static void setGetted(Context context,String configName){
		 savePreferences(context,KEY_GETTED,VAULE_TRUE,configName);
	}
	
	
	
	public static ArrayList<String> getBlackList(Context context,String appId,String channel,String groupId){
		
		try {
			// The key is rebuilt from raw arguments, while putData stored URL-encoded values, so
			// lookups match only values that encoding leaves unchanged. A JSON parse failure
			// returns null.
			String str = readPreferences(context,groupId+"_"+appId+"|"+channel,BLACK_LIST_CONFIG);
			return JsonUtil.jsonArrayToStringList(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return null;
	}
	
	public static ArrayList<BlackWhiteItem> getBlackWhiteList(Context context,String appId,String groupId){
		
		try {
			String str = readPreferences(context,groupId+"_"+appId,BLACK_WHITE_LIST_CONFIG);
			return JsonUtil.jsonArrayToJsonableList(str, BlackWhiteItem.class);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return null;
		
		
	}
	
	public static class BlackWhiteItem extends JsonUtil.Jsonable{

		/**
		 * kvs is created before the loop, so when kvs is absent, optJSONObject returns null,
		 * keys() throws, and the catch leaves an empty map with eventid and isWhite already set.
		 */
		public BlackWhiteItem(JSONObject json) {
			super(json);
			
			try {
				eventid = json.optString("eventid");
				isWhite = json.optBoolean("isWhite");
				kvs = new HashMap<String, List<String>>();
				JSONObject jkvs = json.optJSONObject("kvs");
				Iterator<String> it = jkvs.keys();
				while (it.hasNext()) {
					String key = it.next();
					JSONArray arr = jkvs.optJSONArray(key);
					ArrayList<String> list = JsonUtil.jsonArrayToStringList(arr);
					kvs.put(key, list);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		public String eventid;
		public boolean isWhite;
		public Map<String, List<String>> kvs;
	}
}
