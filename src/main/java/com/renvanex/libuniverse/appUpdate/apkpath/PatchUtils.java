/*
 * Applies a BSDIFF40 patch with jbsdiff. The old APK and the patch are read whole into memory, the
 * new APK streams to newApkPath, and the result is 0 on success or -1 on any exception.
 */
package com.renvanex.libuniverse.appUpdate.apkpath;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.sigpipe.jbsdiff.Patch;

/**
 * 增量包合成: 旧包 + bsdiff 补丁 (BSDIFF40) = 新包, 由 jbsdiff 完成 (原为 native bspatch). 成功返回 0.
 */
public class PatchUtils
{
	public static int patch(String oldApkPath, String newApkPath, String patchPath)
	{
		try (OutputStream out = new FileOutputStream(newApkPath))
		{
			Patch.patch(read(oldApkPath), read(patchPath), out);
			return 0;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	private static byte[] read(String path) throws IOException
	{
		File file = new File(path);
		// length() is 0 for a missing file, and opening that file below then throws.
		byte[] data = new byte[(int) file.length()];
		try (DataInputStream in = new DataInputStream(new FileInputStream(file)))
		{
			in.readFully(data);
		}
		return data;
	}
}
