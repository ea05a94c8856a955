/*
 * Stand-in for the datafun upload server (POST /datafun/upload, the path of the placeholder URL in
 * src/main/assets/datafun_upload.json). It keeps each batch of events it receives (the request body,
 * a JSON array) and answers {"code": code, "msg": ...}; code is the configured success code 0 unless
 * a test sets a failing one.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DatafunEndpoints {
    /** Request bodies received, in order. */
    public final List<String> batches = new CopyOnWriteArrayList<>();
    /** The code answered; 0 is the success code of the upload config. */
    public volatile int code = 0;

    DatafunEndpoints(HttpServer server) {
        server.createContext("/datafun/upload", ex -> {
            batches.add(new String(StandInServer.body(ex), StandardCharsets.UTF_8));
            StandInServer.json(ex, 200, "{\"code\":" + code + ",\"msg\":\"" + (code == 0 ? "ok" : "fail") + "\"}");
        });
    }
}
