package com.renvanex.base;

import java.util.HashMap;

/**
 * 设备与应用的基本信息(键值)
 */
public class Information extends HashMap<String, Object> {

    public void putData(String key, Object value) {
        put(key, value);
    }
}
