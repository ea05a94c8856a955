/*
 * Stand-in for Huawei HMS (com.huawei.hms.support.hwid.result): the sign-in page's answer as JSON,
 * {"status":{"statusCode":..,"errorString":..},"huaweiId":{"openId":..,"displayName":..,"adult":..}}.
 */
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiIdAuthResult {
    private Status status;
    private AuthHuaweiId huaweiId;

    public HuaweiIdAuthResult() {
    }

    public HuaweiIdAuthResult(Status status, AuthHuaweiId huaweiId) {
        this.status = status;
        this.huaweiId = huaweiId;
    }

    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        JSONObject statusJson = result.getJSONObject("status");
        status = new Status(statusJson.getInt("statusCode"), statusJson.optString("errorString"), null);
        JSONObject id = result.optJSONObject("huaweiId");
        huaweiId = id == null ? null
                : new AuthHuaweiId(id.getString("openId"), id.optString("displayName"), id.optInt("adult", -1));
        return this;
    }

    public String toJson() {
        try {
            JSONObject result = new JSONObject().put("status", new JSONObject()
                    .put("statusCode", status.getStatusCode()).put("errorString", status.getErrorString()));
            if (huaweiId != null) {
                result.put("huaweiId", new JSONObject().put("openId", huaweiId.getOpenId())
                        .put("displayName", huaweiId.getDisplayName()).put("adult", huaweiId.getAdult()));
            }
            return result.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Status getStatus() {
        return status;
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
