/*
 * Groups storage helpers: checks on external storage, string values in a private preferences file,
 * and three device identifiers kept in the shared SharedPreferencesUtils store under fixed keys.
 * The identifier helpers go through SharedPreferencesUtils, not the file used by savePreferences
 * and getPreferences, and they swallow every exception.
 */
package com.renvanex.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Environment;

import com.renvanex.fenleren.utilslib.cache.SharedPreferencesUtils;

import java.io.File;

public class ResourceUtil {

	private static final String FILE_NAME_PREFERENCES = "resource_cfg";

	public static boolean isSdcardReady(){
		//判断sd卡是否准备好
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * The returned root always ends in a separator, so callers append relative paths directly.
	 */
	public static String getSdcardPath(){
		return Environment.getExternalStorageDirectory().toString()+File.separator;
	}

	/** Sdcard是否存在某个文件*/
	public static boolean isSdcardFileExist(String sdcard_filepath){
		// sdcard_filepath is appended to the root as given, so it should be relative; for example
		// "a/b.txt" becomes root + "a/b.txt".
		return new File(getSdcardPath()+sdcard_filepath).exists();
	}

	public static boolean savePreferences(Context context, String key, String value){
		try {
			SharedPreferences preferences=context.getSharedPreferences(FILE_NAME_PREFERENCES, Context.MODE_PRIVATE);
			Editor editor=preferences.edit();
			editor.putString(key, value);
			// commit writes synchronously and returns whether the write succeeded.
			return editor.commit();
		}catch (Exception e){
			e.printStackTrace();
		}
		// Reached only when an exception was caught, for example a null context, so failures are
		// reported as false.
		return false;
	}

	public static String getPreferences(Context context, String key){
		SharedPreferences preferences=context.getSharedPreferences(FILE_NAME_PREFERENCES, Context.MODE_PRIVATE);
		// Returns null for a key that was never saved; unlike savePreferences, exceptions here are
		// not caught.
		return preferences.getString(key, null);
	}


	//device seed之 oaid 的存储键
	private static String seppellita_oaid = "seppellita_oaid";
	//device seed之 vaid 的存储键
	private static String seppellita_vaid = "seppellita_vaid";
	//device seed之 aaid 的存储键
	private static String seppellita_aaid = "seppellita_aaid";

	/**
	 * Save failures are silently ignored, so callers get no signal when an identifier is not
	 * stored; the vaid and aaid pairs below follow the same pattern with their own keys.
	 */
	public static void saveOaid(String oaid) {
		try{
			SharedPreferencesUtils.put(seppellita_oaid, oaid);
		}catch (Exception e){

		}
	}
	public static String getOaid(){
		try{
			return SharedPreferencesUtils.getString(seppellita_oaid);
		}catch (Exception e){

		}
		// null here means only that the store threw; what a missing key returns depends on
		// SharedPreferencesUtils.getString.
		return null;
	}

	public static void saveVaid(String vaid) {
		try{
			SharedPreferencesUtils.put(seppellita_vaid, vaid);
		}catch (Exception e){

		}
	}
	public static String getVaid(){
		try{
			return SharedPreferencesUtils.getString(seppellita_vaid);
		}catch (Exception e){

		}
		return null;
	}

	public static void saveAaid(String aaid) {
		try{
			SharedPreferencesUtils.put(seppellita_aaid, aaid);
		}catch (Exception e){

		}
	}
	public static String getAaid(){
		try{
			return SharedPreferencesUtils.getString(seppellita_aaid);
		}catch (Exception e){

		}
		return null;
	}
}
