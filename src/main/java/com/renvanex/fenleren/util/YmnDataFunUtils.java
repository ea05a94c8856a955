package com.renvanex.fenleren.util;

import com.renvanex.datafun.Datafun;
import com.renvanex.datafunsdk.DataFunCallback;
import com.renvanex.datafunsdk.InsertEventTask;
import com.renvanex.datafunsdk.RetryInsertTask;
import com.renvanex.datafunsdk.UploadTask;
import com.renvanex.datafunsdk.bean.DataFunBean;
import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.utilslib.UtilsSdk;
import com.renvanex.fenleren.ymndatalib.utils.YmnDatalibLogger;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 支付打点: 以插件的身份把事件交给 datafun 事件库, 初始化时上传已存的事件
 */
public class YmnDataFunUtils {
    private static final YmnDataFunUtils instance = new YmnDataFunUtils();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private YmnPluginWrapper plugin;

    private final DataFunCallback callback = new DataFunCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(DataFunBean bean) {
            YmnDatalibLogger.i("事件已保存 " + bean.pointId);
        }

        @Override
        public void onRetry(RetryInsertTask task) {
            executor.execute(task);
        }

        @Override
        public void onBatchSuccess(List<DataFunBean> successList) {
            YmnDatalibLogger.i("事件已上传 " + successList.size());
        }

        @Override
        public void onDelete(DataFunBean bean) {
        }

        @Override
        public void onUpdate(DataFunBean bean) {
        }

        @Override
        public void onFail(DataFunBean bean) {
            YmnDatalibLogger.i("事件失败 " + bean.pointId);
        }
    };

    public static YmnDataFunUtils getInstance() {
        return instance;
    }

    public void payInit(YmnPluginWrapper plugin) {
        this.plugin = plugin;
        executor.execute(new UploadTask(callback));
    }

    public void payCustomCallEvent(int pointId, String payType, String content) {
        payCustomCallEvent(pointId, payType, "", content);
    }

    public void payCustomCallEvent(int pointId, String payType, String productId, String content) {
        insert(pointId, payType, productId, content);
    }

    public void payCustomReturnEvent(int pointId, int payType, String content) {
        payCustomReturnEvent(pointId, "", payType, content);
    }

    public void payCustomReturnEvent(int pointId, String productId, int payType, String content) {
        insert(pointId, String.valueOf(payType), productId, content);
    }

    private void insert(int pointId, String type, String productId, String content) {
        DataFunBean bean = new DataFunBean();
        bean.pluginId = plugin.getPluginId();
        bean.pluginName = plugin.getPluginName();
        bean.sdkVersion = plugin.getSdkVersion();
        bean.pluginVersion = plugin.getPluginVersion();
        bean.pointId = pointId;
        bean.type = type;
        bean.productId = productId;
        bean.content = content;
        bean.deviceId = Datafun.getDeviceId(UtilsSdk.getContext());
        bean.time = System.currentTimeMillis();
        executor.execute(new InsertEventTask(bean, callback));
    }
}
