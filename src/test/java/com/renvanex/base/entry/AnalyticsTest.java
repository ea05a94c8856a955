package com.renvanex.base.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.renvanex.base.BFAnalyticsEvent;
import com.renvanex.base.BaseSdk;
import com.renvanex.base.FrequentEvent;
import com.renvanex.base.Information;
import com.renvanex.base.StandardEvent;
import com.renvanex.base.action.GetBlackListAction;
import com.renvanex.base.action.GetServerAddrAction;
import com.renvanex.base.support.ActivityInfo;
import com.renvanex.base.support.CollectDatabase;
import com.renvanex.base.support.CollectInfoManager;
import com.renvanex.base.support.DataPackSet;
import com.renvanex.base.support.DataPacker;
import com.renvanex.base.support.DataPackable;
import com.renvanex.base.support.EventInfo;
import com.renvanex.base.support.ExceptionInfo;
import com.renvanex.base.support.SessionInfo;
import com.renvanex.base.util.UrlManagerUtils;
import com.renvanex.fenleren.utilslib.device.DeviceInfo;

import org.json.JSONArray;
import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.value.Value;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.StandInServer;

/** The analytics SDK called as a game calls it, against the stand-in analytics server. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private StandInServer server;
    private Application app;
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = Robolectric.buildActivity(AppActivity.class).create().get().getApplication();
        // the app starts the SDK with its own settings (BF_APPID); once that start has reached the server,
        // each test starts the SDK anew on a quiet server
        waitFor(() -> requested("/bfqp/blacklist") && uploadedEvents().contains("53")
                && !uploaded(DataPackSet.DATA_TYPE_DEVICE_DETAIL).isEmpty());
        CollectInfoManager.release();
        Field cache = CollectInfoManager.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((List<?>) cache.get(null)).clear(); // pages that an earlier test's activities left unstored
        server.analytics.requests.clear();
        server.analytics.packs.clear();
        app.getSharedPreferences("inaccuracy_cfg", 0).edit().clear().commit(); // each test's start is a first launch
        GetServerAddrAction.setSdkDisable(false);
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Robolectric gives each test a new application; the crash handler singleton keeps the first
        Field instance = CrashHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        CollectInfoManager.release();
        GetServerAddrAction.setSdkDisable(false);
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        server.stop();
    }

    @Test
    public void initFetchesBlacklistAndPostsDeviceDetail() throws Exception {
        assertTrue(BaseSdk.init(app, "1001", null, "7"));

        waitFor(() -> !uploaded(DataPackSet.DATA_TYPE_DEVICE_DETAIL).isEmpty());
        assertTrue(requested("/bfqp/blacklist?appid=7_1001&channel=huawei&signature="));
        assertTrue(requested("/bfrd/uris?appId=1001&groupId=7&osType=android"));
        JSONArray pack = packs().get(packs().size() - 1);
        assertEquals(DeviceInfo.getInstance().getDeviceId(), pack.getString(0));
        assertEquals("1001", pack.getString(1));
    }

    @Test
    public void initWithoutAppIdDisablesTheSdk() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("BF_APPID"); // an app without BF_APPID
        assertFalse(BaseSdk.init(app, "", null, null));
        assertTrue(GetServerAddrAction.isSdkDisabled());
        BaseSdk.onEvent(app, "99", "custom", new HashMap<>());
        Thread.sleep(300);
        assertTrue(server.analytics.requests.isEmpty());
    }

    @Test
    public void killSwitchStopsRecording() throws Exception {
        server.analytics.disabled = true;
        BaseSdk.init(app, "1001", null, "7");
        waitFor(GetServerAddrAction::isSdkDisabled);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseSdk.onResume(activity);
        StandardEvent.purchase(app, new StandardEvent.PurchaseInfo());
        Thread.sleep(1000);
        assertTrue(rows(CollectDatabase.TYPE_ACTIVITY).isEmpty());
        assertTrue(rows(CollectDatabase.TYPE_EVENT).isEmpty());
    }

    @Test
    public void pagesAndEventsAreStoredInTheirSession() throws Exception {
        server.analytics.result = 1; // uploads fail: rows stay
        BaseSdk.init(app, "1001", null, "7");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseSdk.onResume(activity);
        waitFor(() -> rows(CollectDatabase.TYPE_ACTIVITY).size() == 1);
        StandardEvent.purchase(app, new StandardEvent.PurchaseInfo());
        BFAnalyticsEvent.onLogin(app, new BFAnalyticsEvent.LoginInfo());
        FrequentEvent.setRate(1f);
        FrequentEvent.onEvent(app, "70", "click", null);
        FrequentEvent.onEvent(app, "70", "click", null);
        FrequentEvent.flushEvents(app);
        Thread.sleep(20); // the page lasts a while
        BaseSdk.onPause(activity);

        waitFor(() -> events().keySet().containsAll(List.of("14", "4", "70")));
        Map<String, EventInfo> events = events();
        assertEquals("rmbRecharge", events.get("14").ext);
        assertEquals(1L, events.get("4").map.get("isUserNew")); // first launch, through StandardEvent's base info
        assertEquals("2", events.get("70").map.get("value"));
        ActivityInfo page = (ActivityInfo) rows(CollectDatabase.TYPE_ACTIVITY).get(0);
        assertEquals(activity.getLocalClassName(), page.name);
        assertTrue(page.duration > 0);
        Set<String> sessions = new HashSet<>();
        for (DataPackable row : rows(CollectDatabase.TYPE_SESSION)) {
            sessions.add(((SessionInfo) row).sessionId);
        }
        assertEquals(Collections.singleton(page.sessionId), sessions);
        assertEquals(page.sessionId, events.get("14").sessionId);
    }

    @Test
    public void uploadDeletesRowsOnlyAfterResultZero() throws Exception {
        server.analytics.result = 1;
        BaseSdk.init(app, "1001", null, "7");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseSdk.onResume(activity);
        StandardEvent.login(app, StandardEvent.LoginInfo.start());
        waitFor(() -> uploadedEvents().contains("4"));
        Thread.sleep(300);
        assertTrue(events().containsKey("4"));

        server.analytics.result = 0;
        StandardEvent.purchase(app, new StandardEvent.PurchaseInfo());
        waitFor(() -> rows(CollectDatabase.TYPE_EVENT).isEmpty() && uploadedEvents().contains("14"));
        JSONArray session = uploaded(DataPackSet.DATA_TYPE_SESSION).get(uploaded(DataPackSet.DATA_TYPE_SESSION).size() - 1);
        assertEquals(activity.getLocalClassName(), session.getJSONArray(4).getJSONArray(0).getString(0));
        assertTrue(uploadedEvents().containsAll(List.of("4", "14")));
        assertTrue(rows(CollectDatabase.TYPE_ACTIVITY).isEmpty());
    }

    @Test
    public void launchIsReportedAtInit() throws Exception {
        BaseSdk.init(app, "1001", null, "7");
        waitFor(() -> uploadedEvents().contains("53"));
        for (JSONArray session : uploaded(DataPackSet.DATA_TYPE_SESSION)) {
            JSONArray launch = session.getJSONArray(5).getJSONArray(0);
            assertEquals("launch", launch.getString(1));
            assertEquals(1, launch.getJSONObject(4).getInt("isUserNew"));
        }
        Thread.sleep(300);
        assertTrue(rows(CollectDatabase.TYPE_EVENT).isEmpty());
    }

    @Test
    public void crashIsStoredAndUploadedAtNextInit() throws Exception {
        BaseSdk.init(app, "1001", null, "7");
        waitFor(() -> !uploaded(DataPackSet.DATA_TYPE_DEVICE_DETAIL).isEmpty());
        Thread.sleep(300);
        Method handle = CrashHandler.class.getDeclaredMethod("handleException", Throwable.class);
        handle.setAccessible(true);
        handle.invoke(CrashHandler.getInstance(app), new IllegalStateException("boom"));
        ExceptionInfo crash = (ExceptionInfo) rows(CollectDatabase.TYPE_EXCEPTION).get(0);
        assertTrue(new String(crash.message, "UTF-8").contains("IllegalStateException: boom"));
        assertTrue(uploaded(DataPackSet.DATA_TYPE_EXCEPTION).isEmpty());

        BaseSdk.init(app, "1001", null, "7");
        waitFor(() -> !uploaded(DataPackSet.DATA_TYPE_EXCEPTION).isEmpty());
        assertTrue(uploaded(DataPackSet.DATA_TYPE_EXCEPTION).get(0).getString(3).contains("boom"));
        waitFor(() -> rows(CollectDatabase.TYPE_EXCEPTION).isEmpty());
    }

    @Test
    public void deviceIdAndInformation() {
        BaseSdkEntry entry = new BaseSdkEntry();
        String[] received = new String[1];
        entry.getDeviceId(app, id -> received[0] = id);
        assertEquals(DeviceInfo.getInstance().getDeviceId(), received[0]);
        assertFalse(received[0].isEmpty());

        Information info = entry.getInformation(app);
        assertEquals(received[0], info.get("deviceId"));
        assertEquals("android", info.get("deviceOS"));
        assertEquals("991.7.25", info.get("appVersionName"));
        assertEquals("90725", info.get("appVersionCode"));
    }

    @Test
    public void sessionsGoWithTheConfiguredIdsOnceTheDeviceIdArrives() throws Exception {
        BaseSdkEntry entry = new BaseSdkEntry();
        entry.init(app, "1001", null, "7");
        entry.deviceInfo.mid = null; // the device id is not there yet when the timer first fires
        entry.getInformation(app);
        entry.onEvent(app, "99", "custom", new HashMap<>());
        waitFor(() -> uploadedEvents().contains("99"));
        for (JSONArray pack : packs()) {
            if (pack.toString().contains("\"custom\"")) {
                assertEquals(DeviceInfo.getInstance().getDeviceId(), pack.getString(0));
                assertEquals("1001", pack.getString(1));
                assertEquals("7", pack.getJSONArray(2).getString(1));
            }
        }
    }

    @Test
    public void packSizesAreTheBytesWritten() throws Exception {
        SessionInfo session = new SessionInfo(); // 20 events, its pages not loaded
        session.events = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            EventInfo event = new EventInfo();
            event.eId = "99";
            session.events.add(event);
        }
        DataPackSet set = new DataPackSet(new AppContext(app), new com.renvanex.base.support.DeviceInfo(app));
        set.addPack(DataPackSet.DATA_TYPE_SESSION, session);
        int size = set.getPackSize();
        assertEquals(set.toBytes().length, size);
        Long[][] apps = new Long[20][];
        Arrays.fill(apps, new Long[0]);
        assertEquals(3 + 20, DataPacker.getPackSize(apps)); // array16 header, 20 empty arrays
    }

    @Test
    public void singaporeLocaleChoosesTheReportHost() {
        UrlManagerUtils urls = UrlManagerUtils.getInstance();
        urls.setServerLocale(new Locale("en", "SG"));
        try {
            assertEquals("http://203.0.113.100/v2/client", urls.getUrlReportData());
        } finally {
            urls.setServerLocale(Locale.CHINA);
        }
    }

    @Test
    public void blacklistedEventsAndBlackMapsAreDropped() throws Exception {
        server.analytics.result = 1;
        server.analytics.eventids = "[\"14\"]";
        server.analytics.details = "[{\"eventid\":\"6\",\"isWhite\":false,\"kvs\":{\"userType\":[\"quickReg\"]}}]";
        BaseSdk.init(app, "1001", null, "7");
        waitFor(() -> GetBlackListAction.getBlackWhiteList(app, "1001", "7") != null);

        StandardEvent.purchase(app, new StandardEvent.PurchaseInfo());
        StandardEvent.sharedUserInfo().userType = "quickReg";
        StandardEvent.register(app);
        StandardEvent.sharedUserInfo().userType = "normal";
        StandardEvent.register(app);
        StandardEvent.setCustomEventForValue(app, "99", "custom", "1", null);
        waitFor(() -> events().containsKey("99"));
        Thread.sleep(300);
        Map<String, EventInfo> events = events();
        assertFalse(events.containsKey("14"));
        assertEquals("normal", events.get("6").map.get("userType"));
    }

    @Test
    public void sessionLongerThanThirtySecondsEndsAtNextResume() throws Exception {
        server.analytics.result = 1;
        BaseSdkEntry entry = new BaseSdkEntry();
        entry.init(app, "1001", null, "7");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        entry.onResume(activity);
        String first = entry.sessionInfo.sessionId;
        waitFor(() -> rows(CollectDatabase.TYPE_ACTIVITY).size() == 1);
        entry.onPause(activity);
        entry.onResume(activity);
        assertEquals(first, entry.sessionInfo.sessionId);
        waitFor(() -> rows(CollectDatabase.TYPE_ACTIVITY).size() == 2 && rows(CollectDatabase.TYPE_SESSION).size() == 2);

        entry.sessionInfo.startTime -= 31000; // the session began 31 seconds ago
        entry.onPause(activity);
        entry.onResume(activity);
        assertNotEquals(first, entry.sessionInfo.sessionId);
        assertTrue(entry.sessionInfo.interval >= 31000);
        waitFor(() -> {
            for (DataPackable row : rows(CollectDatabase.TYPE_SESSION)) {
                if (((SessionInfo) row).sessionId.equals(first) && ((SessionInfo) row).duration >= 31) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void uploadStopsAtTheBatchLimit() throws Exception {
        CollectDatabase db = new CollectDatabase(app);
        for (int i = 0; i < 40; i++) {
            SessionInfo session = new SessionInfo();
            session.sessionId = "session-" + i;
            session.startTime = System.currentTimeMillis();
            db.insert(session);
            EventInfo event = new EventInfo();
            event.eId = "99";
            event.ext = "batch";
            event.sessionId = session.sessionId;
            event.map = new HashMap<>(Map.of("text", "x".repeat(1000)));
            db.insert(event);
        }
        BaseSdk.init(app, "1001", null, "7");
        waitFor(() -> uploadedEvents().contains("99"));

        Value sent = null;
        for (Value pack : new ArrayList<>(server.analytics.packs)) {
            if (pack.toJson().contains("\"batch\"")) {
                sent = pack;
            }
        }
        MessageBufferPacker repack = MessagePack.newDefaultBufferPacker();
        repack.packValue(sent);
        int size = repack.toByteArray().length;
        int count = sent.asArrayValue().get(4).asArrayValue().size();
        assertTrue("upload of " + size + " bytes", size <= CollectInfoManager.DATA_POST_LIMTT_SIZE);
        assertTrue(count + " sessions in " + size + " bytes", count > 1 && count < 40);
        waitFor(() -> rows(CollectDatabase.TYPE_EVENT).size() == 40 - count);

        // the estimate that fills a batch covers all that a pack set writes
        DataPackSet set = CollectInfoManager.getSessionPackSet(new AppContext(app), new com.renvanex.base.support.DeviceInfo(app));
        int estimate = set.getPackSize() + 3;
        for (DataPackSet.DataPack pack : set.getPacks()) {
            estimate += pack.getPackSize();
        }
        assertTrue("estimate " + estimate, estimate >= set.toBytes().length);
    }

    private List<DataPackable> rows(int table) {
        List<DataPackable> rows = new CollectDatabase(app).select(table, "");
        return rows == null ? Collections.emptyList() : rows;
    }

    private Map<String, EventInfo> events() {
        Map<String, EventInfo> events = new HashMap<>();
        for (DataPackable row : rows(CollectDatabase.TYPE_EVENT)) {
            events.put(((EventInfo) row).eId, (EventInfo) row);
        }
        return events;
    }

    private boolean requested(String prefix) {
        for (String request : new ArrayList<>(server.analytics.requests)) {
            if (request.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private List<JSONArray> packs() throws Exception {
        List<JSONArray> packs = new ArrayList<>();
        for (Value pack : new ArrayList<>(server.analytics.packs)) {
            packs.add(new JSONArray(pack.toJson()));
        }
        return packs;
    }

    /** The data of each uploaded pack of the type: [[type, data], ...] is the fifth item of a pack set. */
    private List<JSONArray> uploaded(int type) throws Exception {
        List<JSONArray> data = new ArrayList<>();
        for (JSONArray pack : packs()) {
            JSONArray list = pack.getJSONArray(4);
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONArray(i).getInt(0) == type) {
                    data.add(list.getJSONArray(i).getJSONArray(1));
                }
            }
        }
        return data;
    }

    private List<String> uploadedEvents() throws Exception {
        List<String> ids = new ArrayList<>();
        for (JSONArray session : uploaded(DataPackSet.DATA_TYPE_SESSION)) {
            for (int i = 0; i < session.getJSONArray(5).length(); i++) {
                ids.add(session.getJSONArray(5).getJSONArray(i).getString(0));
            }
        }
        return ids;
    }

    private interface Condition {
        boolean met() throws Exception;
    }

    private static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
