package com.renvanex.fenleren;

import android.app.Activity;
import android.content.Intent;

import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.feature.protocol.YFunction;
import com.renvanex.fenleren.util.Logger;
import com.renvanex.fenleren.utilslib.UtilsSdk;
import com.renvanex.platform.PlatformSdkListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 插件框架入口: 按 assets/ymn_plugins.json 加载插件, 转发 Activity 生命周期,
 * 游戏通过 callFunction(方法名, 参数...) 调用插件方法, 结果回调给 PlatformSdkListener.
 */
public class FenleRen {
    /** 插件配置: {"插件类名": {"属性": "值"}, ...} */
    public static final String CONFIG = "ymn_plugins.json";
    /** 找不到可调用的方法 */
    public static final int NO_FUNCTION = -1;

    private static Activity activity;
    private static PlatformSdkListener listener;
    private static final List<YmnPluginWrapper> plugins = new ArrayList<>();
    private static final Map<YmnPluginWrapper, JSONObject> properties = new HashMap<>();

    public static void init(Activity activity, PlatformSdkListener listener) {
        FenleRen.activity = activity;
        FenleRen.listener = listener;
        UtilsSdk.init(activity);
        plugins.clear();
        properties.clear();
        try (InputStream in = activity.getAssets().open(CONFIG)) {
            JSONObject config = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            for (Iterator<String> it = config.keys(); it.hasNext(); ) {
                String name = it.next();
                YmnPluginWrapper plugin = (YmnPluginWrapper) Class.forName(name).getDeclaredConstructor().newInstance();
                plugins.add(plugin);
                properties.put(plugin, config.getJSONObject(name));
                Logger.i("load plugin " + name);
            }
        } catch (Exception e) {
            throw new IllegalStateException("plugin config " + CONFIG, e);
        }
        for (YmnPluginWrapper plugin : plugins) {
            plugin.onInit(activity.getApplicationContext());
            plugin.onCreate(activity);
            plugin.onContextChanged(activity);
        }
    }

    public static String getPropertie(YmnPluginWrapper plugin, String key) {
        JSONObject props = properties.get(plugin);
        return props == null ? null : props.optString(key, null);
    }

    public static void sendResult(int code, String msg) {
        Logger.i("sendResult " + code + " " + msg);
        if (listener != null) {
            listener.onCallBack(code, msg);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /**
     * 按方法名或别名, 以及参数个数和类型(String, String[], LinkedHashMap), 找到插件方法并调用.
     */
    public static void callFunction(String name, Object... args) {
        for (YmnPluginWrapper plugin : plugins) {
            for (Method method : plugin.getClass().getMethods()) {
                YFunction function = method.getAnnotation(YFunction.class);
                if (function == null || !(name.equals(function.name()) || !function.alias().isEmpty() && name.equals(function.alias()))) {
                    continue;
                }
                Object[] params = fit(method.getParameterTypes(), args);
                if (params != null) {
                    invoke(plugin, method, params);
                    return;
                }
            }
        }
        sendResult(NO_FUNCTION, "no function " + name + " for " + args.length + " args");
    }

    private static Object[] fit(Class<?>[] types, Object[] args) {
        if (types.length == args.length) {
            boolean fits = true;
            for (int i = 0; i < types.length; i++) {
                fits &= args[i] == null || types[i].isInstance(args[i]);
            }
            if (fits) {
                return args;
            }
        }
        // 以若干 String 调用参数为 String[] 的方法
        if (types.length == 1 && types[0] == String[].class) {
            String[] strings = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                if (!(args[i] instanceof String)) {
                    return null;
                }
                strings[i] = (String) args[i];
            }
            return new Object[]{strings};
        }
        return null;
    }

    private static void invoke(YmnPluginWrapper plugin, Method method, Object[] params) {
        try {
            method.invoke(plugin, params);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void onResume() {
        for (YmnPluginWrapper plugin : plugins) {
            plugin.onResume();
        }
    }

    public static void onPause() {
        for (YmnPluginWrapper plugin : plugins) {
            plugin.onPause();
        }
    }

    public static void onDestroy() {
        for (YmnPluginWrapper plugin : plugins) {
            plugin.onDestroy();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (YmnPluginWrapper plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
