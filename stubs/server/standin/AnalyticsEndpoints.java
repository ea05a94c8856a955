/*
 * Stand-in for the analytics server of com.renvanex.base (util.UrlManagerUtils):
 *   GET  /bfrd/uris       kill switch: {"result":0,"disabled":"false"}, "true" when a test sets `disabled`
 *   GET  /bfqp/blacklist  the event ids (`eventids`) and black/white items (`details`) a test sets, JSON arrays
 *   POST /v2/client       MessagePack data pack, decoded with msgpack-core and kept in `packs`;
 *                         answers {"result":`result`} (0 unless a test sets another)
 * Every request's path and query is kept in `requests`.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import org.msgpack.core.MessagePack;
import org.msgpack.value.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnalyticsEndpoints {
    public volatile boolean disabled;
    public volatile String eventids = "[]";
    public volatile String details = "[]";
    public volatile int result = 0;
    public final List<Value> packs = Collections.synchronizedList(new ArrayList<>());
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    AnalyticsEndpoints(HttpServer server) {
        server.createContext("/bfrd/uris", ex -> {
            requests.add(ex.getRequestURI().toString());
            StandInServer.json(ex, 200, "{\"result\":0,\"disabled\":\"" + disabled + "\"}");
        });
        server.createContext("/bfqp/blacklist", ex -> {
            requests.add(ex.getRequestURI().toString());
            StandInServer.json(ex, 200, "{\"result\":0,\"eventids\":" + eventids + ",\"details\":" + details + "}");
        });
        server.createContext("/v2/client", ex -> {
            requests.add(ex.getRequestURI().toString());
            byte[] body = StandInServer.body(ex);
            packs.add(MessagePack.newDefaultUnpacker(body).unpackValue());
            StandInServer.json(ex, 200, "{\"result\":" + result + "}");
        });
    }
}
