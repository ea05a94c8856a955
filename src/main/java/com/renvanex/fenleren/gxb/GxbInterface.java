/*
 * Wraps an update library as a plugin whose `gxb_init_update` and `gxb_check_update` functions the
 * host can call. `onCreate` stores the activity. `initUpdate` builds a single `UpdateUtils` with a
 * listener that turns button clicks and patch-download status into result codes 901 to 904. It
 * then configures that object from four integer properties. `checkUpdate` uses the same instance,
 * and `onDestroy` releases it, so the calls must run in the order `onCreate`, `initUpdate`,
 * `checkUpdate`.
 */
package com.renvanex.fenleren.gxb;

import android.app.Activity;
import android.content.Context;

import com.renvanex.sdk.update.utils.UpdateConstants;
import com.renvanex.sdk.update.utils.UpdateListener;
import com.renvanex.sdk.update.utils.UpdateUtils;
import com.renvanex.fenleren.feature.YmnDataBuilder;
import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.feature.protocol.YFunction;
import com.renvanex.fenleren.feature.protocol.YPlugin;
import com.renvanex.fenleren.util.Logger;

@YPlugin(entrance = YPlugin.Entrance.ACTIVITY, strategy = YPlugin.Policy.FORCE)
public class GxbInterface extends YmnPluginWrapper {

    /**
     * Codes passed to `sendResult`: 901 and 902 come from dialog button clicks, 903 and 904 from
     * the patch download status.
     */
    private final static int GXB_FLAG_CLICKRESULT_OK = 901;//点击确定
    private final static int GXB_FLAG_CLICKRESULT_CANCEL = 902;//点击取消
    private final static int GXB_FLAG_UPDATERESULT_SUCCESS = 903;//更新包下载完成
    private final static int GXB_FLAG_UPDATERESULT_FAIL = 904;//更新包下载失败

    /**
     * Stays null until `initUpdate` and is reset to null in `onDestroy`, which lets a later
     * `initUpdate` build a new one.
     */
    UpdateUtils updateUtils;

    @Override
    public void onInit(Context context) {
        super.onInit(context);
    }

    @YFunction(name = "gxb_check_update", alias = "checkUpdate")
    public void checkUpdate() {
        // If `initUpdate` has not run, `updateUtils` is null; the resulting `NullPointerException`
        // is caught here, so the call only prints a stack trace.
        try {
            updateUtils.checkUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * `initUpdate` hands this activity to `UpdateUtils`, so `onCreate` must have run first.
     */
    private Activity mActivy;

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        this.mActivy = activity;
    }

    @YFunction(name = "gxb_init_update", alias = "initUpdate")
    public void initUpdate() {
        // A repeated `initUpdate` is ignored, so only one listener is ever registered.
        if (updateUtils != null) {
            Logger.e("gxb plugin already inited, ignore it");
            return;
        }

        updateUtils = new UpdateUtils(mActivy, new UpdateListener() {

            @Override
            public void onButtonClick(int btnNumber) {
                // Button 0 maps to 901 and button 1 to 902; any other number sends nothing.
                if (btnNumber == 0) {
                    sendResult(GXB_FLAG_CLICKRESULT_OK, "gxb_init_update;initUpdate");
                } else if (btnNumber == 1) {
                    sendResult(GXB_FLAG_CLICKRESULT_CANCEL, "gxb_init_update;initUpdate");
                }
            }

            @Override
            public void onPatchApkStatus(String version, int status) {
                // On success the version string is sent under `GXB_KEY_URL` with code 903; every
                // other status reports 904.
                if (status == UpdateConstants.WHAT_APKPATH_SUCCESS) {
                    YmnDataBuilder.createJson(GxbInterface.this).append("GXB_KEY_URL", version)
                            .sendResult(GXB_FLAG_UPDATERESULT_SUCCESS, "");
                } else {
                    sendResult(GXB_FLAG_UPDATERESULT_FAIL, "gxb_init_update;initUpdate");
                }

            }
        });

        // Each property must hold a decimal integer string, or `Integer.valueOf` throws
        // `NumberFormatException`, which nothing here catches.
        updateUtils.init(Integer.valueOf(getPropertie("gxb_areaId")), Integer.valueOf(getPropertie("gxb_gameId")),
                Integer.valueOf(getPropertie("gxb_channelId")), Integer.valueOf(getPropertie("gxb_debug")));
    }

    @Override
    public void onDestroy() {
        // Releases the library and clears the field before the superclass teardown.
        if (updateUtils != null) {
            updateUtils.onDestroy();
            updateUtils = null;
        }

        super.onDestroy();
    }

    @Override
    public int getPluginVersion() {
        return 20;
    }

    @Override
    public String getSdkVersion() {
        return "4.0.0";
    }

    @Override
    public String getPluginId() {
        return "17";
    }

    @Override
    public String getPluginName() {
        return "gxb";
    }
}
