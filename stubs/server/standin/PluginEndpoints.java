/*
 * Stand-in plugin server (com.fenleren.replugin actions): the app's plugin manifest, each plugin's
 * detail and state, and the update check. Answers in the envelope {"code":0,"message":"ok","data":...}
 * from the data a test puts in the maps; an unknown app or plugin gets HTTP 404.
 *   GET  /res/app/{appId}/manifest.json      data = manifests[appId]
 *   GET  /res/plugin/{pluginId}/detail.json  data = details[pluginId]
 *   GET  /res/plugin/{pluginId}/state.json   data = states[pluginId]
 *   POST /plugin/update  body {pluginId: installed version, ...}; data = {pluginId: detail, ...} for every
 *                        plugin in details whose "version" is above the installed one (absent = 0)
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginEndpoints {
    /** appId -> manifest JSON, e.g. {"plugins":[{"id":"p1","version":2}]} */
    public final Map<String, String> manifests = new ConcurrentHashMap<>();
    /** pluginId -> detail JSON, e.g. {"id":"p1","name":"..","version":2,"url":".."} */
    public final Map<String, String> details = new ConcurrentHashMap<>();
    /** pluginId -> state JSON, e.g. {"state":1,"message":".."} */
    public final Map<String, String> states = new ConcurrentHashMap<>();
    /** the last body POSTed to /plugin/update */
    public volatile String updateBody;

    public PluginEndpoints(HttpServer server) {
        server.createContext("/res/app/", ex -> file(ex, manifests, "manifest.json"));
        server.createContext("/res/plugin/", ex -> file(ex, ex.getRequestURI().getPath().endsWith("/state.json")
                ? states : details, null));
        server.createContext("/plugin/update", this::update);
    }

    /** /res/{app|plugin}/{id}/{name}: the id is the path's third part */
    private static void file(HttpExchange ex, Map<String, String> data, String name) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        String json = parts.length == 5 && (name == null || name.equals(parts[4])) ? data.get(parts[3]) : null;
        if (json == null) {
            StandInServer.json(ex, 404, "{\"code\":404,\"message\":\"not found\"}");
        } else {
            ok(ex, json);
        }
    }

    private void update(HttpExchange ex) throws IOException {
        updateBody = new String(StandInServer.body(ex), StandardCharsets.UTF_8);
        JsonObject installed = JsonParser.parseString(updateBody).getAsJsonObject();
        JsonObject newer = new JsonObject();
        for (Map.Entry<String, String> e : details.entrySet()) {
            JsonElement detail = JsonParser.parseString(e.getValue());
            int have = installed.has(e.getKey()) ? installed.get(e.getKey()).getAsInt() : 0;
            if (detail.getAsJsonObject().get("version").getAsInt() > have) {
                newer.add(e.getKey(), detail);
            }
        }
        ok(ex, newer.toString());
    }

    private static void ok(HttpExchange ex, String data) throws IOException {
        StandInServer.json(ex, 200, "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}");
    }
}
