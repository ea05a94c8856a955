/*
 * Reads this app's install attribution row from the Huawei app market content provider and sends
 * it back through HuaweiInterface.sendResult. The row layout depends on the column count. More
 * than four columns carry a separate track id at index 4. Three or four columns reuse the referrer
 * as the track id, and fewer columns are treated as unsupported. Errors are logged, the cursor is
 * closed in finally when one was opened, and a run that ends without a non-empty track id sends
 * the failure result instead of the bean.
 */
package com.renvanex.huawei6.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.renvanex.huawei6.HuaweiInterface;
import com.renvanex.huawei6.bean.YmnHuaweiTaskidBean;
import com.renvanex.fenleren.util.Logger;

/*
 *  描述：trackid接口
 */
public class TrackIdUtils {

    /**
     * Column positions in the provider row; index 3 is not read.
     */
    private  static final int INDEX_REFERRER = 0;
    private  static final int INDEX_ENTER_AG_TIME = 1;
    private  static final int INDEX_START_DOWNLOAD_TIME = 2;
    private  static final int INDEX_TRACKID = 4;

    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";

    public static void getTrackId(HuaweiInterface huaweiInterface) {
        String packageName = huaweiInterface.getActivity().getPackageName();
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver contentResolver = huaweiInterface.getContext().getContentResolver();
        // The package name is passed as selection args with a null selection, leaving the matching
        // to the provider.
        String[] selectionArgs = { packageName};
        Cursor cursor = null;
        String trace_id = null;
        String referrer = null;
        String enter_app_market_time = null;
        String start_download_time = null;
        try {
            cursor = contentResolver.query(uri, null, null, selectionArgs, null);
            if (cursor != null) {
                // 指向第一条数据
                cursor.moveToFirst();
                Logger.i("packageName="+packageName);
                // 列数大于4时包含trackId字段
                if(cursor.getColumnCount()> 4 ){
                    referrer = cursor.getString(INDEX_REFERRER);
                    enter_app_market_time = cursor.getString(INDEX_ENTER_AG_TIME);
                    start_download_time= cursor.getString(INDEX_START_DOWNLOAD_TIME);
                    trace_id = cursor.getString(INDEX_TRACKID);
                }else if(cursor.getColumnCount() > 2){
                    // 没有trackId字段时用referrer代替
                    trace_id = cursor.getString(INDEX_REFERRER);
                    referrer = cursor.getString(INDEX_REFERRER);
                    enter_app_market_time = cursor.getString(INDEX_ENTER_AG_TIME);
                    start_download_time = cursor.getString(INDEX_START_DOWNLOAD_TIME);
                }else {
                    Logger.i("appgallery not support");
                }
            } else {
                Logger.i("cursor is null");
            }

        } catch(Exception e) {
            e.printStackTrace();
            Logger.i("Exception is "+e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Also reached after an exception or a null cursor, since trace_id then stays null.
        if(trace_id==null || trace_id.isEmpty()){
            huaweiInterface.sendResult(100270021,"获取失败");
            return;
        }
        huaweiInterface.sendResult(100270011,new YmnHuaweiTaskidBean(referrer,enter_app_market_time,start_download_time,trace_id).toString());
    }


}
