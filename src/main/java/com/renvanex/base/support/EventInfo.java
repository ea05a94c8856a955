/*
 * Holds one recorded event and serializes it two ways: as a five-element DataPacker array, and its
 * attribute map through a small DataOutputStream format via mapToBytes and bytesToMap. getPackSize
 * must mirror messagePack term for term so the predicted size matches what is written. The map
 * format is an entry count, then for each entry a UTF key, an int type tag (55 for Integer or
 * Long, 66 for other numbers as double, 88 for a string or null) and the value.
 */
package com.renvanex.base.support;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class EventInfo implements DataPackable {

    /**
     * -1 marks an event without a stored id; SessionInfo.setEventIds skips such events.
     */
    public long _id = -1;
    public long time;
    public String sessionId;
    public String eId;
    //保留 eName 字段不变，用此字段转变为 event 的扩展字段
    public String ext;
    /**
     * Values must be Integer, Long, another Number, String or null for mapToBytes to encode the
     * map.
     */
    public Map<String, Object> map;

    @Override
    public void messagePack(DataPacker out) throws IOException {
        // Packed order is eId, ext, _id, time, map.
        out.packArray(5);
        out.pack(eId);
        out.pack(ext);
        // _id is narrowed to int here and in getPackSize, so both size the same value.
        out.pack((int) _id);
        out.pack(time);
        out.pack(map);
    }

    @Override
    public int getPackSize() {
        // Each term matches one pack call in messagePack; changing one side without the other
        // breaks the size.
        return DataPacker.getPackSize(5) +
                DataPacker.getPackSize(eId) + DataPacker.getPackSize(ext) +
                DataPacker.getPackSize((int)_id) + DataPacker.getPackSize(time) + DataPacker.getPackSize(map);
    }

    public byte[] mapToBytes() {
        return mapToBytes(map);
    }

    public static byte[] mapToBytes(Map<String, Object> map) {
        // A null or empty map encodes as null, not as a zero count.
        if (map == null || map.size() == 0) {
            return null;
        }
        byte[] bytes = null;
        ByteArrayOutputStream byteOut = null;
        DataOutputStream out = null;
        try {
            int len = map.size();
            byteOut = new ByteArrayOutputStream();
            out = new DataOutputStream(byteOut);
            // Example: {"n": 3} writes int 1, UTF "n", int 55, then long 3.
            out.writeInt(len);
            Set<Entry<String, Object>> entrySet = map.entrySet();
            for (Entry<String, Object> entry : entrySet) {
                out.writeUTF(entry.getKey());
                Object ovalue = entry.getValue();
                if (ovalue instanceof Number) {
                    // Integer and Long widen to long under tag 55; every other Number, including
                    // Short and Float, goes through doubleValue under tag 66.
                    if (ovalue instanceof Integer || ovalue instanceof Long) {
                        out.writeInt(55);
                        out.writeLong(((Number) ovalue).longValue());
                    } else {
                        out.writeInt(66);
                        out.writeDouble(((Number) ovalue).doubleValue());
                    }
                } else if (ovalue == null || ovalue instanceof String) {
                    out.writeInt(88);
                    String s = (ovalue == null ? "" : (String) ovalue);
                    out.writeUTF(s);
                } else {
                    // 不支持的值类型
                    return null;
                }
            }
            bytes = byteOut.toByteArray();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteOut != null) {
                    byteOut.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @SuppressWarnings("resource")
    public static Map<String, Object> bytesToMap(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        try {
            bais = new ByteArrayInputStream(data);
            dis = new DataInputStream(bais);
            // Expects exactly the count/key/tag/value layout that mapToBytes writes.
            int len = dis.readInt();
            for (int i = 0; i < len; i++) {
                String key = dis.readUTF();
                int valueType = dis.readInt();
                Object value = null;
                // Tag 55 always reads back as Long, even if an Integer was written, and tag 66 as
                // Double.
                if (valueType == 66) {
                    value = dis.readDouble();
                } else if (valueType == 55) {
                    value = dis.readLong();
                } else if (valueType == 88) {
                    value = dis.readUTF();
                } else {
                    // An unknown tag discards the partly built map and returns null.
                    return null;
                }
                map.put(key, value);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bais != null) {
                    bais.close();
                }
                if (dis != null) {
                    dis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // ext is shown under the label eName.
        return "EventInfo [eId=" + eId + ", eName=" + ext + ", map=" + map
                + "]";
    }
}
