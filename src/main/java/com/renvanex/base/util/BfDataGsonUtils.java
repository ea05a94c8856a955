/*
 * Thin wrappers over the shared GsonUtils instance: serialises any object to JSON, and parses JSON
 * into a map without letting parse exceptions escape.
 */
package com.renvanex.base.util;

import com.renvanex.fenleren.utilslib.gson.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class BfDataGsonUtils {


    /**
     * json转换
     */
    public static String toJson(Object object) {
        return GsonUtils.getInstance().toJson(object);
    }


    /**
     * 解析json为map
     */
    public static Map<String, Object> getMapFrom(String json) {
        Map<String, Object> map = new HashMap<>();

        try {
            map = GsonUtils.getInstance().getMapFrom(json);
        } catch (Exception ex) {
            // Any exception from parsing is swallowed and replaced by a fresh empty map.
            return new HashMap<>();
        }
        return map;
    }
}
