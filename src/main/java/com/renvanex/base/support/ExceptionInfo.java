/*
 * Carries one recorded exception and packs it as a five-element DataPacker array in the order
 * errorTime, repeat, appVersionCode, message, shortHashCode. getPackSize adds the same five terms
 * plus the header so the computed size matches the written bytes.
 */
package com.renvanex.base.support;

import java.io.IOException;
import java.util.Arrays;

public class ExceptionInfo implements DataPackable {

    /**
     * -1 means no stored id yet; this field is not part of the packed array.
     */
    public long _id = -1;
    /**
     * 发生时间
     */
    public long errorTime;

    /**
     * 详细错误信息
     */
    public byte[] message;

    /**
     * App版本信息
     */
    public String appVersionCode;

    /**
     * 异常重复次数，默认为1
     */
    public int repeat = 1;

    /**
     * 异常的短hashCode
     */
    public String shortHashCode;

    @Override
    public void messagePack(DataPacker out) throws IOException {
        out.packArray(5);
        out.pack(errorTime);
        out.pack(repeat);
        out.pack(appVersionCode);
        out.pack(message);
        out.pack(shortHashCode);
    }

    @Override
    public int getPackSize() {
        return DataPacker.getPackSize(5) +
                DataPacker.getPackSize(errorTime) + DataPacker.getPackSize(repeat) +
                DataPacker.getPackSize(appVersionCode) + DataPacker.getPackSize(message) +
                DataPacker.getPackSize(shortHashCode);
    }

    @Override
    public String toString() {
        // message is printed as a list of byte values by Arrays.toString, not decoded as text.
        return "ExceptionInfo{" +
                "_id=" + _id +
                ", errorTime=" + errorTime +
                ", message=" + Arrays.toString(message) +
                ", appVersionCode='" + appVersionCode + '\'' +
                ", repeat=" + repeat +
                ", shortHashCode='" + shortHashCode + '\'' +
                '}';
    }
}
