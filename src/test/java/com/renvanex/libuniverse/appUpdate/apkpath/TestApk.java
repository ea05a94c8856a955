package com.renvanex.libuniverse.appUpdate.apkpath;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.android.apksig.ApkSigner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import io.sigpipe.jbsdiff.Diff;

/**
 * Small APKs for the update tests: the app's binary manifest (from aapt's resource APK) and one
 * asset, signed (v1 + v2) with a test key that keytool makes once per build, or left unsigned.
 */
public class TestApk {
    private static final File DIR = new File("target/test-apk");
    private static final char[] PASS = "testpass".toCharArray();

    public static X509Certificate cert;
    private static PrivateKey key;

    /** Writes an APK whose asset holds the content; signed with the test key or not. */
    public static File build(String name, String content, boolean signed) throws Exception {
        File unsigned = new File(DIR, name + ".unsigned.apk");
        DIR.mkdirs();
        try (ZipFile res = new ZipFile("target/aapt/resources.ap_");
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(unsigned))) {
            out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            out.write(res.getInputStream(res.getEntry("AndroidManifest.xml")).readAllBytes());
            out.putNextEntry(new ZipEntry("assets/content.txt"));
            out.write(content.getBytes("UTF-8"));
        }
        if (!signed) {
            return unsigned;
        }
        loadKey();
        File apk = new File(DIR, name + ".apk");
        new ApkSigner.Builder(Collections.singletonList(new ApkSigner.SignerConfig.Builder("test", key,
                Collections.singletonList(cert)).build())).setInputApk(unsigned).setOutputApk(apk).build().sign();
        return apk;
    }

    /** A bsdiff (BSDIFF40) patch from one file to the other. */
    public static byte[] diff(File from, File to) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Diff.diff(Files.readAllBytes(from.toPath()), Files.readAllBytes(to.toPath()), out);
        return out.toByteArray();
    }

    /** Makes the apk the installed app's source, with the given signature, as the package manager tells them. */
    public static void install(Context context, File apk, Signature signature) {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.applicationInfo.sourceDir = apk.getPath();
        info.signatures = new Signature[]{signature};
    }

    public static Signature testSignature() throws Exception {
        loadKey();
        return new Signature(cert.getEncoded());
    }

    private static synchronized void loadKey() throws Exception {
        if (key != null) {
            return;
        }
        File store = new File(DIR, "test.p12");
        if (!store.exists()) {
            DIR.mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", store.getPath(), "-storepass", "testpass", "-alias", "test", "-keyalg", "EC",
                    "-dname", "CN=test", "-validity", "10000").redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASS);
        }
        key = (PrivateKey) keyStore.getKey("test", PASS);
        cert = (X509Certificate) keyStore.getCertificate("test");
    }
}
