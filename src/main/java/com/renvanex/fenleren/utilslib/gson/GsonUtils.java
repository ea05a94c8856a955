package com.renvanex.fenleren.utilslib.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanex.fenleren.utilslib.exception.YmnException;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtils {
    private static final GsonUtils instance = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> classOfT) throws YmnException {
        return fromJson(json, (Type) classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) throws YmnException {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (RuntimeException e) {
            throw new YmnException(e);
        }
    }

    public <T> Map<String, T> getMapFrom(String json) throws YmnException {
        try {
            return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (RuntimeException e) {
            throw new YmnException(e);
        }
    }
}
