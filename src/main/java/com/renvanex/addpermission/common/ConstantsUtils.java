/*
 * Turns a semicolon-separated string of zero-based indexes into the matching full permission
 * strings, looked up through Constants.getPermissionStr; null or empty input gives an empty list.
 */
package com.renvanex.addpermission.common;

import android.text.TextUtils;

import java.util.ArrayList;

public class ConstantsUtils {

	 /**
	  * 将权限对应的数字字符串（以;分隔的下标），转化为权限.
	  * @return List 权限字符串列表
	  */
	 public static ArrayList<String> toPermissionList(String permissionIndexs) {
		 String[] indexes = TextUtils.isEmpty(permissionIndexs) ? new String[0] : permissionIndexs.split(";");
	     ArrayList<String> perMissionList = new ArrayList<String>();
	     Constants permissionConstants = new Constants();
	     ArrayList<String> permissionStrs = permissionConstants.getPermissionStr();
	     
	     for (String index : indexes) {
	    	 // "2;8" yields CAMERA then RECORD_AUDIO; a non-numeric piece throws
	    	 // NumberFormatException and one outside 0 to 23 throws IndexOutOfBoundsException.
	    	 String permission = permissionStrs.get(Integer.valueOf(index));
	    	 if (!TextUtils.isEmpty(permission)) {
	    		 perMissionList.add(permission);
	    	}
		 }
	     
	     return perMissionList;
	 }
	
}
