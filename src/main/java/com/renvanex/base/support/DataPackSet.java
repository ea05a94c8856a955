/*
 * Serializes one upload batch as a six-element array through DataPacker: device id, app id, app
 * context, device info, an array of typed DataPack entries, and the shared active-app table or
 * nil. Callers build a set from AppContext and DeviceInfo, add entries with addPack, then call
 * toBytes to pack the set into memory. getPackSize estimates the byte count of the same layout.
 * The active-app table is static, so every instance writes whatever setActiveApps last stored.
 */
package com.renvanex.base.support;

import android.app.ActivityManager;
import android.content.Context;

import com.renvanex.base.entry.AppContext;
import com.renvanex.base.util.BFDataLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 打包数据集
 */
public class DataPackSet implements DataPackable {
	private String				  mid;
	private AppContext			  appContext;
	private DeviceInfo			  deviceInfo;
	private List<DataPack>		  packs;
	
	/**
	 * Type codes stored as the first element of each DataPack.
	 */
	public static final int	DATA_TYPE_DEVICE_DETAIL = 1;
	public static final int	DATA_TYPE_SESSION	    = 2;
	public static final int	DATA_TYPE_EXCEPTION	    = 3;
	
	// 活跃应用列表
	private static Long[][]       activeApps		= null;
	// 应用ID
	private String                appId;

	
	public DataPackSet(AppContext app, DeviceInfo dev) {
		this.appContext = app;
		this.deviceInfo = dev;
		this.mid = dev.mid;
		this.appId = app.getAppId();
		
		this.packs = new ArrayList<DataPack>();
	}
	
	@Override
	public void messagePack(DataPacker packer) throws IOException {
		// The count of 6 must match the six values written below; adding a field means changing
		// this number and getPackSize together.
		packer.packArray(6);
		packer.pack(mid);
		packer.pack(appId);
		packer.pack(appContext);
		packer.pack(deviceInfo);
		packer.packArray(packs.size());
		for (DataPack pack : packs) {
			packer.pack(pack);
		}
		
		// 活跃应用信息，无则写入nil
		if (activeApps != null && activeApps.length != 0) {
			packer.packArray(activeApps.length);
			for (Long[] activeApp : activeApps) {
				packer.pack(activeApp);
			}
		} else {
			packer.packNil();
		}
	}
	
	@Override
	public int getPackSize() {
		// Mirrors messagePack's layout term by term, and the loop below adds each entry's own
		// size.
		int size = DataPacker.getPackSize(6)
				+ DataPacker.getPackSize(mid)
				+ DataPacker.getPackSize(appId) 
				+ appContext.getPackSize()
				+ deviceInfo.getPackSize()
				+ DataPacker.getArrayPackSize(packs.size())
				+ DataPacker.getPackSize(activeApps);
		for (DataPack pack : packs) {
			size += pack.getPackSize();
		}
		return size;
	}
	
	/**
	 * 将数据集打包为字节数组
	 */
	public byte[] toBytes() throws IOException{
		ByteArrayOutputStream bos = null;
		byte[] bytes = null;
		try {
			bos = new ByteArrayOutputStream();
			DataPacker packer = new DataPacker(bos);
			packer.pack(this);
			bos.flush();
			// The bytes are copied out before the finally block closes the stream.
			bytes = bos.toByteArray();
		} catch (IOException e) {
			throw e;
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return bytes;
	}
	
	/**
	 * 设置活跃应用
	 * @param ctx
	 */
	public static void setActiveApps(Context ctx){
		try {
			ActivityManager am = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
			ctx.getPackageManager();
			Set<String> apps = new HashSet<String>();
			apps.add(ctx.getPackageName());
			Set<Long> apps_completed = new HashSet<Long>();
			Set<Long> apps_stopped = new HashSet<Long>();
			Set<Long> apps_active = new HashSet<Long>();
			// Rows are ordered active, completed, stopped. The sets built here are empty, so the
			// stored table has three zero-length rows, and messagePack writes that table rather
			// than nil.
			Long[][] temp = new Long[3][];
			temp[0] = apps_active.toArray(new Long[apps_active.size()]);
			temp[1] = apps_completed.toArray(new Long[apps_completed.size()]);
			temp[2] = apps_stopped.toArray(new Long[apps_stopped.size()]);
			// The table is assigned only after all rows are built, so an exception leaves the
			// previous table in place.
			activeApps = temp;
		} catch (Exception e) {
			e.printStackTrace();
			BFDataLogger.i("setActiveApps--" + e.getMessage());
		}
	}
	
	/**
	 * 计算App包名的哈希值
	 */
	private static long hash(String pn) {
		long h = 1125899906842597L;
		for (int i = 0, len = pn.length(); i < len; ++i) {
			// Polynomial hash with multiplier 131, where long overflow wraps silently. For
			// example, "a" gives 131 × 1125899906842597 + 97 = 147492887796380304.
			h = 131 * h + (long)pn.charAt(i);
		}
		return h;
	}
	
	public void addPack(int dataType, DataPackable packable) {
		packs.add(new DataPack(dataType, packable));
	}
	
	public List<DataPack> getPacks() {
		return packs;
	}
	
	public boolean isEmpty() {
		return packs.isEmpty();
	}
	
	@Override
	public String toString() {
		return String.format(
				"DataPackSet [%s, %s, %s]",
				appContext, deviceInfo, packs
		);
	}
	
	
	public static class DataPack implements DataPackable {
		public int	dataType;
		public DataPackable	data;
		
		public DataPack(int dataType, DataPackable data) {
			this.dataType = dataType;
			this.data = data;
		}
		
		@Override
		public void messagePack(DataPacker packer) throws IOException {
			// Each entry is written as a two-element array of dataType followed by the data.
			packer.packArray(2);
			packer.pack(dataType);
			packer.pack(data);
		}
		
		@Override
		public int getPackSize() {
			return DataPacker.getPackSize(2) + DataPacker.getPackSize(dataType) + data.getPackSize();
		}
		
		@Override
		public String toString() {
			return data.toString();
		}
	}
}
