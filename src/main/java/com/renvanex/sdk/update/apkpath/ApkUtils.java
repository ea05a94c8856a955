/*
 * Supports an app updating itself from an APK file. It runs PatchUtils.patch against the installed
 * APK and accepts the result only when the file at newApk has the same signing certificate as the
 * installed app. It decides whether a downloaded APK in the app's files directory is a newer build
 * of this app, and it launches the system installer. apkpath relies on getSourceApkPath and
 * SignUtils, while getDownLoadApkPath relies on getApkPath, getApkVersion and getApkPackageName.
 * installApk picks an install route by SDK level and may only open the unknown-sources settings
 * screen, in which case nothing is installed on that call.
 */
package com.renvanex.sdk.update.apkpath;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.renvanex.libuniverse.appUpdate.apkpath.PatchUtils;

import java.io.File;
import java.lang.reflect.Method;

public class ApkUtils {

    /**
     * Returns false when getPackageInfo throws for any reason, not only for a missing package; the
     * returned info itself is discarded.
     */
    public static boolean isInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        boolean installed = true;
        try {
            manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            installed = false;
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * Returns the path of the installed APK file for the package (ApplicationInfo.sourceDir), or
     * null for an empty name or an unknown package.
     */
    public static String getSourceApkPath(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            return applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void installApk(Context context, String apkPath) {
        try {
            File file = new File(apkPath);
            // Makes the file readable by all users (ownerOnly is false) so another process can
            // open it from private app storage; a failure here is only logged and the install
            // still proceeds.
            file.setReadable(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //判断Android版本是否大于23
        Log.i("hotfix1", "start");
        // There are three routes: SDK 23 and below use a file URI with ACTION_VIEW, SDK 24 and 25
        // go straight to _newInstall, and above 25 the unknown-sources permission is checked
        // first.
        if (Build.VERSION.SDK_INT > 23) {
            Log.i("hotfix1", "bigger than 23");
            if(Build.VERSION.SDK_INT > 25) {
                Log.i("hotfix1", "bigger than 25");
                PackageManager pm = context.getPackageManager();
                boolean b = false;

                try {
                    // canRequestPackageInstalls is looked up by reflection on the PackageManager's
                    // runtime class; if the lookup or call fails, b stays false and the settings
                    // screen is opened instead of installing.
                    Method method = pm.getClass().getDeclaredMethod("canRequestPackageInstalls");
                    b = (boolean) method.invoke(pm);
                } catch (Exception e){
                    e.printStackTrace();
                }
                //先判断手机是否有安装未知来源应用的权限
                if (b) {
                    Log.i("hotfix1", "can install");
                    _newInstall(context, apkPath);
                }  else {
                    Log.i("hotfix1", "open setting 25");
                    // Only opens the settings screen, so the APK is not installed on this call and
                    // installApk has to run again once the permission is granted.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                _newInstall(context, apkPath);
            }
        } else {
            Log.i("hotfix1", "less than 23");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
        Log.i("hotfix1", "end");
    }

    private static void _newInstall(Context context, String apkPath) {
        File apkFile = new File(apkPath);

        // The FileProvider authority is the application package name plus ".fileprovider";
        // getUriForFile throws if no provider with that authority is declared or the file lies
        // outside its configured paths.
        Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", apkFile);
        Log.i("hotfix1", context.getApplicationContext().getPackageName() + ".fileprovider");
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setData(apkUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the installer activity open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Returns 1 when patching succeeds and the signatures match, and -1 when the new file's
     * signature cannot be read, differs, or either signature is null or empty. Returns -2 when
     * PatchUtils.patch returns nonzero and -3 when the installed APK path cannot be found.
     */
    public static int apkpath(Context c, String newApk, String oldApk) {
        int error = 1;
        String sourceApkPath = getSourceApkPath(c, c.getPackageName());
        Log.e("apkpath: ","newApkPath=" + newApk);
        if (!TextUtils.isEmpty(sourceApkPath)) {
            if (PatchUtils.patch(sourceApkPath, newApk, oldApk) == 0) {
                String unInstallSignatureString = null;
                try {
                    unInstallSignatureString = SignUtils.getUnInstalledApkSignature(c, newApk);
                } catch (Exception e) {
                    Log.e("apkpath: ","WHAT_APKPATH_FAIL_SING");
                    return -1;
                }
                String signatureString = SignUtils.getInstalledApkSignature(c, c.getPackageName());
                if (!TextUtils.isEmpty(unInstallSignatureString) && !TextUtils.isEmpty(signatureString) && unInstallSignatureString.equals(signatureString)) {
                    return error;
                } else {
                    Log.e("apkpath: ","11111111  WHAT_APKPATH_FAIL_SING");
                    return -1;
                }
            } else {
                Log.e("apkpath: ","2222222  WHAT_APKPATH_FAIL_ERROR");
                return -2;
            }
        } else {
            Log.e("apkpath: ","33333333  WHAT_APKPATH_FAIL_GET_SOURCE");
            return -3;
        }
    }

    public static String getApkVersion(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        // Parses an APK file that is not installed; returns an empty string when the archive
        // cannot be parsed.
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null) {
            String versionName = pkgInfo.versionName;
            return versionName;
        } else {
            return "";
        }
    }

    /**
     * Uses the same archive parsing as getApkVersion but returns the package name from the
     * archive's applicationInfo.
     */
    private static String getApkPackageName(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null) {
            String packageName = pkgInfo.applicationInfo.packageName;
            return packageName;
        } else {
            return "";
        }
    }

        /**
         * Returns the path only when the file exists, its version encodes higher than the
         * installed versionName, and its package name ends with this app's package name. Every
         * other case returns an empty string, including any exception while parsing versions.
         */
        public static String getDownLoadApkPath(Context context) {
            String apkPath = getApkPath(context);

            File file = new File(apkPath);

            if (!file.exists()) {
                return "";
            }

            try {
                PackageManager pm = context.getPackageManager();
                String curversion = pm.getPackageInfo(context.getPackageName(), 0).versionName;

                long nCurApkVersion = 0;
                String[] curversions = curversion.split("[.]");
                // An unparseable archive yields "", which splits to one empty segment;
                // Integer.parseInt then throws and the catch returns an empty string.
                String version = getApkVersion(context, apkPath);
                String[] apkversions = version.split("[.]");
                // 两个版本按同样的段数编码, 缺的段按 0 计
                int segments = Math.max(curversions.length, apkversions.length);
                // Each segment becomes a base-1000 digit, so comparing the longs orders versions
                // segment by segment while every segment stays below 1000. For example, "1.2"
                // encodes to 1002 and "1.10" to 1010, so 1.10 counts as newer.
                for(int i = 0; i< segments; i++) {
                    nCurApkVersion = nCurApkVersion * 1000 + (i < curversions.length ? Integer.parseInt(curversions[i]) : 0);
                }

                long nApkVersion = 0;
                for(int i = 0; i< segments; i++) {
                    nApkVersion = nApkVersion * 1000 + (i < apkversions.length ? Integer.parseInt(apkversions[i]) : 0);
                }

                String apkPackageName = getApkPackageName(context, apkPath);
                Log.i("ApkUtils", "nApkVersion = " + nApkVersion + " nCurApkVersion = " + nCurApkVersion + " apkPackageName=" + apkPackageName + " context.getPackageName() =" + context.getPackageName() );
                // endsWith rather than equals also accepts an archive whose package name merely
                // has this app's package name as a suffix.
                if (nApkVersion > nCurApkVersion && apkPackageName.endsWith(context.getPackageName())) {
                    return apkPath;
                } else {
                    return "";
                }

            } catch (Exception e) {
                return "";
            }
        }

    public static String getApkPath(Context context){
        // Fixed download location, filesDir/packageName.apk, which getDownLoadApkPath checks.
        return context.getFilesDir() + "/" + context.getPackageName() + ".apk";
    }


}
