package com.renvanex.netlibsdk;

import com.renvanex.fenleren.utilslib.exception.YmnException;
import com.renvanex.fenleren.utilslib.gson.GsonUtils;
import com.renvanex.netlibsdk.utils.NetException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * 返回 JSON 的请求：返回数据用 Gson 解析成 Listener 的类型，结果在主线程回调给 Listener
 */
public abstract class BaseRequest<T> extends Request<T> {

    public interface Listener<T> {
        void onSuccess(T t);

        void onFail(String msg);
    }

    private Listener<T> listener;

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String json = new String(response.data, StandardCharsets.UTF_8);
        try {
            T result = GsonUtils.getInstance().fromJson(json, resultType());
            if (result == null) {
                return Response.error(new NetException("返回数据为空"));
            }
            return Response.success(result);
        } catch (YmnException e) {
            return Response.error(new NetException("返回数据解析失败 " + json));
        }
    }

    /**
     * Listener 的类型参数，即返回数据要解析成的类型
     */
    private Type resultType() {
        if (listener != null) {
            for (Type type : listener.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType || arg instanceof Class) {
                        return arg;
                    }
                }
            }
        }
        return Object.class;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    protected void deliverError(NetException error) {
        if (listener != null) {
            listener.onFail(error.getMessage());
        }
    }
}
