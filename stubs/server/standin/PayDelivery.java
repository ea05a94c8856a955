/*
 * Stand-in for the game server's pay delivery (发货) endpoint, the notify_url that a purchase's
 * order names (huawei6 DeliverOrder posts the signed form there through netlibsdk).
 * POST /pay/notify: records each request (method, headers, form), checks its `sign` as the game
 * server does (PayMD5 over the other fields, with the secret of the app's meta-data huawei_pay_secret)
 * and answers `answer` ({"result":0}, delivered), or {"result":1} when the sign does not match,
 * with HTTP `status`; a test sets a failing result or status.
 */
package standin;

import com.renvanex.huawei6.net.PayMD5;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayDelivery {
    public static final String PATH = "/pay/notify";
    /** The secret shared with the app (its meta-data huawei_pay_secret). */
    public static final String SECRET = "YOUR_HUAWEI_PAY_SECRET";

    /** One request received. */
    public static class Posted {
        public final String method;
        public final Headers headers;
        public final Map<String, String> form;

        Posted(String method, Headers headers, Map<String, String> form) {
            this.method = method;
            this.headers = headers;
            this.form = form;
        }
    }

    public final List<Posted> posted = new CopyOnWriteArrayList<>();
    public volatile int status = 200;
    public volatile String answer = "{\"result\":0}";

    PayDelivery(HttpServer server) {
        server.createContext(PATH, ex -> {
            String body = new String(StandInServer.body(ex), StandardCharsets.UTF_8);
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            posted.add(new Posted(ex.getRequestMethod(), ex.getRequestHeaders(), form));
            TreeMap<String, String> fields = new TreeMap<>(form);
            String sign = fields.remove("sign");
            StandInServer.json(ex, status, PayMD5.creatSign(fields, SECRET).equals(sign) ? answer : "{\"result\":1}");
        });
    }
}
