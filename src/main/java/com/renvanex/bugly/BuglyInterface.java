/*
 * Wraps the Bugly crash-report SDK as a plugin. onInit builds a user strategy from the app's
 * channel, package name and version plus manifest metadata, then starts crash reporting with
 * native and ANR capture turned on. The annotated functions forward a user id, a scene tag, log
 * lines and caught errors to the SDK's static methods.
 */
package com.renvanex.bugly;

import android.content.Context;

import com.renvanex.platform.executor.AppConfig;
import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.feature.protocol.YFunction;
import com.renvanex.fenleren.feature.protocol.YPlugin;
import com.renvanex.fenleren.util.Logger;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedHashMap;

@YPlugin(entrance = YPlugin.Entrance.ACTIVITY, strategy = YPlugin.Policy.FORCE)
public class BuglyInterface extends YmnPluginWrapper {

    /**
     * Makes the SDK set-up in onInit run only on the first call for this instance; nothing resets
     * it.
     */
    private boolean isFirst;
    private static final String BUGLYAPPID = "BUGLYAPPID";
    /**
     * Marks reported exceptions as handled error messages, so they can be told apart from real
     * crashes.
     */
    private static final String TAG_EXCEPTION = "[THIS-NOT-BUG-JUST-ERROR-MSG]";

    public BuglyInterface() {

    }

    @Override
    public void onInit(Context context) {
        super.onInit(context);
        Logger.i("onInit");
        if (!isFirst) {
            isFirst = true;
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            Logger.i("ChannelId:" + AppConfig.getChannelId() );
            strategy.setAppChannel(AppConfig.getChannelId());  //设置渠道
            Logger.i("PkgName:" + AppConfig.getPkgName());
            strategy.setAppPackageName(AppConfig.getPkgName());  //App的包名
            strategy.setEnableNativeCrashMonitor(true); //设置开启C++层捕获crash
            Logger.i("VerName:" + AppConfig.getVerName() );
            strategy.setAppVersion(AppConfig.getVerName()); //App的版本
            strategy.setEnableANRCrashMonitor(true); //设置开启ANR捕获
            // 获取延迟上传时间
            String reportDelay = getMetaData("BUGLY_REPORT_DELAY");
            // The delay is set only when the metadata is present and non-empty; a non-numeric
            // value makes Integer.valueOf throw NumberFormatException.
            if(reportDelay != null && !reportDelay.isEmpty()){
                strategy.setAppReportDelay(Integer.valueOf(reportDelay));   //设置SDK处理延时
            }
            // The app id comes from the manifest metadata key BUGLYAPPID. The third argument,
            // true, turns on the SDK's debug mode.
            CrashReport.initCrashReport(context, getMetaData(BUGLYAPPID), true, strategy);
        }
    }

    /**
     * 获取插件id
     */
    @Override
    public String getPluginId() {
        return "46";
    }

    /**
     * 获取插件名
     */
    @Override
    public String getPluginName() {
        return "bugly";
    }

    @Override
    public String getSdkVersion() {
        return "4.0.4";
    }

    @Override
    public int getPluginVersion() {
        return 10;
    }

    @YFunction(name = "bugly_setuserid")
    public void setUserInfo(final String userId) {
        Logger.i("setUserInfo");
        CrashReport.setUserId(userId);
    }

    @YFunction(name = "bugly_set_user_scene_tag")
    public void setUserSceneTag(final String tag) {
        Logger.i("setUserSceneTag");
        // The tag arrives as text and is parsed to an int. For example, "12" sets scene tag 12,
        // while non-numeric text throws NumberFormatException.
        CrashReport.setUserSceneTag(getActivity(), Integer.valueOf(tag));
    }

    @YFunction(name = "bugly_set_log")
    public void bugly_set_log(LinkedHashMap dicts) {
        Logger.i("bugly_set_log");
        // String.valueOf turns a missing key into the text "null". So a map without logLevel falls
        // through to the verbose branch.
        String logLevel = String.valueOf(dicts.get("logLevel"));
        String logTag = String.valueOf(dicts.get("logTag"));
        String logContent = String.valueOf(dicts.get("logContent"));

        if (logLevel.equals("d")) {
            BuglyLog.d(logTag, logContent);
        } else if (logLevel.equals("i")) {
            BuglyLog.i(logTag, logContent);
        } else if (logLevel.equals("w")) {
            BuglyLog.w(logTag, logContent);
        } else if (logLevel.equals("e")) {
            BuglyLog.e(logTag, logContent);
        } else {
            BuglyLog.v(logTag, logContent);
        }
    }

    @YFunction(name = "bugly_upload_exception")
    public void ReportException(final String errorName, final String errorMsg) {
        Logger.i("ReportException");
        // With errorName "Net" and errorMsg "timeout", the message is
        // "[THIS-NOT-BUG-JUST-ERROR-MSG]|Net|timeout".
        CrashReport.postCatchedException(new Exception(TAG_EXCEPTION + "|" + errorName + "|" + errorMsg));
    }
}
