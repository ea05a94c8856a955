package com.renvanex.fenleren.gxb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.renvanex.fenleren.FenleRen;
import com.renvanex.libuniverse.appUpdate.apkpath.TestApk;

import org.cocos2dx.cpp.GameActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** gxb update from FenleRen.callFunction in AppActivity: check, prompt, patch download, patch, signature, install. */
@RunWith(RobolectricTestRunner.class)
public class GxbUpdateTest {
    private static final String FAIL = "904 gxb_init_update;initUpdate";
    private StandInServer server;
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    private List<String> results;
    private File installed;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        results = activity.results;
        installed = TestApk.build("installed", "old", true);
        TestApk.install(activity, installed, TestApk.testSignature());
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        FenleRen.callFunction("gxb_init_update");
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

    /** Asks for a check with an update waiting, answers the prompt with the button. */
    private void update(int button) throws InterruptedException {
        server.update.version = "991.7.26";
        FenleRen.callFunction("gxb_check_update");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ProgressDialog progressDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                return (ProgressDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void timedCheckWithNoUpdateThenCancel() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> server.update.checks.size() == 1);
        String query = "areaid=1&gameid=1&channel=1&version=991.7.25&env=release";
        assertEquals(query, server.update.checks.get(0));
        assertTrue(activity.getSharedPreferences("checkURLInfo", Context.MODE_PRIVATE).getString("991.7.25", "").endsWith(query));
        await(() -> activity.getSharedPreferences("UpdateType", Context.MODE_PRIVATE).contains("991.7.25"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        update(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[902 gxb_init_update;initUpdate]", results.toString());
        assertNull(progressDialog());
    }

    @Test
    public void updateDownloadedPatchedCheckedAndInstalled() throws Exception {
        File signed = TestApk.build("signed", "new", true);
        server.update.patch = TestApk.diff(installed, signed);
        update(DialogInterface.BUTTON_POSITIVE);
        await(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);

        assertEquals(100, progressDialog().getProgress());
        File apk = new File(activity.getFilesDir(), "com.bf.TTShuangKou.huawei.apk");
        assertArrayEquals(Files.readAllBytes(signed.toPath()), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals(Uri.parse("content://com.bf.TTShuangKou.huawei.fileprovider/files/" + apk.getName()), install.getData());
        assertTrue(results.toString(), results.contains("903 {\"GXB_KEY_URL\":\"991.7.26\"}"));
    }

    @Test
    public void badPatchFails() throws Exception {
        server.update.patch = "not a patch".getBytes();
        update(DialogInterface.BUTTON_POSITIVE);
        await(() -> results.contains(FAIL));
        assertNull(shadowOf(activity.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void downloadFailureIsReported() throws Exception {
        update(DialogInterface.BUTTON_POSITIVE);
        await(() -> results.contains(FAIL));
        assertFalse(progressDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void patchUrlWithoutAFileNameFails() throws Exception {
        server.update.url = "https://update-cdn.example/";
        update(DialogInterface.BUTTON_POSITIVE);
        await(() -> results.contains(FAIL));
        assertNull(progressDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void checkAnsweredOnceTheActivityIsDestroyedShowsNoPrompt() throws Exception {
        server.update.version = "991.7.26";
        server.update.held = new CountDownLatch(1);
        FenleRen.callFunction("gxb_check_update");
        await(() -> !server.update.checks.isEmpty());
        Thread check = null; // the check's thread, waiting for the held answer
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            check = Arrays.toString(thread.getValue()).contains("UpdateUtils") ? thread.getKey() : check;
        }
        controller.pause().stop().destroy();
        server.update.held.countDown();
        check.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
