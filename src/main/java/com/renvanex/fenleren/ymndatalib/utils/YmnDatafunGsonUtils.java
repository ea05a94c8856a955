/*
 * Wraps the shared Gson helper from UtilsSdk to convert between JSON and objects.
 */
package com.renvanex.fenleren.ymndatalib.utils;

import com.renvanex.fenleren.utilslib.UtilsSdk;

import java.util.TreeMap;

public class YmnDatafunGsonUtils {

    public static TreeMap<String, Object> fromTreeMap(String json){
        // Any parse failure yields an empty map instead of an exception; toJson has no such guard.
        try {
            return UtilsSdk.getGsonUtils().fromJson(json, TreeMap.class);
        }catch (Exception e){
            return new TreeMap<String, Object>();
        }
    }

    public static String toJson(Object object){
        return UtilsSdk.getGsonUtils().toJson(object);
    }
}
