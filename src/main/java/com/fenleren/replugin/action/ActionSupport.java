package com.fenleren.replugin.action;

import android.content.Context;
import android.os.Handler;

import com.renvanex.fenleren.util.Logger;

import org.json.JSONObject;

import java.util.Observable;

/**
 * 插件服务器请求: 准备数据, 发起请求, 解析返回的 {code, message, data},
 * 成功时保存 onSuccess 的结果, 在主线程把 ResponseResult 通知给观察者 (失败时带上错误码)
 */
public abstract class ActionSupport<T> extends Observable implements HttpListener {
    protected HttpHelper httpHelper;
    private final Handler handler;
    private T result;

    public ActionSupport(Context context) {
        this.httpHelper = new HttpHelper();
        this.handler = new Handler(context.getMainLooper());
    }

    protected abstract String getURL();

    public abstract JSONObject onPrepareData(Object... params) throws Exception;

    protected abstract T onSuccess(ResponseResult response) throws Exception;

    public void actionStart(Object... params) {
        try {
            httpHelper.createHttpRequest(getURL(), onPrepareData(params), this);
        } catch (Exception e) {
            onError(ResponseResult.CODE_ERROR, String.valueOf(e.getMessage()));
        }
    }

    /**
     * @return onSuccess 解析的结果
     */
    public T getResult() {
        return result;
    }

    @Override
    public void onComplete(String response) {
        ResponseResult responseResult;
        try {
            JSONObject json = new JSONObject(response);
            responseResult = new ResponseResult(json.getInt("code"), json.optString("message"), json.opt("data"));
            if (responseResult.code == ResponseResult.CODE_SUCCESS) {
                result = onSuccess(responseResult);
            }
        } catch (Exception e) {
            Logger.e("插件服务器返回数据解析失败: " + e);
            responseResult = new ResponseResult(ResponseResult.CODE_ERROR, "parse response error", null);
        }
        notifyResult(responseResult);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Logger.e("插件服务器请求失败: " + errorCode + "--" + errorMsg);
        notifyResult(new ResponseResult(errorCode, errorMsg, null));
    }

    private void notifyResult(final ResponseResult responseResult) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setChanged();
                notifyObservers(responseResult);
            }
        });
    }

    public static class ResponseResult {
        public static final int CODE_SUCCESS = 0;
        public static final int CODE_ERROR = -1;
        private final int code;
        private final String message;
        private final Object data;

        ResponseResult(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String dataAsString() {
            return data == null || data == JSONObject.NULL ? null : data.toString();
        }
    }
}
