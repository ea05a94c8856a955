package com.renvanex.libuniverse.appUpdate.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvanex.libuniverse.appUpdate.apkpath.ApkUtils;
import com.renvanex.libuniverse.appUpdate.apkpath.TestApk;
import com.renvanex.libuniverse.appUpdate.service.ActionReceiverService;
import com.renvanex.libuniverse.appUpdate.service.UpdateService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** libuniverse update: mirrors, patch, signature, install, reports; the update services. */
@RunWith(RobolectricTestRunner.class)
public class UniverseUpdateTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> statuses = new CopyOnWriteArrayList<>();
    private DownloadActivity download;
    private File installed;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        installed = TestApk.build("installed", "old", true);
        TestApk.install(app, installed, TestApk.testSignature());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private JSONObject update(byte[] patch) throws Exception {
        return update(patch, patch,
                "https://mirror-a.example/missing/991.7.26.patch", "https://update-cdn.example/patch/991.7.26.patch");
    }

    /** Downloads the patch from the mirrors as the caller would, the server's patch changed once probed; gives the posted report. */
    private JSONObject update(byte[] probed, byte[] patch, String... mirrors) throws Exception {
        server.update.patch = probed;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == UpdateConstants.DOWNLOADACTIVITY_CREATE) {
                    server.update.patch = patch;
                    download.download();
                }
            }
        };
        download = new DownloadActivity(activity, new ArrayList<>(Arrays.asList(mirrors)),
                "991.7.26", activity.getFilesDir(), handler, new UpdateListener() {
                    @Override
                    public void onPatchApkStatus(String version, int status) {
                        statuses.add(version + " " + status);
                    }

                    @Override
                    public void onButtonClick(int type) {
                    }
                }, System.currentTimeMillis(), 5);
        await(() -> !server.update.reports.isEmpty());
        return new JSONObject(server.update.reports.get(0));
    }

    @Test
    public void patchFromTheSecondMirrorIsInstalledAndReported() throws Exception {
        File signed = TestApk.build("signed", "new", true);
        JSONObject report = update(TestApk.diff(installed, signed));
        assertEquals(1, report.getInt("status"));
        assertEquals(0, report.getInt("err_code"));
        assertEquals(32, report.getString("sign").length());
        assertEquals("[991.7.26 1]", statuses.toString());
        String apk = ApkUtils.getApkPath(app);
        assertArrayEquals(Files.readAllBytes(signed.toPath()), Files.readAllBytes(new File(apk).toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(new File(apk)), install.getData());
    }

    @Test
    public void failingPatchIsReported() throws Exception {
        JSONObject report = update("not a patch".getBytes());
        assertEquals(0, report.getInt("status"));
        assertEquals(UpdateConstants.ERROR_ON_PATCh, report.getInt("err_code"));
        assertEquals("status = -2", report.getString("err_msg"));
        assertEquals("[991.7.26 -2]", statuses.toString());
    }

    @Test
    public void downloadFailureOnAllMirrorsIsReportedAndEndsTheProgress() throws Exception {
        JSONObject report = update(null);
        assertEquals(UpdateConstants.ERROR_ON_DOWNLOAD, report.getInt("err_code"));
        await(() -> statuses.contains("991.7.26 -3"));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals(!(dialog instanceof ProgressDialog), dialog.isShowing());
        }
    }

    @Test
    public void downloadStoppedByAMirrorThatIsNotHttpIsReportedAndEndsTheProgress() throws Exception {
        JSONObject report = update(new byte[1], null,
                "https://update-cdn.example/patch/991.7.26.patch", "file:///991.7.26.patch");
        assertEquals(UpdateConstants.ERROR_ON_DOWNLOAD, report.getInt("err_code"));
        await(() -> statuses.contains("991.7.26 -3"));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals(!(dialog instanceof ProgressDialog), dialog.isShowing());
        }
    }

    @Test
    public void reportSignIsMd5OfSortedNonEmptyFieldsAndSecret() throws Exception {
        Repoter.getInstance().report(0, UpdateConstants.ERROR_ON_DOWNLOAD, "", 3, 2, 1);
        JSONObject report = new JSONObject(server.update.reports.get(0));
        assertEquals("{\"total\":3,\"api\":2,\"cdn\":1,\"manifest\":0}", report.getString("cost_time"));
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = report.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder signed = new StringBuilder();
        for (String key : keys) {
            if (!key.equals("sign") && !report.getString(key).isEmpty()) {
                signed.append(key).append('=').append(report.getString(key)).append('&');
            }
        }
        assertTrue(signed.toString().contains("channel=huawei&cost_time="));
        assertTrue(signed.toString().contains("err_code=5&hardware="));
        assertEquals(Repoter.md5(signed + "YOUR_SIGN_SECRET"), report.getString("sign"));
    }

    @Test
    public void actionReceiverServiceStartsUpdateServiceWithTheStoredCheckUrl() throws Exception {
        String checkUrl = "https://update.example/needApkDiffUpdate?areaid=1&gameid=1&channel=1&version=991.7.25&env=release";
        app.getSharedPreferences("checkURLInfo", Context.MODE_PRIVATE).edit().putString("991.7.25", checkUrl).commit();
        Robolectric.buildService(ActionReceiverService.class).create().startCommand(0, 1);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, UpdateService.class), started.getComponent());
        assertEquals(checkUrl, started.getStringExtra("checkURL"));

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(checkUrl, shadowOf(app).getNextStartedService().getStringExtra("checkURL"));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(600 * 1000L, alarm.getIntervalMs());
        assertEquals(new ComponentName(app, ActionReceiverService.class), shadowOf(alarm.operation).getSavedIntent().getComponent());

        server.update.type = UpdateConstants.WHAT_COMPULSORY_RENEWAL;
        server.update.version = "991.7.26";
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UpdateConstants.DEFINE_CHECK_UPADTE_DELY_TIME));
        await(() -> app.getSharedPreferences("UpdateType", Context.MODE_PRIVATE).getInt("991.7.25", -1) == 1);
        assertEquals("areaid=1&gameid=1&channel=1&version=991.7.25&env=release", server.update.checks.get(0));
    }
}
