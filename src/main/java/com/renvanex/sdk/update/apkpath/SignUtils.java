/*
 * Reads signing certificates of an APK file and of an installed package, both rendered with
 * Signature.toCharsString. For a file, it reaches the hidden android.content.pm.PackageParser
 * through reflection: getParserObject creates a parser, getPackage parses the file, and
 * getUnInstalledApkSignature then collects certificates. It uses the call shape and result field
 * that match the running SDK level. Only the first signature is used, so an APK with several
 * certificates is compared by its first one.
 */
package com.renvanex.sdk.update.apkpath;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class SignUtils {

    /**
     * Any reflection failure (a missing class, method or field, or a parse error) propagates as an
     * exception, which ApkUtils.apkpath treats as a signature failure; the result is null when the
     * signature array is empty.
     */
    public static String getUnInstalledApkSignature(Context context, String apkPath) throws Exception {
        String signatureString = null;
        Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
        Object packageParser = getParserObject(packageParserClass);
        // 这里的代码会根据不同的版本进行反射调用
        Object pkg = getPackage(context, packageParserClass, packageParser, apkPath);
        // From SDK 28, collectCertificates takes a boolean and fills mSigningDetails.signatures;
        // before that, it takes int flags (here GET_SIGNATURES) and fills mSignatures.
        if (Build.VERSION.SDK_INT >= 28) {
            Log.i("universe", "find android 9");
            Method packageParser_collectCertificates_method = packageParserClass.getMethod("collectCertificates", Class.forName("android.content.pm.PackageParser$Package"), boolean.class);
            packageParser_collectCertificates_method.invoke(packageParser, pkg, true);
            Field mSigningDetails_field = pkg.getClass().getField("mSigningDetails");
            Object mSigningDetails_object = mSigningDetails_field.get(pkg);
            Field signatures_field = mSigningDetails_object.getClass().getField("signatures");
            Signature[] signatures = (Signature[]) signatures_field.get(mSigningDetails_object);
            Signature oneSignature = null;
            if (signatures.length > 0)
                oneSignature = signatures[0];
            if (oneSignature != null)
                signatureString = oneSignature.toCharsString();
        } else {
            Method packageParser_collectCertificates_method = packageParserClass.getMethod("collectCertificates", Class.forName("android.content.pm.PackageParser$Package"), int.class);
            Integer integer = PackageManager.GET_SIGNATURES;
            packageParser_collectCertificates_method.invoke(packageParser, pkg, integer);
            Field mSignatures_field = pkg.getClass().getField("mSignatures");
            Signature[] signatures = (Signature[]) mSignatures_field.get(pkg);
            Signature oneSignature = null;
            if (signatures.length > 0)
                oneSignature = signatures[0];
            if (oneSignature != null)
                signatureString = oneSignature.toCharsString();
        }
        return signatureString;
    }

    /**
     * 获得PackageParser类的实例
     */
    private static Object getParserObject(Class<?> packageParserClass) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
        // From SDK 21 the parser has a no-argument constructor, while older versions require a
        // String argument.
        if (Build.VERSION.SDK_INT >= 21) {
            return packageParserClass.getConstructor().newInstance();
        } else {
            return packageParserClass.getConstructor(String.class).newInstance("");
        }
    }

    private static Object getPackage(Context context, Class<?> packageParserClass, Object packageParser, String apkPath) throws Exception {
        // parsePackage flags
        if (Build.VERSION.SDK_INT >= 21) {
            // From SDK 21, parsePackage takes the file and flags; older versions also take a path
            // string, passed as null, and the display metrics.
            Method packageParser_parsePackage_method = packageParserClass.getMethod("parsePackage", File.class, int.class);
            Integer integer = 4;
            return packageParser_parsePackage_method.invoke(packageParser, new File(apkPath), integer);
        } else {
            Method packageParser_parsePackage_method = packageParserClass.getMethod("parsePackage", File.class, String.class, DisplayMetrics.class, int.class);
            Integer integer = 4;
            return packageParser_parsePackage_method.invoke(packageParser, new File(apkPath), null, context.getResources().getDisplayMetrics(), integer);
        }
    }

    public static String getInstalledApkSignature(Context context, String packageName) {
        // Scans every installed package with signatures loaded and returns the first certificate
        // of the first entry whose name matches, or null when none does.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                Signature[] signatures = packageInfo.signatures;
                return signatures[0].toCharsString();
            }

        }
        return null;
    }
}
