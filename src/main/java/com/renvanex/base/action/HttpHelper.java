package com.renvanex.base.action;

import android.content.Context;

import com.renvanex.base.util.BFDataLogger;
import com.renvanex.fenleren.utilslib.net.HostSetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 异步 http 请求: 1 = GET, 2 = POST(字节数组), 结果回调 HttpListener
 */
public class HttpHelper {

    private static final int TIMEOUT = 15000;
    private int method = 1;
    private Map<String, String> headerMap;

    public HttpHelper(Context context) {
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void createHttpRequest(final String url, final byte[] body, final HttpListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                request(HostSetting.url(url), body, listener);
            }
        }).start();
    }

    private void request(String url, byte[] body, HttpListener listener) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(method == 2 ? "POST" : "GET");
            if (headerMap != null) {
                for (Map.Entry<String, String> header : headerMap.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (method == 2) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body == null ? new byte[0] : body);
                }
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                listener.onError(code, conn.getResponseMessage());
                return;
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    data.write(buf, 0, n);
                }
            }
            listener.onComplete(data.toString(StandardCharsets.UTF_8.name()));
        } catch (Exception e) {
            BFDataLogger.e("http request " + url + " " + e);
            listener.onError(-1, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
