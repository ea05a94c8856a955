package com.renvanex.base.support;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * MessagePack 打包器: DataPackable 用它把自己写成 MessagePack (编码交给 msgpack-core),
 * getPackSize 给出各个值打包后的字节数.
 */
public class DataPacker {

    private final MessagePacker packer;

    public DataPacker(OutputStream out) {
        this(MessagePack.newDefaultPacker(out));
    }

    private DataPacker(MessagePacker packer) {
        this.packer = packer;
    }

    public void packArray(int size) throws IOException {
        packer.packArrayHeader(size);
    }

    public void packNil() throws IOException {
        packer.packNil();
    }

    public void pack(int value) throws IOException {
        packer.packInt(value);
    }

    public void pack(long value) throws IOException {
        packer.packLong(value);
    }

    public void pack(double value) throws IOException {
        packer.packDouble(value);
    }

    public void pack(String value) throws IOException {
        if (value == null) {
            packer.packNil();
        } else {
            packer.packString(value);
        }
    }

    public void pack(byte[] value) throws IOException {
        if (value == null) {
            packer.packNil();
        } else {
            packer.packBinaryHeader(value.length);
            packer.writePayload(value);
        }
    }

    public void pack(Long[] values) throws IOException {
        if (values == null) {
            packer.packNil();
            return;
        }
        packer.packArrayHeader(values.length);
        for (Long value : values) {
            packValue(value);
        }
    }

    public void pack(Map<String, Object> map) throws IOException {
        if (map == null) {
            packer.packNil();
            return;
        }
        packer.packMapHeader(map.size());
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            pack(entry.getKey());
            packValue(entry.getValue());
        }
    }

    public void pack(DataPackable packable) throws IOException {
        if (packable == null) {
            packer.packNil();
        } else {
            packable.messagePack(this);
        }
        packer.flush();
    }

    private void packValue(Object value) throws IOException {
        if (value == null) {
            packer.packNil();
        } else if (value instanceof Double || value instanceof Float) {
            packer.packDouble(((Number) value).doubleValue());
        } else if (value instanceof Number) {
            packer.packLong(((Number) value).longValue());
        } else if (value instanceof Boolean) {
            packer.packBoolean((Boolean) value);
        } else {
            pack(String.valueOf(value));
        }
    }

    // 打包后的字节数
    private static int size(Object value) {
        try (MessageBufferPacker buffer = MessagePack.newDefaultBufferPacker()) {
            DataPacker packer = new DataPacker(buffer);
            if (value instanceof Map) {
                packer.pack((Map<String, Object>) value);
            } else if (value instanceof byte[]) {
                packer.pack((byte[]) value);
            } else if (value instanceof Long[]) {
                packer.pack((Long[]) value);
            } else {
                packer.packValue(value);
            }
            buffer.flush();
            return (int) buffer.getTotalWrittenBytes();
        } catch (IOException e) {
            return 0;
        }
    }

    public static int getPackSize(int value) {
        return size(value);
    }

    // 数组头的字节数: fixarray 1, array16 3, array32 5
    public static int getArrayPackSize(int size) {
        return size < 16 ? 1 : size < 65536 ? 3 : 5;
    }

    public static int getPackSize(long value) {
        return size(value);
    }

    public static int getPackSize(double value) {
        return size(value);
    }

    public static int getPackSize(String value) {
        return size(value);
    }

    public static int getPackSize(byte[] value) {
        return size(value);
    }

    public static int getPackSize(Map<String, Object> map) {
        return size(map);
    }

    // 数组的数组, 空时为 nil
    public static int getPackSize(Long[][] values) {
        if (values == null || values.length == 0) {
            return size(null);
        }
        int size = getArrayPackSize(values.length);
        for (Long[] value : values) {
            size += size(value);
        }
        return size;
    }
}
