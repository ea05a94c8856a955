/*
 * Fetches an app's plugin manifest and parses the response data into AppPluginInfo with Gson.
 * Callers must call setRequestParams with the app path segment before getURL is read, and the
 * prepared data is always an empty JSON object.
 */
package com.fenleren.replugin.action;

import android.content.Context;

import com.renvanex.fenleren.utilslib.gson.GsonUtils;
import com.fenleren.replugin.entity.AppPluginInfo;

import org.json.JSONObject;

public class RequestAppPluginInfoAction extends ActionSupport<AppPluginInfo> {
    String requestParams = "";

    public RequestAppPluginInfoAction(Context context) {
        super(context);
        httpHelper.setMethod(1);
    }

    @Override
    public JSONObject onPrepareData(Object... params) throws Exception {
        return new JSONObject();
    }

    @Override
    protected String getURL() {
        // With the default empty segment, the path becomes /res/app//manifest.json.
        return URLManager.getHost() + "/res/app/"+requestParams+"/manifest.json";
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    protected AppPluginInfo onSuccess(ResponseResult response) throws Exception {
        return GsonUtils.getInstance().fromJson(response.dataAsString(), AppPluginInfo.class);
    }
}
