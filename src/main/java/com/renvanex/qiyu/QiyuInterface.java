/*
 * Bridges the plugin framework to the Unicorn customer-service API. Plugin properties such as
 * appkey, groupid, staffid, robotfirst, screenorientation and hidekeyboardonenterconsult configure
 * the SDK, and YFunction-annotated methods expose logout, user info and opening the chat screen.
 * onInit registers the unread-count listener. Each time the context changes to an Activity,
 * Unicorn.init runs on the UI thread with options built by options(). openServiceActivity builds a
 * ConsultSource from both plugin properties and a caller map, and stores it and the title in
 * static fields shared by all instances; onResume and onPause forward page lifecycle to
 * QiyuTracker.
 */
package com.renvanex.qiyu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renvanex.fenleren.FenleRen;
import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.feature.protocol.YFunction;
import com.renvanex.fenleren.feature.protocol.YPlugin;
import com.renvanex.fenleren.libs.R;
import com.renvanex.fenleren.util.Logger;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.QiyuTracker;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.QuickEntryListener;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.api.customization.action.ImageAction;
import com.qiyukf.unicorn.api.customization.input.ActionListProvider;
import com.qiyukf.unicorn.api.customization.input.ActionPanelOptions;
import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.customization.title_bar.OnTitleBarRightBtnClickListener;
import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig;
import com.qiyukf.unicorn.api.msg.MessageService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Annotated as an activity-entrance plugin with the FORCE policy; each YFunction annotation below
 * carries the exposed function name, which can differ from the Java name (openServiceActivity is
 * exposed as qiyu_openServiceActivity).
 */
@YPlugin(entrance = YPlugin.Entrance.ACTIVITY, strategy = YPlugin.Policy.FORCE)
public class QiyuInterface extends YmnPluginWrapper {
    /**
     * Kept as a field so the same listener object is passed on every addUnreadCountChangeListener
     * call, whether registering or not.
     */
    private UnreadCountChangeListener listener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {

        }
    };
    /**
     * Static, so the last title given to openServiceActivity is shared by every instance; it stays
     * empty until that method runs.
     */
    private static String title = "";
    /**
     * Rebuilt on each openServiceActivity call and kept statically afterwards; null before the
     * first call.
     */
    private static ConsultSource source;

    /**
     * 判断程序是否是在主进程运行
     *
     * @param apContext Application Context
     * @return true if running under main process, false otherwise
     */
    public static boolean inMainProcess(Context apContext) {
        // Compares the application's declared process name with the name read from /proc; if
        // reading fails that name is null, which TextUtils.equals matches only against another
        // null.
        return TextUtils.equals(apContext.getApplicationInfo().processName, getProcessName());
    }

    /**
     * 获取当前进程名称
     *
     * @return process name
     */
    private static String getProcessName() {
        String processName = null;
        BufferedReader reader = null;
        try {
            // The cmdline file of the current process begins with that process's name.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            reader = new BufferedReader(new FileReader(file));
            // cmdline arguments are NUL-terminated, and trim() strips every character up to
            // U+0020, including those NULs, so "app:remote\0" becomes "app:remote".
            processName = reader.readLine().trim();
        } catch (IOException e) {
            processName = null;
        } finally {
            // Closing in finally releases the file on both the success and the IOException path; a
            // failure while closing is only printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return processName;
    }


    @Override
    public void onInit(Context context) {
        // The superclass init runs first, then resources are set up; the appkey is printed to
        // stdout and the unread listener is registered with register set to true.
        super.onInit(context);
        ResourceHelper.initResourceR(context);
        System.out.println("七鱼客服appkey：" + getPropertie("appkey"));
        addUnreadCountChangeListener(true);
    }

    @Override
    public void onContextChanged(Context context) {
        // Only an Activity context triggers initialisation, and other contexts are ignored;
        // Unicorn.init is repeated on every such change, using getActivity() rather than the
        // passed context.
        if (context instanceof Activity) {
            FenleRen.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Unicorn.init(getActivity(), getPropertie("appkey"), options(), new UnicornImageLoader() {
                        @Override
                        public Bitmap loadImageSync(String uri, int width, int height) {
                            return null;
                        }

                        @Override
                        public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Builds a fresh YSFOptions for each init; screen orientation and keyboard hiding come from
     * plugin properties, and user auto-tracking is turned off.
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.titleBarConfig = new TitleBarConfig();
        options.titleBarConfig.onTitleBarRightBtnClickListener = new OnTitleBarRightBtnClickListener() {
            @Override
            public void onClick(Activity activity) {
                Toast.makeText(getActivity(), "恭喜你，点击事件触发了", Toast.LENGTH_SHORT).show();
            }
        };
        OnMessageItemClickListener listener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {

            }
        };

        options.autoTrackUser = false;
        options.onMessageItemClickListener = listener;
        options.categoryDialogStyle = 1;

        options.quickEntryListener = new QuickEntryListener() {
            @Override
            public void onClick(Context context, String shopId, QuickEntry quickEntry) {
                Toast.makeText(getActivity(), "点击快捷入口" + quickEntry.getId(), Toast.LENGTH_SHORT).show();
                quickEntry.getId();
            }
        };

        options.uiCustomization = new UICustomization();
        String screenorientation = getPropertie("screenorientation");

        // Defaults to 1 when the screenorientation property is empty or missing, so "" keeps 1 and
        // "0" gives 0; a non-numeric value makes Integer.parseInt throw NumberFormatException,
        // which aborts both the options build and the init that called it.
        int screenOrientation = 1;

        if (!TextUtils.isEmpty(screenorientation)) {
            screenOrientation = Integer.parseInt(screenorientation);
        }

        String hidekeyboardonenterconsult = getPropertie("hidekeyboardonenterconsult");

        // Only a property value of exactly 1 enables hideKeyboardOnEnterConsult: "1" gives true,
        // "0" or "2" give false, and empty keeps the default 0, which also gives false.
        int hidekeyboardon = 0;

        if (!TextUtils.isEmpty(hidekeyboardonenterconsult)) {
            hidekeyboardon = Integer.parseInt(hidekeyboardonenterconsult);
        }

        options.uiCustomization.screenOrientation = screenOrientation;

        if (hidekeyboardon == 1) {
            options.uiCustomization.hideKeyboardOnEnterConsult = true;
        } else {
            options.uiCustomization.hideKeyboardOnEnterConsult = false;
        }

        // showActionPanel is switched off, while an action list provider is still attached below.
        options.inputPanelOptions = new InputPanelOptions();
        options.inputPanelOptions.showActionPanel = false;

        options.inputPanelOptions.actionPanelOptions = new ActionPanelOptions();
        // getActionList builds a new list on each call; the last entry names R through the import,
        // which is the same fenleren libs R class the other entries write out in full.
        options.inputPanelOptions.actionPanelOptions.actionListProvider = new ActionListProvider() {
            @Override
            public List<BaseAction> getActionList() {
                List<BaseAction> list = new ArrayList<>();
                list.add(
                        new ImageAction(com.renvanex.fenleren.libs.R.drawable.ysf_message_file_icon_doc,
                                com.renvanex.fenleren.libs.R.string.ysf_picker_image_folder));
                list.add(new SendTextAction(com.renvanex.fenleren.libs.R.drawable.ysf_message_file_icon_doc,
                        com.renvanex.fenleren.libs.R.string.ysf_picker_image_folder));
                list.add(new SendTextAction(com.renvanex.fenleren.libs.R.drawable.ysf_message_file_icon_doc,
                        com.renvanex.fenleren.libs.R.string.ysf_picker_image_folder));
                list.add(new SendTextAction(com.renvanex.fenleren.libs.R.drawable.ysf_message_file_icon_doc,
                        com.renvanex.fenleren.libs.R.string.ysf_picker_image_folder));
                list.add(new SendTextAction(com.renvanex.fenleren.libs.R.drawable.ysf_message_file_icon_doc,
                        com.renvanex.fenleren.libs.R.string.ysf_picker_image_folder));
                list.add(new SendTextAction(com.renvanex.fenleren.libs.R.drawable.ysf_message_file_icon_doc,
                        R.string.ysf_picker_image_folder));
                return list;
            }
        };
        return options;
    }

    /**
     * 注销七鱼
     */
    @YFunction(name = "qiyu_logout")
    public void qiyu_logout() {
        // Logs out the current Unicorn user; callers reach this as qiyu_logout.
        Unicorn.logout();
        Log.e("ssss", "退出");
    }

    @YFunction(name = "qiyu_setUserInfo")
    public void qiyu_setUserInfo(String[] userinfo) {
        YSFUserInfo userInfo = new YSFUserInfo();
        // Only an array of exactly two entries is used, read as [userId, data], so {"42", "x"}
        // sets userId "42"; any other length sends an empty YSFUserInfo to Unicorn.setUserInfo.
        if (userinfo.length == 2) {
            userInfo.userId = userinfo[0];
            userInfo.data = userinfo[1];
        }
        Unicorn.setUserInfo(userInfo);
    }

    /**
     * @param custom
     *         sourceurl: 来源URL
     *         titleStr: 来源标题
     *         customInfo：自定义字段
     *         viplevel：vip等级
     *         groupid：技能组id
     *         staffid：客服id
     *         title：客服聊天标题
     */
    @YFunction(name = "qiyu_openServiceActivity")
    public void openServiceActivity(LinkedHashMap<String, String> custom) {
        //设置服务来源
        source = new ConsultSource(custom.get("sourceurl"), custom.get("titleStr"), custom.get("customInfo"));
        // The plugin properties groupid and staffid are applied first, then the map's viplevel,
        // groupid and staffid; later assignments win, so property groupid "5" with map groupid "9"
        // yields groupId 9. Empty values are skipped, and non-numeric ones throw
        // NumberFormatException.
        String groupId = getPropertie("groupid");
        if (!TextUtils.isEmpty(groupId)) {
            source.groupId = Integer.parseInt(groupId);
        }

        if (!TextUtils.isEmpty(getPropertie("staffid"))) {
            source.staffId = Integer.parseInt(getPropertie("staffid"));
        }

        // vipLevel comes only from the map and is left untouched here when the entry is missing or
        // empty.
        if (!TextUtils.isEmpty(custom.get("viplevel"))) {
            source.vipLevel = Integer.parseInt(custom.get("viplevel"));
        }

        if (!TextUtils.isEmpty(custom.get("groupid"))) {
            Logger.e("使用了传入的groupid:" + custom.get("groupid"));
            source.groupId = Integer.parseInt(custom.get("groupid"));
        }
        if (!TextUtils.isEmpty(custom.get("staffid"))) {
            Logger.e("使用了传入的staffid:" + custom.get("staffid"));
            source.staffId = Integer.parseInt(custom.get("staffid"));
        }

        // robotFirst is only ever set to true, and only when the property parses to 1; any other
        // number leaves the field as ConsultSource created it.
        String robotfirst = getPropertie("robotfirst");

        if (!TextUtils.isEmpty(robotfirst)) {
            int isRobotFirst = Integer.parseInt(robotfirst);
            if (isRobotFirst == 1) {
                source.robotFirst = true;
            }
        }

        System.out.println("七鱼客服viplevel：" + custom.get("viplevel"));
        System.out.println("七鱼客服groupId：" + getPropertie("groupid"));
        System.out.println("七鱼客服staffId：" + getPropertie("staffid"));

        // The title is stored in the static field and also passed directly as the chat screen
        // title; a missing map entry gives null in both places.
        title = custom.get("title");

        Unicorn.openServiceActivity(getActivity(), custom.get("title"),
                source);
    }

    /**
     * Passes the shared listener field to Unicorn with the given flag; onInit calls this with
     * true.
     */
    public void addUnreadCountChangeListener(boolean register) {
        Unicorn.addUnreadCountChangeListener(listener, register);
    }

    @Override
    public void onResume() {
        // Any Exception thrown by QiyuTracker is caught and logged so it does not leave the
        // lifecycle callback; onPause does the same.
        try {
            QiyuTracker.onResume(getActivity(),
                    "页面标题");
        } catch (Exception e) {
            Logger.e("onResume  -----");
        }
    }

    @Override
    public void onPause() {
        try {
            QiyuTracker.onPause(getActivity(),
                    "页面标题");
        } catch (Exception e) {
            Logger.e("onPause  -----");
        }
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing QiyuInterface; a click
     * sends a fixed text message through MessageService.
     */
    public class SendTextAction extends BaseAction {
        public SendTextAction(int iconResId, int titleId) {
            super(iconResId, titleId);
        }

        @Override
        public void onClick() {
            MessageService.sendMessage(buildTextMessage("hello world"));
        }
    }

    /**
     * Plugin identity returned from YmnPluginWrapper overrides: id "44", name "qiyu", plugin
     * version 18 and SDK version string "5.7.7".
     */
    @Override
    public String getPluginId() {
        return "44";
    }

    @Override
    public String getPluginName() {
        return "qiyu";
    }

    @Override
    public int getPluginVersion() {
        return 18;
    }

    @Override
    public String getSdkVersion() {
        return "5.7.7";
    }
}
