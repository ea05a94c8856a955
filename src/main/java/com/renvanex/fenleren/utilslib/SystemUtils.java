package com.renvanex.fenleren.utilslib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SystemUtils {

    /**
     * RFC3339 时间, 如 2026-12-10T17:30:00+08:00
     */
    public static String getRFC3339(long time) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(new Date(time));
    }
}
