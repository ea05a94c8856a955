/*
 * Stand-in update server (gxb patch update, libuniverse update): the update check
 * "/needApkDiffUpdate" answers from the latest version and update type a test sets, with the
 * patch's URL (or the one a test sets), and waits while a test holds its answers;
 * "/patch/<version>.patch" serves the patch a test sets with its length, and from
 * "Range: bytes=N-" on (206, Content-Range) for resume. Keeps the checks and Range headers it got.
 * "/universe/report" (libuniverse's Repoter) keeps each posted report's JSON body.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class UpdateEndpoints {
    /** The latest version; null or the asking version: no update. */
    public volatile String version;
    /** The update type in the check's answer (0 normal, 1 compulsory). */
    public volatile int type;
    /** The patch URL in the check's answer; null: "/patch/<version>.patch" on the update CDN. */
    public volatile String url;
    /** Set: the check answers once this is counted down (10 s at most). */
    public volatile CountDownLatch held;
    /** The patch file served; null: 404. */
    public volatile byte[] patch;
    /** false: Range is ignored and the whole file sent (200). */
    public volatile boolean acceptRanges = true;
    /** The check requests' query strings, the patch requests' Range headers ("" for none). */
    public final List<String> checks = new CopyOnWriteArrayList<>();
    public final List<String> ranges = new CopyOnWriteArrayList<>();
    /** The posted update reports (JSON). */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    UpdateEndpoints(HttpServer server) {
        server.createContext("/needApkDiffUpdate", this::check);
        server.createContext("/patch/", this::patch);
        server.createContext("/universe/report", this::report);
    }

    private void report(HttpExchange ex) throws IOException {
        reports.add(new String(StandInServer.body(ex), StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("X-Error-Code", "0");
        StandInServer.json(ex, 200, "{}");
    }

    private void check(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        checks.add(query);
        try {
            if (held != null) {
                held.await(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String latest = version;
        if (latest == null || query.contains("version=" + latest + "&")) {
            StandInServer.json(ex, 200, "{\"update\":false}");
        } else {
            StandInServer.json(ex, 200, "{\"update\":true,\"version\":\"" + latest
                    + "\",\"url\":\"" + (url != null ? url : "https://update-cdn.example/patch/" + latest + ".patch")
                    + "\",\"type\":" + type + "}");
        }
    }

    private void patch(HttpExchange ex) throws IOException {
        byte[] data = patch;
        String range = ex.getRequestHeaders().getFirst("Range");
        ranges.add(range == null ? "" : range);
        if (data == null) {
            StandInServer.reply(ex, 404, "text/plain", new byte[0]);
            return;
        }
        int from = range == null || !acceptRanges ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        if (from > 0 && from < data.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            StandInServer.reply(ex, 206, "application/octet-stream", Arrays.copyOfRange(data, from, data.length));
        } else {
            StandInServer.reply(ex, 200, "application/octet-stream", data);
        }
    }
}
