package com.renvanex.datafunsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.Gson;
import com.renvanex.datafun.Datafun;
import com.renvanex.datafunsdk.bean.DataFunBean;
import com.renvanex.fenleren.sysfunc.SysfuncInterface;
import com.renvanex.fenleren.util.YmnDataFunUtils;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import standin.StandInServer;

/** Datafun pipeline: insert with retry, upload to the stand-in server, clear. */
@RunWith(RobolectricTestRunner.class)
public class DataFunTest {
    private StandInServer server;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(StandInServer.SETTING);
    }

    @Test
    public void payEventsAreStoredAndUploadedWithThePluginIdentity() throws Exception {
        YmnDataFunUtils.getInstance().payInit(new SysfuncInterface());
        YmnDataFunUtils.getInstance().payCustomCallEvent(21300, "", "调华为支持接口");
        YmnDataFunUtils.getInstance().payCustomReturnEvent(21301, "p1", 0, "ok");
        long deadline = System.currentTimeMillis() + 5000;
        while (stored() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, stored());

        new UploadTask(recorder).run();

        assertEquals(1, server.datafun.batches.size());
        List<Map<String, Object>> events = new Gson().fromJson(server.datafun.batches.get(0), List.class);
        assertEquals(21300.0, events.get(0).get("pointId"));
        assertEquals(21301.0, events.get(1).get("pointId"));
        assertEquals("0", events.get(1).get("type"));
        assertEquals("p1", events.get(1).get("productId"));
        assertEquals("sysfunc", events.get(1).get("pluginName"));
        assertEquals(Datafun.getDeviceId(RuntimeEnvironment.getApplication()), events.get(1).get("deviceId"));
        assertEquals(0, stored());
    }

    @Test
    public void uploadRemovesEventsOnlyOnTheSuccessCode() {
        DataFunManager.getInstance().insert(event(1));
        server.datafun.code = 500;
        new UploadTask(recorder).run();
        assertEquals(1, server.datafun.batches.size());
        assertEquals(1, stored());
        assertEquals(1, recorder.fails);

        server.datafun.code = 0;
        new UploadTask(recorder).run();
        assertEquals(2, server.datafun.batches.size());
        assertEquals(0, stored());
        assertEquals(1, recorder.batch.size());
        new UploadTask(recorder).run();
        assertEquals("nothing left to send", 2, server.datafun.batches.size());
    }

    @Test
    public void failingInsertIsRetriedFourTimesThenReportedToOnFail() throws Exception {
        blockStore();
        new InsertEventTask(event(2), recorder).run();
        assertEquals(5, recorder.retries);
        assertEquals(1, recorder.fails);
        assertEquals(0, recorder.successes);
    }

    @Test
    public void retrySucceedsOnceStorageWorksAgain() throws Exception {
        blockStore();
        recorder.unblockAfter = 2;
        new InsertEventTask(event(3), recorder).run();
        assertEquals(2, recorder.retries);
        assertEquals(1, recorder.successes);
        assertEquals(0, recorder.fails);
        assertEquals(1, stored());
    }

    @Test
    public void clearTaskRemovesTheStore() throws Exception {
        DataFunManager.getInstance().insert(event(4));
        assertEquals(1, stored());
        new DatabaseClearTask().run();
        assertFalse(block().exists());
        assertEquals(0, stored());
    }

    private static DataFunBean event(int pointId) {
        DataFunBean bean = new DataFunBean();
        bean.pointId = pointId;
        bean.content = "c" + pointId;
        return bean;
    }

    /**
     * Puts a plain file in place of the store, once the upload that the Huawei plugin starts at launch
     * (PayEeventUtils.onInit, on YmnDataFunUtils' executor) has made the store and finished.
     */
    private static void blockStore() throws Exception {
        Field executor = YmnDataFunUtils.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(YmnDataFunUtils.getInstance())).submit(() -> { }).get();
        new DatabaseClearTask().run();
        assertTrue(block().createNewFile());
    }

    /** The store's directory; a plain file in its place makes every insert fail. */
    private static File block() {
        return new File(FileHelper.getInsidePath(InsidePaths.insideDir));
    }

    private static long stored() {
        File file = new File(block(), DataFunManager.DB_NAME);
        if (!file.exists()) {
            return 0;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(db, DataFunBean.class.getAnnotation(TableName.class).value());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static class Recorder implements DataFunCallback {
        int retries, fails, successes, unblockAfter = -1;
        List<DataFunBean> batch = new ArrayList<>();

        public void onStart() {
        }

        public void onSuccess(DataFunBean bean) {
            successes++;
        }

        public void onRetry(RetryInsertTask task) {
            if (++retries == unblockAfter) {
                block().delete();
            }
            task.run();
        }

        public void onBatchSuccess(List<DataFunBean> successList) {
            batch = successList;
        }

        public void onDelete(DataFunBean bean) {
        }

        public void onUpdate(DataFunBean bean) {
        }

        public void onFail(DataFunBean bean) {
            fails++;
        }
    }
}
