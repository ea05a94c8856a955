/*
 * Builds a signed authorization value for a POST request. The body is hashed, and a newline-joined
 * string of key, time, nonce, method, URL and body hash is HMAC-signed with the secret key. The
 * result is assembled into a header-style string and URL-encoded. getRCF3339 supplies the
 * timestamp and uuidMd5 the nonce; each is produced once per call and used both in the signed
 * string and in the final output, so the two stay identical.
 */
package com.renvanex.base.util;

import com.renvanex.fenleren.utilslib.SystemUtils;
import com.renvanex.fenleren.utilslib.security.Base64;
import com.renvanex.fenleren.utilslib.security.URLDecoderUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DataSecurityUtils {

    public static String getSign(String aid, String key, String url, byte[] httpRequestBody) throws UnsupportedEncodingException {
        StringBuffer Signature = new StringBuffer("");
        // The body digest is the SHA-256 string from SecurityUtil, converted to UTF-8 bytes and
        // then Base64-encoded; it becomes the last field of the signed string.
        String ContentSHA256 = Base64.encode(SecurityUtil.getSHA256(httpRequestBody)
                .getBytes("utf-8"));
        String RequestTime = getRCF3339();
        String requestKey = aid;
        String uuid = uuidMd5();
        // There are eight newline-separated fields in a fixed order, including an empty field
        // between the URL and the body hash. Any change to the order, the separators or the
        // literal "POST" changes the resulting HMAC.
        StringBuffer base64Data = new StringBuffer("Shield")
                .append("\n")
                .append(requestKey)
                .append("\n")
                .append(RequestTime)
                .append("\n")
                .append(uuid)
                .append("\n")
                .append("POST")
                .append("\n")
                .append(url)
                .append("\n")
                .append("")
                .append("\n")
                .append(ContentSHA256);
        byte[] bytes = base64Data.toString().getBytes();
        String sha256_HMAC = SecurityUtil.sha256_HMAC(bytes, key);
        Signature.append(sha256_HMAC);

        // The output has the form "Shield RequestKey=...,RequestTime=...,Nonce=...,Signature=...",
        // built from the same key, time and nonce that were signed.
        StringBuffer authorizationReal = new StringBuffer("Shield").append(" ").append("RequestKey=")
                .append(aid).append(",")
                .append("RequestTime=")
                .append(RequestTime).append(",")
                .append("Nonce=")
                .append(uuid).append(",")
                .append("Signature=")
                .append(Signature.toString());
        // If URL encoding throws, the stack trace is printed and the method falls through to
        // return an empty string.
        try {
            return URLDecoderUtils.encode(authorizationReal.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 当前时间 RCF3339 格式
     */
    public static String getRCF3339() {
        // Returns an empty string if formatting throws; getSign would then sign and send an empty
        // RequestTime.
        try {
            return SystemUtils.getRFC3339(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The nonce is a random UUID with its dashes removed, followed by the current milliseconds,
     * then hashed with SecurityUtil.md5.
     */
    private static String uuidMd5() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(UUID.randomUUID().toString().replace("-", "")).append(System.currentTimeMillis());
        return SecurityUtil.md5(buffer.toString());
    }
}
