package com.renvanex.libuniverse.appUpdate.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import standin.StandInServer;

/** Resume rules of the patch downloader. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    private static final String URL = "https://update-cdn.example/patch/9.9.9.patch";
    private static StandInServer server;

    private final byte[] data = new byte[20000];
    private final Context context = RuntimeEnvironment.getApplication();
    private File saved;
    private int progress;
    private String error;
    private boolean success;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        new Random(1).nextBytes(data);
        server.update.patch = data;
        server.update.ranges.clear();
        saved = new File(context.getCacheDir(), "9.9.9.patch");
    }

    private FileDownloader downloader() {
        return new FileDownloader(context, URL, context.getCacheDir(), new DownloadListener() {
            @Override
            public void onProgress(int size, int total) {
                progress = size;
            }

            @Override
            public void onSuccess() {
                success = true;
            }

            @Override
            public void onError(int errCode, String msg) {
                error = errCode + " " + msg;
            }
        });
    }

    @Test
    public void resumesFromWhatIsSaved() throws Exception {
        Files.write(saved.toPath(), Arrays.copyOf(data, 5000));
        FileDownloader loader = downloader();
        assertEquals(5000, loader.getDownLoadSize());
        assertEquals(20000, loader.getFileSize());
        loader.startDownload();
        assertNull(error);
        assertEquals(true, success);
        assertEquals(20000, progress);
        assertEquals("bytes=5000-", server.update.ranges.get(server.update.ranges.size() - 1));
        assertArrayEquals(data, Files.readAllBytes(loader.getSaveFile().toPath()));
    }

    @Test
    public void startsOverWhenTheServerIgnoresRangeOrTheSavedFileIsLarger() throws Exception {
        server.update.acceptRanges = false;
        try {
            Files.write(saved.toPath(), Arrays.copyOf(data, 5000));
            downloader().startDownload();
            assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
        } finally {
            server.update.acceptRanges = true;
        }

        Files.write(saved.toPath(), new byte[30000]);
        FileDownloader loader = downloader();
        assertEquals(0, loader.getDownLoadSize());
        loader.startDownload();
        assertEquals("", server.update.ranges.get(server.update.ranges.size() - 1));
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
        assertNull(error);
    }
}
