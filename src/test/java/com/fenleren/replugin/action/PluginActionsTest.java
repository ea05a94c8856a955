package com.fenleren.replugin.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenleren.replugin.entity.AppPluginInfo;
import com.fenleren.replugin.entity.PluginInfo;
import com.fenleren.replugin.entity.PluginState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** Plugin-server actions against the stand-in plugin server, observers told on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class PluginActionsTest {
    private static final String DETAIL = "{\"id\":\"p1\",\"name\":\"双扣\",\"version\":3,\"url\":\"https://plugin.example/p1.apk\"}";
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        server.plugins.details.put("p1", DETAIL);
        server.plugins.details.put("p2", "{\"id\":\"p2\",\"name\":\"大厅\",\"version\":1}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the action and waits for its observer, idling the paused main looper. */
    private static ActionSupport.ResponseResult run(ActionSupport<?> action, Object... params) throws Exception {
        final AtomicReference<ActionSupport.ResponseResult> told = new AtomicReference<>();
        action.addObserver(new ActionObserver() {
            @Override
            public void onActionResult(ActionSupport.ResponseResult response) {
                told.set(response);
            }
        });
        action.actionStart(params);
        for (long end = System.currentTimeMillis() + 10000; told.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("observer not told", told.get());
        return told.get();
    }

    @Test
    public void appPluginListForAnAppId() throws Exception {
        server.plugins.manifests.put("a1", "{\"plugins\":[{\"id\":\"p1\",\"version\":3},{\"id\":\"p2\",\"version\":1}]}");
        RequestAppPluginInfoAction action = new RequestAppPluginInfoAction(context);
        action.setRequestParams("a1");
        assertEquals(0, run(action).getCode());
        AppPluginInfo info = action.getResult();
        assertEquals(2, info.getPlugins().size());
        assertEquals("p2", info.getPlugins().get(1).getId());
        assertEquals(3, info.getPlugins().get(0).getVersion());
    }

    @Test
    public void pluginDetailAndState() throws Exception {
        RequestPluginInfoDetailAction detail = new RequestPluginInfoDetailAction(context);
        detail.setURL(URLManager.getHost() + "/res/plugin/p1/detail.json");
        assertEquals(0, run(detail).getCode());
        PluginInfo info = detail.getResult();
        assertEquals("双扣", info.getName());
        assertEquals("https://plugin.example/p1.apk", info.getUrl());

        server.plugins.states.put("p1", "{\"state\":1,\"message\":\"维护中\"}");
        RequestStateAction state = new RequestStateAction(context);
        state.setURL(URLManager.getHost() + "/res/plugin/p1/state.json");
        assertEquals(0, run(state).getCode());
        PluginState s = state.getResult();
        assertEquals(1, s.getState());
        assertEquals("维护中", s.getMessage());
    }

    @Test
    public void updateWithJsonBodyAndWithBodyThatDoesNotParse() throws Exception {
        RequestPluginsInfoAction action = new RequestPluginsInfoAction(context);
        assertEquals(0, run(action, "{\"p1\":2,\"p2\":1}").getCode());
        assertEquals(new JSONObject("{\"p1\":2,\"p2\":1}").toString(), server.plugins.updateBody);
        JSONObject updates = action.getResult();
        assertEquals(1, updates.length());
        assertEquals(3, updates.getJSONObject("p1").getInt("version"));

        action = new RequestPluginsInfoAction(context);
        assertEquals(0, run(action, "not json").getCode());
        assertEquals("{}", server.plugins.updateBody);
        assertEquals(2, action.getResult().length());
    }

    @Test
    public void serverErrorReachesObserverWithItsCode() throws Exception {
        RequestAppPluginInfoAction action = new RequestAppPluginInfoAction(context);
        action.setRequestParams("unknown");
        assertEquals(404, run(action).getCode());
        assertNull(action.getResult());
    }

    @Test
    public void replyEnvelopeRules() throws Exception {
        final AtomicReference<ActionSupport.ResponseResult> told = new AtomicReference<>();
        RequestStateAction action = new RequestStateAction(context);
        action.addObserver(new ActionObserver() {
            @Override
            public void onActionResult(ActionSupport.ResponseResult response) {
                told.set(response);
            }
        });
        // 非 0 的 code: 带着 code 与 message 通知, 不解析 data
        action.onComplete("{\"code\":5001,\"message\":\"维护\",\"data\":{\"state\":1}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5001, told.get().getCode());
        assertEquals("维护", told.get().getMessage());
        assertNull(action.getResult());
        // 不是 JSON, 缺 code, data 解析失败: 都是 CODE_ERROR
        for (String reply : new String[]{"<html>", "{\"data\":{}}", "{\"code\":0,\"data\":[1]}"}) {
            action.onComplete(reply);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(reply, ActionSupport.ResponseResult.CODE_ERROR, told.get().getCode());
        }
        // data 为字符串时 dataAsString 给出其值
        action.onComplete("{\"code\":0,\"data\":\"{\\\"state\\\":2}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, told.get().getCode());
        assertEquals(2, action.getResult().getState());
    }
}
