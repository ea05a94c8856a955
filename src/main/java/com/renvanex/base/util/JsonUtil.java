/*
 * Converts JSON array text, or JSONArray values, into ArrayLists of either strings or Jsonable
 * subclasses built through their JSONObject constructor. The String overloads return null for null
 * input; otherwise they parse the text and delegate to the JSONArray overloads.
 */
package com.renvanex.base.util;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	private static final String TAG = "JsonUtil";

	/**
	 * Base type for classes built from a JSONObject; the reflective conversion below requires a
	 * public constructor taking a JSONObject.
	 */
	public static class Jsonable{
		
		public Jsonable(JSONObject json){			
		}
	}

	public static <T extends Jsonable> ArrayList<T> jsonArrayToJsonableList(String json, Class<T> clazz) throws Exception{
		if(json == null){
			return null;
		}
		return jsonArrayToJsonableList(new JSONArray(json), clazz);
	}

	/** 通过 (JSONObject) 构造函数把数组中的每个对象转换为 clazz 实例 */
	public static <T extends Jsonable> ArrayList<T> jsonArrayToJsonableList(JSONArray array, Class<T> clazz) throws Exception{
		// An empty array yields an empty list, not null.
		ArrayList<T> list = new ArrayList<>();
		for(int i = 0; i < array.length(); i++){
			// getConstructor finds only public constructors, so a subclass without a public
			// (JSONObject) constructor throws NoSuchMethodException. A non-object element makes
			// getJSONObject throw JSONException.
			Constructor<T> constructor = clazz.getConstructor(JSONObject.class);
			constructor.setAccessible(true);
			list.add(constructor.newInstance(array.getJSONObject(i)));
		}
		return list;
	}

	public static ArrayList<String> jsonArrayToStringList(String json) throws JSONException{
		if(json == null){
			return null;
		}
		return jsonArrayToStringList(new JSONArray(json));
	}

	public static ArrayList<String> jsonArrayToStringList(JSONArray array) throws JSONException{
		// An empty array gives an empty list; an element that cannot be read as a string makes
		// getString throw JSONException.
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < array.length(); i++){
			list.add(array.getString(i));
		}
		return list;
	}
}
