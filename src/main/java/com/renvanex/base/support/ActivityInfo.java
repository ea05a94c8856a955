/*
 * Holds one activity record and writes it through a DataPacker as a four-element array;
 * getPackSize adds up the sizes of exactly the same header and fields.
 */
package com.renvanex.base.support;

import java.io.IOException;

/**
 * Activity数据模型
 */
public class ActivityInfo implements DataPackable {

    public long _id = -1;
    public int duration;
    public String name;
    public long realtime;
    public String refer;
    public long startTime;
    public String sessionId;

    @Override
    public void messagePack(DataPacker packer) throws IOException {
        // Only name, startTime, duration and refer go out, in this order; getPackSize must list
        // the same items if this changes.
        packer.packArray(4);
        packer.pack(name);
        packer.pack(startTime);
        packer.pack(duration);
        packer.pack(refer);

    }

    @Override
    public int getPackSize() {
        int packSize = DataPacker.getPackSize(4);
        packSize += DataPacker.getPackSize(name);
        packSize += DataPacker.getPackSize(startTime);
        packSize += DataPacker.getPackSize(duration);
        packSize += DataPacker.getPackSize(refer);
        return packSize;
    }
}
