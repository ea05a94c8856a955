/*
 * Queries the same Huawei app market provider for this app's referrer row and reports it through
 * the plugin wrapper. When a first row exists, columns 0, 1 and 2 are read as referrer, click time
 * and begin time, logged, and sent as a bean string. A null cursor or an empty result sends the
 * "referrer is null" result instead. No exception is caught here, so a failing query reaches the
 * caller after finally closes any open cursor.
 */
package com.renvanex.huawei6.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.renvanex.huawei6.bean.YmnHuaweiReferrerBean;
import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.util.Logger;
import com.renvanex.fenleren.utilslib.appinfo.AppContext;

public class YmnHuaweiReferrerUtils {

    private static final String REFERRER_PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";

    public static void getReferrer(YmnPluginWrapper plugin) {
        String packageName = AppContext.getInstance().getPkgName();
        Uri uri = Uri.parse(REFERRER_PROVIDER_URI);
        ContentResolver contentResolver = plugin.getContext().getContentResolver();
        // The package name comes from AppContext, not from the plugin's context, and is passed as
        // selection args with a null selection.
        String[] selectionArgs = { packageName};
        String referrer = null;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, selectionArgs, null);
            // 指向第一条数据, 没有数据时按无 referrer 处理
            if (cursor != null && cursor.moveToFirst()) {
                referrer = cursor.getString(0);
                String clickTime = cursor.getString(1);
                String beginTime = cursor.getString(2);

                Logger.i("referrer="+referrer);
                Logger.i("clickTime="+clickTime);
                Logger.i("installTime="+beginTime);

                plugin.sendResult(100270019,new YmnHuaweiReferrerBean(referrer, clickTime, beginTime).toString());

            } else {
                Logger.e("referrer is null");
                plugin.sendResult(100270020,"referrer is null");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
