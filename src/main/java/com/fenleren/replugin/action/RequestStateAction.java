/*
 * Fetches a plugin's state from a full URL set by the caller and parses the response data into
 * PluginState with Gson. The prepared data is an empty JSON object.
 */
package com.fenleren.replugin.action;

import android.content.Context;

import com.renvanex.fenleren.utilslib.gson.GsonUtils;
import com.fenleren.replugin.entity.PluginState;

import org.json.JSONObject;

public class RequestStateAction extends ActionSupport<PluginState> {
    String murl = "";

    public RequestStateAction(Context context) {
        super(context);
        httpHelper.setMethod(1);
    }

    @Override
    public JSONObject onPrepareData(Object... params) throws Exception {
        return new JSONObject();
    }

    @Override
    protected String getURL() {
        // Stays empty until setURL is called, and is returned unchanged.
        return murl;
    }

    public void setURL(String murl) {
        this.murl = murl;
    }

    @Override
    protected PluginState onSuccess(ResponseResult response) throws Exception {
        return GsonUtils.getInstance().fromJson(response.dataAsString(), PluginState.class);
    }
}
