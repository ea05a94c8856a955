/*
 * Keeps one launch Uri in a static field for the whole process; clearLaunchData sets it to null,
 * which later getLaunchData calls return.
 */
package com.renvanex.fenleren.ymnlink;

import android.net.Uri;

public class YmnLinkCache {

    private static Uri launchData;

    public static Uri getLaunchData() {
        return launchData;
    }

    public static void setLaunchData(Uri launchData) {
        YmnLinkCache.launchData = launchData;
    }

    public static void clearLaunchData() {
        setLaunchData(null);
    }

}
