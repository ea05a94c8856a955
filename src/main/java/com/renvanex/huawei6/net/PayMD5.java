package com.renvanex.huawei6.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 发货请求的签名与表单
 */
public class PayMD5 {

    /**
     * 签名规则: 按 key 升序(TreeMap 的顺序)把每一对拼成 key=value, 用 & 连接, 末尾再接 &secret,
     * 对整串(UTF-8)取 MD5, 结果为 32 位小写十六进制:
     * sign = md5(key1=value1&key2=value2&...&secret)
     */
    public static String creatSign(TreeMap<String, String> treeMap, String secret) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 表单: key=value 用 & 连接, key 与 value 按 UTF-8 做 URL 编码
     */
    public static String getPostFormString(TreeMap<String, String> treeMap) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }
}
