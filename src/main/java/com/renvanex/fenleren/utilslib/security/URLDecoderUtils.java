package com.renvanex.fenleren.utilslib.security;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLDecoderUtils {
    public static String encode(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }
}
