package com.bf.sysfunc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvanex.base.support.CollectInfoManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

/** Launches AppActivity as Android does; reads what the engine stand-in received (ENGINE_LOG). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final Path ENGINE_LOG = Paths.get(System.getenv("ENGINE_LOG"));
    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void launch() throws IOException {
        Files.write(ENGINE_LOG, new byte[0]);
        CollectInfoManager.release(); // Robolectric gives each test a new application; the analytics store keeps the first
        controller = Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
    }

    static AppActivity launch(Intent intent) {
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    /** runs what is due on the main thread */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** runs the main thread for one engine frame */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static List<String> engine() throws IOException {
        return Files.readAllLines(ENGINE_LOG);
    }
}
