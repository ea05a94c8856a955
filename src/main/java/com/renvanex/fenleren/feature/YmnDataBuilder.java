package com.renvanex.fenleren.feature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以 JSON 对象作为结果文本回调给游戏: createJson(plugin).append(k, v)...sendResult(code)
 */
public class YmnDataBuilder {
    private final YmnPluginWrapper plugin;
    private final JSONObject json = new JSONObject();

    private YmnDataBuilder(YmnPluginWrapper plugin) {
        this.plugin = plugin;
    }

    public static YmnDataBuilder createJson(YmnPluginWrapper plugin) {
        return new YmnDataBuilder(plugin);
    }

    public YmnDataBuilder append(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void sendResult(int code) {
        sendResult(code, "");
    }

    public void sendResult(int code, String msg) {
        if (msg != null && !msg.isEmpty()) {
            append("msg", msg);
        }
        plugin.sendResult(code, json.toString());
    }
}
