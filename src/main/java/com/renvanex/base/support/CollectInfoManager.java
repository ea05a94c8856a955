/*
 * Runs a static pipeline that moves collected records into storage and back out for sending.
 * addData hands each record to a thread pool, which appends it to a synchronized in-memory cache
 * and wakes a local timer task. That task writes the head of the cache into CollectDatabase and
 * then wakes a remote timer task, which runs the Runnable passed to init every 60 seconds.
 * getSessionPackSet and getExceptionPackSet read stored rows into size-bounded DataPackSet
 * batches, and deleteDataInfos removes rows by id. init must run before the other methods, because
 * db, cache, timer and the pool are created there; release stops the timers and pool and closes
 * the database.
 */
package com.renvanex.base.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvanex.base.entry.AppContext;
import com.renvanex.base.entry.BaseConfig;
import com.renvanex.base.util.BFDataLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CollectInfoManager {

    private static final String TAG = CollectInfoManager.class.getSimpleName();
    /**
     * Upper bound for the estimated pack size of one DataPackSet, in the units getPackSize
     * returns; 18432 is 18 × 1024.
     */
    public static final int DATA_POST_LIMTT_SIZE = 18432;
    private static ExecutorService addDataService;
    private static List<DataPackable> cache;
    private static CollectDatabase db;
    private static boolean debug;
    private static boolean inited;
    private static Runnable localRunnable;
    /**
     * These two flags make repeated awake calls no-ops while a task is scheduled; the cancel
     * methods clear them.
     */
    private static boolean isLocalTaskRunning;
    private static boolean isRemoteTaskRunning;
    private static TimerTask localTask;
    private static Runnable remoteRunnable;
    private static TimerTask remoteTask;
    private static Timer timer;

    static {
        // Stores one record per timer tick. The head of the cache is removed only after its insert
        // succeeds, so a failed insert is retried on the next tick, 10 ms later. Each success
        // wakes the remote task, and the local task cancels itself once the cache is empty.
        CollectInfoManager.localRunnable = new Runnable() {
            public void run() {
                if (CollectInfoManager.db == null) {
                    return;
                }
                if (CollectInfoManager.cache == null) {
                    return;
                }
                if (CollectInfoManager.cache.isEmpty()) {
                    return;
                }
                final DataPackable dataPackable = CollectInfoManager.cache.get(0);
                if (CollectInfoManager.db.insert(dataPackable) != -1L) {
                    if (CollectInfoManager.debug) {
                        Log.d(CollectInfoManager.TAG, "add packable info to db success" + dataPackable);
                    }
                    CollectInfoManager.cache.remove(0);
                    awakeRemoteTask();
                } else {
                    Log.w(CollectInfoManager.TAG, "add packable info to db fail " + CollectInfoManager.db.getTableName(dataPackable));
                }
                if (CollectInfoManager.cache.isEmpty()) {
                    Log.d(CollectInfoManager.TAG, "packable cache is empty, cancel local task");
                    cancelLocalTask();
                }
            }
        };
    }

    /**
     * When already initialised, init goes on only if db exists, db holds a null context and a
     * non-null context is given. In that case the database is rebuilt, and clearOverdueData is not
     * run again because db is no longer null. On a first call, init creates the database and runs
     * clearOverdueData, then creates the cache, the timer and a pool of 5 threads, and starts both
     * tasks. The remote Runnable is replaced on every call that gets past the check.
     */
    public static void init(final Context context, final Runnable runnable) {
        if (CollectInfoManager.inited) {
            if (CollectInfoManager.db == null || CollectInfoManager.db.getContext() != null || context == null) {
                return;
            }
            CollectInfoManager.db.close();
            CollectInfoManager.db = new CollectDatabase(context);
        }
        CollectInfoManager.debug = BaseConfig.isDebug();
        CollectInfoManager.remoteRunnable = runnable;
        if (CollectInfoManager.db == null) {
            (CollectInfoManager.db = new CollectDatabase(context)).clearOverdueData();
        }
        if (CollectInfoManager.cache == null) {
            CollectInfoManager.cache = Collections.synchronizedList(new ArrayList<DataPackable>());
        }
        if (CollectInfoManager.timer == null) {
            CollectInfoManager.timer = new Timer();
        }
        if (CollectInfoManager.addDataService == null) {
            CollectInfoManager.addDataService = Executors.newFixedThreadPool(5);
        }
        awakeRemoteTask();
        awakeLocalTask();
        CollectInfoManager.inited = true;
    }

    public static void updateDuration(final DataPackable dataPackable) {
        try {
            // A record still in the cache has not been inserted yet, and its current duration is
            // written when the insert happens. contains compares records with equals. If init was
            // never called, the null cache throws here and the error is only logged.
            if (CollectInfoManager.cache.contains(dataPackable)) {
                return;
            }
            if (dataPackable instanceof SessionInfo) {
                CollectInfoManager.db.updateDuration((SessionInfo) dataPackable);
            } else if (dataPackable instanceof ActivityInfo) {
                CollectInfoManager.db.updateDuration((ActivityInfo) dataPackable);
            }
        } catch (Exception ex) {
            BFDataLogger.e(ex.getMessage());
        }
    }

    /**
     * The record is added asynchronously. Before init or after release it is dropped with a
     * warning; if the cache is null when the job runs, it is dropped without a message.
     */
    public static void addData(final DataPackable dataPackable) {
        final ExecutorService service = CollectInfoManager.addDataService;
        if (service == null) {
            Log.w(CollectInfoManager.TAG, "addData addDataService is null ");
            return;
        }
        service.submit(new Runnable() {
            public void run() {
                if (CollectInfoManager.cache == null) {
                    return;
                }
                CollectInfoManager.cache.add(dataPackable);
                awakeLocalTask();
            }
        });
    }

    /**
     * Reads at most 50 sessions and attaches each session's activities and events by session_id.
     * Empty sessions are skipped. The size starts at the set's own pack size plus 3 and grows by
     * each added session, and the loop stops before a session that would pass the limit unless the
     * set is still empty. For example, with base 500 + 3 = 503 and sessions of 10000 and 9000, the
     * total is 10503 and then 19503 > 18432, so only the first session is sent. A session larger
     * than the limit still goes out alone.
     */
    public static DataPackSet getSessionPackSet(final AppContext appContext, final DeviceInfo deviceInfo) {
        final List<DataPackable> select = CollectInfoManager.db.select(CollectDatabase.TYPE_SESSION, "LIMIT 50");
        if (select == null || select.size() == 0) {
            return null;
        }
        final DataPackSet dataPackSet = new DataPackSet(appContext, deviceInfo);
        int checkedSize = 1;
        int size = dataPackSet.getPackSize() + 3;
        for (int i = 0; i < select.size(); ++i) {
            final SessionInfo sessionInfo = (SessionInfo) select.get(i);
            sessionInfo.activitys = CollectInfoManager.db.select(CollectDatabase.TYPE_ACTIVITY, CollectInfoManager.db.getSessionLimit(sessionInfo.sessionId));
            sessionInfo.events = CollectInfoManager.db.select(CollectDatabase.TYPE_EVENT, CollectInfoManager.db.getSessionLimit(sessionInfo.sessionId));
            if (!sessionInfo.isEmpty()) {
                final int newSize = size + sessionInfo.getPackSize();
                if (newSize > DATA_POST_LIMTT_SIZE && !dataPackSet.isEmpty()) {
                    break;
                }
                if (CollectInfoManager.debug && sessionInfo.activitys != null) {
                    Log.i(CollectInfoManager.TAG, "session activitys size is " + sessionInfo.activitys.size());
                }
                if (CollectInfoManager.debug && sessionInfo.events != null) {
                    Log.i(CollectInfoManager.TAG, "session events size is " + sessionInfo.events.size());
                }
                sessionInfo.setActivityIds();
                sessionInfo.setEventIds();
                dataPackSet.addPack(DataPackSet.DATA_TYPE_SESSION, sessionInfo);
                size = newSize;
                checkedSize = 0;
            }
        }
        // checkedSize is still 1 only when no session was added, so null means there is nothing to
        // send.
        if (checkedSize != 0) {
            return null;
        }
        if (CollectInfoManager.debug) {
            Log.d(CollectInfoManager.TAG, "session packSet size is " + size / 1024.0f);
        }
        return dataPackSet;
    }

    /**
     * Reads every stored exception row and uses the same size rule as getSessionPackSet: it stops
     * before the item that would pass the limit, except for the first item.
     */
    public static DataPackSet getExceptionPackSet(final AppContext appContext, final DeviceInfo deviceInfo) {
        final List<DataPackable> select = CollectInfoManager.db.select(CollectDatabase.TYPE_EXCEPTION, "");
        if (select == null || select.size() == 0) {
            return null;
        }
        final DataPackSet dataPackSet = new DataPackSet(appContext, deviceInfo);
        int checkedSize = 1;
        int size = dataPackSet.getPackSize() + 3;
        for (int i = 0; i < select.size(); ++i) {
            final ExceptionInfo exceptionInfo = (ExceptionInfo) select.get(i);
            final int newSize = size + exceptionInfo.getPackSize();
            if (newSize > DATA_POST_LIMTT_SIZE && !dataPackSet.isEmpty()) {
                break;
            }
            checkedSize = 0;
            dataPackSet.addPack(DataPackSet.DATA_TYPE_EXCEPTION, exceptionInfo);
            size = newSize;
        }
        if (checkedSize != 0) {
            return null;
        }
        if (CollectInfoManager.debug) {
            Log.d(CollectInfoManager.TAG, "exception packSet size is " + size / 1024.0f);
        }
        return dataPackSet;
    }

    public static void deleteDataInfos(final int table, final String ids) {
        try {
            // Returns without deleting when init has not run or ids is empty, so an empty IN ()
            // never reaches the database.
            if (CollectInfoManager.db == null || TextUtils.isEmpty(ids)) {
                return;
            }
            CollectInfoManager.db.delete(table, ids);
        } catch (Exception ex) {
            BFDataLogger.e(ex.getMessage());
        }
    }

    /**
     * Shares the class monitor with the other synchronized static methods and with release, so
     * scheduling and cancelling never overlap.
     */
    public static synchronized void cancelRemoteTask() {
        if (CollectInfoManager.remoteTask != null) {
            CollectInfoManager.remoteTask.cancel();
        }
        CollectInfoManager.isRemoteTaskRunning = false;
    }

    public static synchronized void awakeRemoteTask() {
        if (isRemoteTaskRunning || remoteRunnable == null || timer == null) {
            return;
        }
        cancelRemoteTask();
        CollectInfoManager.remoteTask = new TimerTask() {
            public void run() {
                synchronized (remoteRunnable) {
                    remoteRunnable.run();
                }
            }
        };
        // The first run is after 500 ms and then one every 60 s. Each run holds remoteRunnable's
        // monitor, which is what lets release wait for a run in progress.
        CollectInfoManager.timer.schedule(CollectInfoManager.remoteTask, 500L, 60000L);
        CollectInfoManager.isRemoteTaskRunning = true;
        if (CollectInfoManager.debug) {
            Log.d(CollectInfoManager.TAG, "schedule remote task");
        }
    }

    /**
     * Also called by localRunnable from the timer thread once the cache is empty.
     */
    private static synchronized void cancelLocalTask() {
        if (CollectInfoManager.localTask != null) {
            CollectInfoManager.localTask.cancel();
        }
        CollectInfoManager.isLocalTaskRunning = false;
    }

    private static synchronized void awakeLocalTask() {
        if (isLocalTaskRunning || localRunnable == null || timer == null) {
            return;
        }
        cancelLocalTask();
        CollectInfoManager.localTask = new TimerTask() {
            public void run() {
                synchronized (localRunnable) {
                    localRunnable.run();
                }
            }
        };
        // After 500 ms the task runs every 10 ms, so the cache drains at about one record per 10
        // ms.
        CollectInfoManager.timer.schedule(CollectInfoManager.localTask, 500L, 10L);
        CollectInfoManager.isLocalTaskRunning = true;
        if (CollectInfoManager.debug) {
            Log.d(CollectInfoManager.TAG, "schedule local task");
        }
    }

    /**
     * The timer is cancelled under the class lock, and timer is set to null, so later awake calls
     * return early. shutdown lets jobs already submitted by addData finish, but those no longer
     * wake the local task.
     */
    public static void release() {
        synchronized (CollectInfoManager.class) {
            cancelRemoteTask();
            cancelLocalTask();
            if (CollectInfoManager.timer != null) {
                CollectInfoManager.timer.cancel();
                CollectInfoManager.timer.purge();
            }
            timer = null;
        }
        if (addDataService != null) {
            addDataService.shutdown();
        }
        // 正在执行的入库、上报任务结束后再关闭数据库
        synchronized (localRunnable) {
        }
        // localRunnable is set in the static initialiser and is never cleared, while
        // remoteRunnable is null before init and after release, so only this one is checked.
        if (remoteRunnable != null) {
            synchronized (remoteRunnable) {
            }
        }
        if (db != null) {
            db.close();
        }
        remoteTask = null;
        remoteRunnable = null;
        localTask = null;
        db = null;
        addDataService = null;
        // cache is kept, so records still queued here are stored after the next init starts the
        // local task again.
        inited = false;
    }
}
