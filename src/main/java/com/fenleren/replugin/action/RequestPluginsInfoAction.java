/*
 * Sends a caller-supplied JSON body to the host's plugin/update path and returns the response data
 * parsed as a JSONObject.
 */
package com.fenleren.replugin.action;

import android.content.Context;

import org.json.JSONObject;

public class RequestPluginsInfoAction extends ActionSupport<JSONObject> {

    public RequestPluginsInfoAction(Context context) {
        super(context);
        httpHelper.setMethod(2);
    }

    /**
     * @param params 首个参数为请求体的JSON字符串，解析失败时使用空JSON
     */
    @Override
    public JSONObject onPrepareData(Object... params) throws Exception {
        // Throws ArrayIndexOutOfBoundsException when called with no params, and a first argument
        // that is not a String falls through to an empty body.
        if (params[0] instanceof String) {
            try {
                return new JSONObject(String.valueOf(params[0]));
            } catch (Exception e) {
                return new JSONObject();
            }
        }
        return new JSONObject();
    }

    @Override
    protected String getURL() {
        // A host X gives X/plugin/update.
        return String.format("%s/%s", URLManager.getHost(),"plugin/update");
    }

    @Override
    protected JSONObject onSuccess(ResponseResult response) throws Exception {
        return new JSONObject(response.dataAsString());
    }
}
