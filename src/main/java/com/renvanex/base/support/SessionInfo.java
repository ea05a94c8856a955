/*
 * Groups one session's activity and event records and packs them as a seven-element array:
 * sessionId, startTime, isLaunch, duration, a nested activity array, a nested event array, then
 * isConnected. Both messagePack and getPackSize replace null lists with empty ones, so either call
 * leaves the lists non-null. setActivityIds and setEventIds turn the stored ids of the contained
 * records into comma-separated strings.
 */
package com.renvanex.base.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SessionInfo implements DataPackable {

    /**
     * Values for isLaunch.
     */
    public static final int LAUNCH = 1;
    public static final int CONTINUE = 2;
    public static final int TERMINATE = 3;
    public long _id = -1;
    public String sessionId;
    public long startTime;
    public int isLaunch;// 1:launch 2:continue 3:terminate
    public long duration;
    public int isConnected;
    public String activityIds;
    public String eventIds;
    public List<DataPackable> activitys;
    public List<DataPackable> events;
    /**
     * Not packed by messagePack nor counted in getPackSize.
     */
    public long interval;

    /**
     * Only the two lists count; a session with an id and times but no records is empty.
     */
    public boolean isEmpty()
    {
        if (activitys != null && activitys.size() > 0)
        {
            return false;
        }
        if (events != null && events.size() > 0)
        {
            return false;
        }

        return true;
    }

    @Override
    public void messagePack(DataPacker out) throws IOException {
        out.packArray(7);
        out.pack(sessionId);
        out.pack(startTime);
        out.pack(isLaunch);
        out.pack(duration);
        if (activitys == null) {
            activitys = new ArrayList<DataPackable>();
        }
        // Each element is packed through its own DataPackable form, so its getPackSize is what
        // getPackSize adds below.
        out.packArray(activitys.size());
        for (DataPackable activity : activitys) {
            out.pack(activity);
        }
        if (events == null) {
            events = new ArrayList<DataPackable>();
        }
        out.packArray(events.size());
        for (DataPackable event : events) {
            out.pack(event);
        }
        // isConnected is written last, after both lists; getPackSize adds it earlier, which is
        // fine because the sum's order does not matter.
        out.pack(isConnected);
    }

    @Override
    public int getPackSize() {
        if (activitys == null) {
            activitys = new ArrayList<DataPackable>();
        }
        if (events == null) {
            events = new ArrayList<DataPackable>();
        }
        int size = 0;
        // Header and scalar fields first, then each list's array header from getArrayPackSize plus
        // every element's own size.
        size += DataPacker.getPackSize(7) +
                DataPacker.getPackSize(sessionId) + DataPacker.getPackSize(startTime) +
                DataPacker.getPackSize(isLaunch) + DataPacker.getPackSize(duration) +
                DataPacker.getPackSize(isConnected) + DataPacker.getArrayPackSize(activitys.size());
        for (DataPackable info : activitys) {
            size += info.getPackSize();
        }
        size += DataPacker.getArrayPackSize(events.size());
        for (DataPackable info : events) {
            size += info.getPackSize();
        }
        return size;
    }

    /**
     * Every element is cast to ActivityInfo, so the list must hold only that type; records whose
     * _id is -1 are skipped. Example: ids 4, -1, 9 build ",4,9", and substring(1) gives "4,9".
     */
    public void setActivityIds() {
        if (activitys == null || activitys.size() == 0) {
            activityIds = "";
            return;
        }
        String ids = "";
        for (DataPackable dp : activitys) {
            ActivityInfo activityInfo = (ActivityInfo) dp;
            if (activityInfo._id == -1) {
                continue;
            }
            ids += "," + activityInfo._id;
        }

        // If every record was skipped, ids is empty and substring(1) would throw, so this returns
        // early.
        if (ids.length() == 0) {
            activityIds = "";
            return;
        }
        activityIds = ids.substring(1);
    }

    /**
     * Same as setActivityIds, but every element must be an EventInfo.
     */
    public void setEventIds() {
        if (events == null || events.size() == 0) {
            eventIds = "";
            return;
        }
        String ids = "";
        for (DataPackable dp : events) {
            EventInfo eventInfo = (EventInfo) dp;
            if (eventInfo._id == -1) {
                continue;
            }
            ids += "," + eventInfo._id;
        }

        if (ids.length() == 0) {
            eventIds = "";
            return;
        }
        eventIds = ids.substring(1);
    }

    @Override
    public String toString() {
        return "SessionInfo [sessionId=" + sessionId + ", events=" + events
                + "]";
    }
}
