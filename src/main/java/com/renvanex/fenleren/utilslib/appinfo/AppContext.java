package com.renvanex.fenleren.utilslib.appinfo;

import com.renvanex.fenleren.utilslib.UtilsSdk;

public class AppContext {
    private static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }

    public String getPkgName() {
        return UtilsSdk.getContext().getPackageName();
    }
}
