package com.renvanex.sdk.update.apkpath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.Signature;

import com.renvanex.libuniverse.appUpdate.apkpath.TestApk;
import com.renvanex.sdk.update.utils.UpdateConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Patch and signature check: the new APK is made from the installed one and must carry its signature. */
@RunWith(RobolectricTestRunner.class)
public class ApkUtilsTest {

    @Test
    public void patchedApkMustCarryTheInstalledAppsSignature() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File installed = TestApk.build("installed", "old", true);
        File signed = TestApk.build("signed", "new", true);
        File unsigned = TestApk.build("unsigned", "new", false);
        File patch = new File(context.getCacheDir(), "update.patch");
        String newApk = ApkUtils.getApkPath(context);
        TestApk.install(context, installed, TestApk.testSignature());

        Files.write(patch.toPath(), TestApk.diff(installed, signed));
        assertEquals(UpdateConstants.WHAT_APKPATH_SUCCESS, ApkUtils.apkpath(context, newApk, patch.getPath()));
        assertArrayEquals(Files.readAllBytes(signed.toPath()), Files.readAllBytes(new File(newApk).toPath()));

        Files.write(patch.toPath(), TestApk.diff(installed, unsigned));
        assertEquals(UpdateConstants.WHAT_APKPATH_FAIL_SING, ApkUtils.apkpath(context, newApk, patch.getPath()));

        Files.write(patch.toPath(), TestApk.diff(installed, signed));
        TestApk.install(context, installed, new Signature("0102030405"));
        assertEquals(UpdateConstants.WHAT_APKPATH_FAIL_SING, ApkUtils.apkpath(context, newApk, patch.getPath()));

        Files.write(patch.toPath(), "not a patch".getBytes());
        assertEquals(UpdateConstants.WHAT_APKPATH_FAIL_ERROR, ApkUtils.apkpath(context, newApk, patch.getPath()));
    }
}
