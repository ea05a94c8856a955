package com.renvanex.datafunsdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvanex.datafunsdk.bean.DataFunBean;
import com.renvanex.datafunsdk.net.ResponseData;
import com.renvanex.datafunsdk.net.UploadConfig;
import com.renvanex.fenleren.utilslib.net.HostSetting;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 事件的存储(files/InsidePaths.insideDir 下的 SQLite 库, 表与列取自 DataFunBean 的注解)与上传
 */
public class DataFunManager {
    static final String DB_NAME = "datafun.db";
    private static final String ID = "_id";

    private static final DataFunManager instance = new DataFunManager();

    private final String table = DataFunBean.class.getAnnotation(TableName.class).value();
    private final List<Field> columns = new ArrayList<>();

    private DataFunManager() {
        for (Field field : DataFunBean.class.getFields()) {
            if (field.isAnnotationPresent(ColumnName.class)) {
                columns.add(field);
            }
        }
    }

    public static DataFunManager getInstance() {
        return instance;
    }

    /**
     * 插入事件, 失败时交给 RetryInsertTask 重试
     */
    public void insertEvent(DataFunBean bean, DataFunCallback callback) {
        callback.onStart();
        if (insert(bean)) {
            callback.onSuccess(bean);
        } else {
            callback.onRetry(new RetryInsertTask(bean, callback));
        }
    }

    /**
     * @return 是否插入成功
     */
    public synchronized boolean insert(DataFunBean bean) {
        try (SQLiteDatabase db = open()) {
            ContentValues values = new ContentValues();
            for (Field field : columns) {
                String column = field.getAnnotation(ColumnName.class).value();
                if (!ID.equals(column)) {
                    Object value = field.get(bean);
                    values.put(column, value == null ? null : String.valueOf(value));
                }
            }
            bean.id = db.insertOrThrow(table, null, values);
            LogHelper.logInfo("插入事件 " + bean.pointId + " id=" + bean.id);
            return true;
        } catch (Exception e) {
            LogHelper.logInfo("插入事件失败 " + bean.pointId + ": " + e);
            return false;
        }
    }

    /**
     * 上传已存的事件, 返回数据中 code 为成功值时删除已上传的事件
     */
    public void upload(DataFunCallback callback, UploadConfig config, Context context) {
        List<DataFunBean> list;
        try {
            list = query();
        } catch (Exception e) {
            LogHelper.logInfo("读取事件失败: " + e);
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        callback.onStart();
        try {
            ResponseData responseData = config.responseData;
            Map<String, Object> result = JsonHelper.toMap(post(config, JsonHelper.toJson2(list)));
            Object code = result.get(responseData.getCodeKey());
            if (code != null && Double.parseDouble(String.valueOf(code)) == responseData.getSuccessCode()) {
                delete(list);
                callback.onBatchSuccess(list);
                return;
            }
            LogHelper.logInfo("上传失败 code=" + code + " msg=" + result.get(responseData.getMessagekey()));
        } catch (Exception e) {
            LogHelper.logInfo("上传失败: " + e);
        }
        for (DataFunBean bean : list) {
            callback.onFail(bean);
        }
    }

    private String post(UploadConfig config, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(HostSetting.url(config.url)).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Map.Entry<String, String> header : config.requestHeaders.getHeaderMap().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private synchronized List<DataFunBean> query() throws Exception {
        List<DataFunBean> list = new ArrayList<>();
        try (SQLiteDatabase db = open(); Cursor cursor = db.query(table, null, null, null, null, null, ID)) {
            while (cursor.moveToNext()) {
                DataFunBean bean = new DataFunBean();
                for (Field field : columns) {
                    int index = cursor.getColumnIndexOrThrow(field.getAnnotation(ColumnName.class).value());
                    if (cursor.isNull(index)) {
                        continue;
                    }
                    if (field.getType() == long.class) {
                        field.setLong(bean, cursor.getLong(index));
                    } else if (field.getType() == int.class) {
                        field.setInt(bean, cursor.getInt(index));
                    } else {
                        field.set(bean, cursor.getString(index));
                    }
                }
                list.add(bean);
            }
        }
        return list;
    }

    private synchronized void delete(List<DataFunBean> list) {
        try (SQLiteDatabase db = open()) {
            for (DataFunBean bean : list) {
                db.delete(table, ID + "=?", new String[]{String.valueOf(bean.id)});
            }
        }
    }

    /**
     * 打开(没有时建好)事件库
     */
    private SQLiteDatabase open() {
        File dir = new File(FileHelper.getInsidePath(InsidePaths.insideDir));
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, DB_NAME), null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
        for (Field field : columns) {
            String column = field.getAnnotation(ColumnName.class).value();
            if (ID.equals(column)) {
                sql.append(column).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            } else {
                Class<?> type = field.getType();
                sql.append(column).append(type == int.class || type == long.class ? " INTEGER," : " TEXT,");
            }
        }
        sql.setCharAt(sql.length() - 1, ')');
        db.execSQL(sql.toString());
        return db;
    }
}
