/*
 * Stand-in server: one small HTTP server on 127.0.0.1 (the JDK's built-in com.sun.net.httpserver)
 * that takes the place of every server the code calls (analytics, blacklist, update check and
 * patch files, update report, plugin server, datafun upload, the game server's pay delivery).
 * Each part's endpoints keep what they receive and answer from what a test sets.
 * The code reaches it through the setting "ymn.server" (see README).
 * Started in-process by tests, or by hand: see README.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class StandInServer {
    /** The setting that points the code's server hosts at this server. */
    public static final String SETTING = "ymn.server";

    private final HttpServer server;
    public final PayDelivery pay;
    public final PluginEndpoints plugins;
    public final DatafunEndpoints datafun;
    public final AnalyticsEndpoints analytics;

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        pay = new PayDelivery(server);
        plugins = new PluginEndpoints(server);
        datafun = new DatafunEndpoints(server);
        analytics = new AnalyticsEndpoints(server);
    }

    /** Starts a server on a free port and points the setting at it. */
    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer(0);
        System.setProperty(SETTING, s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    static void json(HttpExchange ex, int code, String json) throws IOException {
        reply(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server on " + s.url() + " (set -D" + SETTING + "=" + s.url() + ")");
    }
}
