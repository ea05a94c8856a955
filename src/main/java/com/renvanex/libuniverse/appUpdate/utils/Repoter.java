/*
 * Builds a signed status report about an update attempt and POSTs it as JSON to the configured
 * report URL. report gathers config values, the app version name, device details, the caller's
 * status and error, and the timings into one JSONObject. It then passes that object to sign, which
 * produces an md5 hash over the sorted fields, and adds the hash as the "sign" field. The class
 * holds no fields and one instance is reached through getInstance. The HTTP request runs on the
 * calling thread, and failures are only logged.
 */
package com.renvanex.libuniverse.appUpdate.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.renvanex.libuniverse.Config;
import com.renvanex.libuniverse.Device;
import com.renvanex.libuniverse.Universe;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Repoter {
    /**
     * The JVM creates INSTANCE only once, when this holder class is first loaded, which happens on
     * the first getInstance call.
     */
    private static class RepoterHolder {
        private final static Repoter INSTANCE = new Repoter();
    }

    private Repoter() {
    }

    public final static Repoter getInstance() {
        return Repoter.RepoterHolder.INSTANCE;
    }
    /**
     * Returns 32 lowercase hex characters, or "" if MD5 is unavailable; the string is encoded with
     * the platform default charset.
     */
    public static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending, and the loop below
                // pads to two digits, so byte 0x0A becomes "a" and then "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns "" for null; otherwise the hash of the sorted key=value pairs followed by "&" and a
     * fixed secret string.
     */
    private static String sign(JSONObject reportInfoObj) {
        if (reportInfoObj == null) {
            return "";
        }

        List<String> keys = new ArrayList<String>();
        Iterator<String> it = reportInfoObj.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }

        // sort keys and build the string to sign, skipping empty values
        Collections.sort(keys);
        boolean first = true;
        StringBuilder tmpString = new StringBuilder();
        for (int i = 0; i < keys.size(); ++i) {
            String key = keys.get(i);
            String value = reportInfoObj.optString(key);
            // optString gives "" for empty values, and those keys are skipped, while numbers are
            // kept as text; for example {type:2, err_msg:"", appid:"5"} yields "appid=5&type=2&"
            // before the secret.
            if (value.isEmpty()) {
                continue;
            }
            if (first) {
                first = false;
            } else {
                tmpString.append("&");
            }
            tmpString.append(key);
            tmpString.append("=");
            tmpString.append(value);
        }

        // The separator and secret are appended even when no pair was written.
        tmpString.append("&");
        tmpString.append("YOUR_SIGN_SECRET");
        return md5(tmpString.toString());
    }

    public void report(int status, int errCode, String errMsg, long totalCostTimeMs, long apiCostTimeMs, long cdnCostTimeMs) {
        Config config = Config.getInstance();
        // Reporting is off when no report URL is configured.
        if (config.getReportUrl().isEmpty()) {
            return;
        }

        String bodyJson = "";
        JSONObject reportInfoObj = new JSONObject();
        try {
            reportInfoObj.put("type", 2);
            reportInfoObj.put("appid", config.getAppId());
            reportInfoObj.put("channel", config.getChannel());
            reportInfoObj.put("engine_ver", config.getEngineVer());

            Context ctx = Universe.getContext();
            String version = "";
            try {
                PackageManager packMag = ctx.getPackageManager();
                String pkgName = ctx.getPackageName();
                PackageInfo pkgInfo = packMag.getPackageInfo(pkgName, 0);
                // If the package lookup fails, version stays "" and is then skipped by sign.
                version = pkgInfo.versionName;
            } catch (PackageManager.NameNotFoundException exc) {
                exc.printStackTrace();
            }

            reportInfoObj.put("version", version);
            reportInfoObj.put("ip", Device.getIp());
            reportInfoObj.put("device_code", Device.getUUID());
            reportInfoObj.put("os", Device.getOsName());
            reportInfoObj.put("hardware", Device.getDeviceName());
            reportInfoObj.put("net_env", Device.getNetEnvName());
            reportInfoObj.put("status", status);
            reportInfoObj.put("err_code", errCode);
            reportInfoObj.put("err_msg", errMsg);

            JSONObject costTimeObj = new JSONObject();
            costTimeObj.put("total", totalCostTimeMs);
            costTimeObj.put("api", apiCostTimeMs);
            costTimeObj.put("cdn", cdnCostTimeMs);
            costTimeObj.put("manifest", 0);
            // cost_time is stored as JSON text rather than a nested object, so sign hashes it as
            // one string value; manifest is always 0.
            reportInfoObj.put("cost_time", costTimeObj.toString());
            // Unix time in whole seconds; 5999 ms becomes "5".
            reportInfoObj.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            // sign must run after every other field is set so that all of them are covered; the
            // "sign" key does not exist yet, so it is not hashed.
            reportInfoObj.put("sign", sign(reportInfoObj));
            bodyJson = reportInfoObj.toString();
            Log.i("universe", "Reporter Content = " + bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // bodyJson stays empty when a JSONException interrupted building, and nothing is sent.
        if (bodyJson.isEmpty()) {
            return;
        }

        URL url = null;
        HttpURLConnection conn = null;
        try {
            url = new URL(config.getReportUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            byte[] outputBytes = bodyJson.getBytes("UTF-8");
            // The length is the UTF-8 byte count, not the character count, so a non-ASCII err_msg
            // still gets a correct Content-Length.
            conn.setFixedLengthStreamingMode(outputBytes.length);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(outputBytes);
            }

            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // Read only on HTTP 200; the value is 0 when the header is absent or not an
                // integer.
                int xErrorCode = conn.getHeaderFieldInt("X-Error-Code", 0);
                Log.i("universe", "Reporter: X-Error-Code = " + xErrorCode);
            } else {
                Log.e("universe", "Reporter Error: StatusCode = " + code);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
