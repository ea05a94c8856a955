package com.renvanex.addpermission.common;

import android.text.TextUtils;

import java.util.ArrayList;

public class ConstantsUtils {

	 /**
	  * 将权限对应的数字字符串（以;分隔的下标），转化为权限.
	  * @return List 权限字符串列表
	  */
	 public static ArrayList<String> toPermissionList(String permissionIndexs) {
		 String[] arr = TextUtils.isEmpty(permissionIndexs) ? new String[0] : permissionIndexs.split(";");
	     ArrayList<String> perMissionList = new ArrayList<String>();
	     Constants permissionConstants = new Constants();
	     ArrayList<String> permissionStrs = permissionConstants.getPermissionStr();
	     
	     for (String string : arr) {
	    	 String str = permissionStrs.get(Integer.valueOf(string));
	    	 if (!TextUtils.isEmpty(str)) {
	    		 perMissionList.add(str);
	    	}
		 }
	     
	     return perMissionList;
	 }
	
}
