package com.renvanex.datafunsdk;

import com.renvanex.fenleren.utilslib.UtilsSdk;
import com.renvanex.fenleren.utilslib.exception.YmnException;

import java.util.HashMap;
import java.util.Map;

/**
 * Des: json转换
 */
public class JsonHelper {
    /**
     * obj转json
     *
     * @param obj 源对象
     * @return json字符串
     */
    public static String toJson2(Object obj) {
        return UtilsSdk.getGsonUtils().toJson(obj);
    }

    /**
     * json转object
     *
     * @param json  json字符串
     * @param kClass json对应的class
     * @return 转换后的对象
     * @throws JsonException 转换失败时抛出
     */
    public static <T> T fromJson2(String json, Class<T> kClass) throws JsonException {
        try {
            return UtilsSdk.getGsonUtils().fromJson(json, kClass);
        } catch (YmnException e) {
            // The cause is dropped, so callers learn only that conversion failed, not why.
            throw new JsonException();
        }
    }

    /**
     * json转Map，解析失败时返回空Map
     *
     * @param json 源josn
     * @return Map
     */
    public static <T> Map<String,T> toMap(String json) {
        try {
            return UtilsSdk.getGsonUtils().getMapFrom(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }

}
