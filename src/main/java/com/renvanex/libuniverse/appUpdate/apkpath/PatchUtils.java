package com.renvanex.libuniverse.appUpdate.apkpath;

public class PatchUtils
{
	public static native int patch(String oldApkPath, String newApkPath, String patchPath);
}
