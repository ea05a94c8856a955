package com.renvanex.base.action;

import android.content.Context;

/**
 * 按 action id 创建网络请求
 */
public class ActionService {

    public static ActionSupport getAction(Context context, int actionId, String key, String secret) {
        switch (actionId) {
            case ActionSupport.ACTION_ID_REPORT_INIT:
                return new ReportInitAction(context);
            case ActionSupport.ACTION_ID_REPORT_PACKS:
                return new ReportPacksAction(context, key, secret);
            case ActionSupport.ACTION_ID_GET_SERVER_ADDR:
                return new GetServerAddrAction(context);
            case ActionSupport.ACTION_ID_GET_BLACK_LIST:
                return new GetBlackListAction(context);
            default:
                return null;
        }
    }
}
