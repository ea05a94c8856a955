/*
 * Requests a plugin's detail from a full URL supplied by the caller and parses the response data
 * into PluginInfo with Gson. The prepared data is an empty JSON object.
 */
package com.fenleren.replugin.action;

import android.content.Context;

import com.renvanex.fenleren.utilslib.gson.GsonUtils;
import com.fenleren.replugin.entity.PluginInfo;

import org.json.JSONObject;

public class RequestPluginInfoDetailAction extends ActionSupport<PluginInfo> {
    String murl="";
    public RequestPluginInfoDetailAction(Context context) {
        super(context);
        httpHelper.setMethod(1);
    }

    @Override
    public JSONObject onPrepareData(Object... params) throws Exception {
        return new JSONObject();
    }

    @Override
    protected String getURL() {
        // Stays empty until setURL is called, so set it before getURL is used.
        return murl;
    }

    public void setURL(String  murl) {
        this.murl=murl;
    }

    @Override
    protected PluginInfo onSuccess(ResponseResult response) throws Exception {
        return GsonUtils.getInstance().fromJson(response.dataAsString(), PluginInfo.class);
    }
}
