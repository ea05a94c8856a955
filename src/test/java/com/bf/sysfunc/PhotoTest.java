package com.bf.sysfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** Photos: pick or take, crop, round corners, file written, result to the engine. */
public class PhotoTest extends AppTest {
    ShadowActivity shadow;

    @Before
    public void mountSdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadow = shadowOf(activity);
    }

    void reply(String action, Intent data) {
        IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    void cropTo(int size) {
        Bitmap picked = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        reply("com.android.camera.action.CROP", new Intent().putExtra("data", picked)
                .putExtra("outputX", size).putExtra("outputY", size));
    }

    @Test
    public void albumPhotoCroppedToRoundCornerPng() throws Exception {
        SysFunc.PhotoImage(1, 64, 64, 16f);
        reply(Intent.ACTION_PICK, new Intent().setData(Uri.parse("content://media/external/images/media/5")));
        cropTo(64);
        String line = engine().get(0);
        assertTrue(line, line.startsWith("PhotoImageReturn(1, " + activity.getFilesDir() + "/HotUpdateCacheDir/"));
        byte[] file = Files.readAllBytes(Paths.get(line.substring(20, line.length() - 1)));
        Bitmap png = BitmapFactory.decodeByteArray(file, 0, file.length);
        assertEquals(64, png.getWidth());
        assertEquals(Color.RED, png.getPixel(32, 32));
        assertEquals(0, Color.alpha(png.getPixel(0, 0)));
    }

    @Test
    public void cameraPhotoAndAlbumPath() throws Exception {
        SysFunc.PhotoImage(2, 32, 32, 4f);
        reply(MediaStore.ACTION_IMAGE_CAPTURE, null);
        cropTo(32);
        assertTrue(engine().get(0).startsWith("PhotoImageReturn(1, "));

        SysFunc.getImageFromPhotoAblum(2);
        reply(MediaStore.ACTION_IMAGE_CAPTURE, null);
        Uri picked = Uri.parse("content://com.example.gallery/images/9");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][] { { "/sdcard/DCIM/a.jpg" } });
        shadowOf(activity.getContentResolver()).setCursor(picked, cursor);
        SysFunc.getImageFromPhotoAblum(1);
        reply(Intent.ACTION_PICK, new Intent().setData(picked));
        assertEquals(Arrays.asList("getImageFromPhotoAblumCallBack(1, /sdcard/renvanex/tmp.png)",
                "getImageFromPhotoAblumCallBack(1, /sdcard/DCIM/a.jpg)"), engine().subList(1, 3));
    }

    @Test
    public void noPictureOrNoSdCardIsReported() throws Exception {
        SysFunc.PhotoImage(1, 64, 64, 8f);
        reply(Intent.ACTION_PICK, null);
        SysFunc.PhotoImage(1, 64, 64, 8f);
        reply(Intent.ACTION_PICK, new Intent().setData(Uri.parse("content://media/external/images/media/5")));
        reply("com.android.camera.action.CROP", new Intent().putExtra("outputX", 64)); // extras, no bitmap
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        SysFunc.PhotoImage(1, 64, 64, 8f);
        assertEquals(Arrays.asList("PhotoImageReturn(0, 您没有选择图片！)", "PhotoImageReturn(0, 您没有选择图片！)",
                "PhotoImageReturn(0, SD Card不可用)"), engine());
    }

    @Test
    public void cameraCancelIsReportedAndResultDataIsACapture() throws Exception {
        SysFunc.PhotoImage(2, 32, 32, 4f);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        SysFunc.getImageFromPhotoAblum(2);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        SysFunc.PhotoImage(2, 32, 32, 4f);
        reply(MediaStore.ACTION_IMAGE_CAPTURE, new Intent()); // a camera app that returns result data
        cropTo(32);
        assertEquals(Arrays.asList("PhotoImageReturn(0, 您取消了拍照！)", "getImageFromPhotoAblumCallBack(0, 您取消了拍照！)"),
                engine().subList(0, 2));
        assertTrue(engine().get(2).startsWith("PhotoImageReturn(1, "));
    }

    @Test
    public void imageSavedToAlbum() throws Exception {
        File image = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SysFunc.savaImageToPhotoAblum(image.getPath(), 0);
        assertFalse(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());

        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        SysFunc.savaImageToPhotoAblum("http://127.0.0.1:" + closed.getLocalPort() + "/a.png", 64); // download fails
        assertEquals(1, shadowOf(activity.getApplication()).getBroadcastIntents().size());
    }
}
