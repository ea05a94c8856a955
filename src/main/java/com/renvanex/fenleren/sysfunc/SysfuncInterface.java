package com.renvanex.fenleren.sysfunc;

import com.renvanex.fenleren.FenleRen;
import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.feature.protocol.YFunction;
import com.renvanex.fenleren.feature.protocol.YPlugin;

/**
 * 系统功能插件: 提示框, 按钮结果 1201/1202/1203
 */
@YPlugin(entrance = YPlugin.Entrance.ACTIVITY, strategy = YPlugin.Policy.FORCE)
public class SysfuncInterface extends YmnPluginWrapper {

    @Override
    public String getPluginId() {
        return "0";
    }

    @Override
    public String getPluginName() {
        return "sysfunc";
    }

    @Override
    public String getSdkVersion() {
        return "1.0";
    }

    @Override
    public int getPluginVersion() {
        return 1;
    }

    /**
     * @param btnText 按钮文字, 以 | 分隔(确定|中立|取消)
     */
    @YFunction(name = "sysfunc_message_box")
    public void sysMessageBox(final String title, final String text, final String btnText) {
        FenleRen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CoustomDialog.sysMessageBox(getActivity(), title, text, btnText, SysfuncInterface.this);
            }
        });
    }
}
