/*
 * Wraps PackageManager calls for a self-update flow: reading installed and archived package
 * details, rebuilding a full APK from the installed one plus a bsdiff patch, checking the rebuilt
 * APK's signature against the running app, and opening an APK in the system installer. getApkPath
 * names one file in the app's private files directory, and getDownLoadApkPath accepts that file
 * only when it holds a newer build of this package.
 */
package com.renvanex.libuniverse.appUpdate.apkpath;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.renvanex.sdk.update.apkpath.SignUtils;

import java.io.File;

public class ApkUtils
{
	/**
	 * Any exception from the lookup, not only a missing package, yields false.
	 */
	public static boolean isInstalled(Context context, String packageName)
	{
		PackageManager pm = context.getPackageManager();
		boolean installed = true;
		try
		{
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		}
		catch(Exception e)
		{
			installed = false;
			e.printStackTrace();
		}
		return installed;		
	}
	
	/**
	 * Gives the path of the installed APK file for packageName, or null for an empty name or a
	 * package the system does not know.
	 */
	public static String getSourceApkPath(Context context, String packageName)
	{
		if (TextUtils.isEmpty(packageName))
		{
	    	return null;
		}		
		try
		{
			return context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as a service or the application
	 * context, start the installer screen.
	 */
	public static void installApk(Context context, String filepath)
	{
		try
		{
			String command;
			command = "chmod  644 " + filepath;
			Runtime runtime = Runtime.getRuntime();
			// exec starts a separate process and returns without waiting for it. Its exit status
			// and any exception are ignored, so the intent below is sent either way.
			runtime.exec(command);
		}
		catch(Exception e)
		{

		}
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(filepath)), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
	
	/**
	 * Rebuilds the new APK at zipFile from this app's installed APK and patchFile, then compares
	 * signatures. It returns 1 when patching worked and both signatures are non-empty and equal.
	 * It returns -1 when reading the new signature throws, when either signature is null or empty,
	 * or when they differ. It returns -2 when PatchUtils.patch fails and -3 when the installed APK
	 * path is unknown.
	 */
	public static  int apkpath(Context context, String zipFile, String patchFile)
	{
		String saveOldFile  = ApkUtils.getSourceApkPath(context, context.getPackageName());
		if (!TextUtils.isEmpty(saveOldFile))
		{
			int realoadSourceenvStatus = PatchUtils.patch(saveOldFile, zipFile, patchFile);
			if (realoadSourceenvStatus == 0)
	    	{
				String newSign;
				try
                {						
		            newSign = SignUtils.getUnInstalledApkSignature(context, zipFile);
				}
                catch (Exception e)
                {
	                e.printStackTrace();
	                return -1;
                }
	            String oldSign = SignUtils.getInstalledApkSignature(context, context.getPackageName());
	            if (!TextUtils.isEmpty(newSign) && !TextUtils.isEmpty(oldSign))
	            {
	            	if (newSign.equals(oldSign))
	            	{
	            		return 1;
	                }
	                else
	                {
	               		return -1;
	                }
		        }
		        else
		        {
		        	return -1;
		        }
	        }
	        else
	        {
	        	return -2;
	        }
		}
		else
		{
			return -3;
		}
	}
	
	public static String getApkVersion(Context context, String apkPath)
	{
		PackageManager pkm = context.getPackageManager();
		PackageInfo pi = pkm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		if (pi != null)
		{
			return pi.versionName;
		}
		else
		{
			return "";
		}
	}
	
	public static String getApkPackageName(Context context, String apkPath)
	{
		PackageManager pkm = context.getPackageManager();
		PackageInfo pi = pkm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		if (pi != null)
		{
			return pi.applicationInfo.packageName;
		}
		else
		{
			return "";
		}
	}
	
	/**
	 * Returns getApkPath only when that file exists, encodes a higher version than the installed
	 * app, and names a package ending in this app's name. Any exception, such as an unreadable
	 * version, gives an empty string.
	 */
	public static String getDownLoadApkPath(Context context)
	{
		String apkpath = getApkPath(context);
		if (!new File(apkpath).exists())
		{
			return "";
		}
		try
		{
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);	

	        long nCurApkVersion = 0;
			String version = pi.versionName;
			String[] versions = version.split("[.]");
			String[] apkVersions = getApkVersion(context, apkpath).split("[.]");
			// 两个版本按同样的段数编码, 缺的段按 0 计
			int versionLength = Math.max(versions.length, apkVersions.length);
			// Each dot segment becomes a base-1000 digit. Installed 1.2 and file 1.10.3 give
			// length 3, so 1002000 is compared with 1010003 and the file counts as newer. A
			// segment of 1000 or more spills into the next digit.
			for (int i = 0; i < versionLength; i++)
			{
				nCurApkVersion *= 1000;
				// A non-numeric segment such as 2-beta makes parseInt throw, and the catch below
				// turns that into an empty result.
				nCurApkVersion += i < versions.length ? Integer.parseInt(versions[i]) : 0;
			}
			
			versions = apkVersions;
			long nApkVersion = 0;
			for (int i = 0; i < versionLength; i++)
			{
				nApkVersion *= 1000;
				nApkVersion += i < versions.length ? Integer.parseInt(versions[i]) : 0;
			}
			
			String apkPackageName = getApkPackageName(context, apkpath);
			Log.i("ApkUtils", "nApkVersion = " + nApkVersion + " nCurApkVersion = " + nCurApkVersion + " apkPackageName=" + apkPackageName + " context.getPackageName() =" + context.getPackageName());
			// endsWith, not equals: any archive package name that has this app's name as its
			// suffix also passes.
			if (nApkVersion > nCurApkVersion && apkPackageName.endsWith(context.getPackageName()))
			{
				return apkpath;
			}
			else
			{
				return "";
			}
		}
		catch(Exception e)
		{
			return "";
		}
	}
	
	/**
	 * For package a.b this is <filesDir>/a.b.apk.
	 */
	public static String getApkPath(Context context)
	{
		return context.getFilesDir() + "/" + context.getPackageName() + ".apk";
	}
}
