package com.fenleren.replugin.action;

import com.renvanex.fenleren.utilslib.net.HostSetting;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * 异步 Http 请求: 1 = GET (数据作为查询参数), 2 = POST (数据作为 JSON 请求体), 结果交给 HttpListener
 */
public class HttpHelper {
    private static final int TIMEOUT = 15000;
    private int method = 1;

    public void setMethod(int method) {
        this.method = method;
    }

    public void createHttpRequest(final String url, final JSONObject data, final HttpListener listener) {
        final int method = this.method;
        new Thread(new Runnable() {
            @Override
            public void run() {
                request(method, url, data, listener);
            }
        }).start();
    }

    private static void request(int method, String url, JSONObject data, HttpListener listener) {
        HttpURLConnection conn = null;
        try {
            String target = HostSetting.url(url);
            if (method != 2 && data != null && data.length() > 0) {
                target += (target.contains("?") ? "&" : "?") + query(data);
            }
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (method == 2) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(String.valueOf(data).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                listener.onError(code, conn.getResponseMessage());
                return;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                listener.onComplete(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            listener.onError(-1, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String query(JSONObject data) throws Exception {
        StringBuilder s = new StringBuilder();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            s.append(URLEncoder.encode(key, "utf-8")).append('=')
                    .append(URLEncoder.encode(data.optString(key), "utf-8"));
            if (keys.hasNext()) {
                s.append('&');
            }
        }
        return s.toString();
    }
}
