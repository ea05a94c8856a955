/*
 * Drives an analytics SDK. init builds the AppContext and DeviceInfo, disables the SDK when no app
 * id is set, installs the crash handler and fetches the event blacklist. Once the device id is
 * known, it looks up the server address and then uploads device detail and stored exceptions.
 * onResume, onPause and onEvent write sessions, activity records and events to the local store
 * through CollectInfoManager, and reportSessions uploads stored sessions and deletes what was
 * sent. The fields sessionInfo, activityInfo and lastSessionEndTime carry session state between
 * these calls, so onResume must precede onPause for the same activity.
 */
package com.renvanex.base.entry;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.renvanex.base.Information;
import com.renvanex.base.ObtainDeviceidCallback;
import com.renvanex.base.action.ActionObserver;
import com.renvanex.base.action.ActionService;
import com.renvanex.base.action.ActionSupport;
import com.renvanex.base.action.GetBlackListAction;
import com.renvanex.base.action.GetServerAddrAction;
import com.renvanex.base.support.ActivityInfo;
import com.renvanex.base.support.CollectDatabase;
import com.renvanex.base.support.CollectInfoManager;
import com.renvanex.base.support.DataPackSet;
import com.renvanex.base.support.DataPackable;
import com.renvanex.base.support.DeviceInfo;
import com.renvanex.base.support.DeviceInfoManager;
import com.renvanex.base.support.EventInfo;
import com.renvanex.base.support.ExceptionInfo;
import com.renvanex.base.support.SessionInfo;
import com.renvanex.base.util.BFDataLogger;
import com.renvanex.base.util.JsonUtil;
import com.renvanex.base.util.ResourceUtil;
import com.renvanex.base.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public class BaseSdkEntry {

    private static final String TAG = "BaseSdkEntry";
    /**
     * Created by init, or lazily by getInformation, and null before either; every method that
     * dereferences it needs one of those to have run first.
     */
    AppContext environment;

    DeviceInfo deviceInfo;

    SessionInfo sessionInfo;

    /**
     * Most recently resumed activity. onResume uses its name as the refer of the next one, and
     * onPause only updates it when the pausing activity has the same class name.
     */
    ActivityInfo activityInfo;

    /**
     * Wall-clock time of the last matching onPause. onResume compares it with the session start to
     * decide whether to roll over to a new session.
     */
    long lastSessionEndTime;

    /**
     * Set while a session upload is in flight, so reportSessions does not send the same stored
     * sessions twice; both observer callbacks clear it.
     */
    boolean onReportSession;


    /**
     * sdk入口
     *
     * @param context
     * @param appid
     */
    public boolean init(final Context context, String appid, String channelid, String groupid) {
        BaseConfig.init(context);
        deviceInfo = new DeviceInfo(context);
        environment = new AppContext(context);

        // Only non-empty arguments override the ids, so passing null or an empty string keeps the
        // value the AppContext already holds.
        if (!TextUtils.isEmpty(appid)) {
            environment.setAppId(appid);
        }

        if (!TextUtils.isEmpty(channelid)) {
            environment.setChannelId(channelid);
        }

        if (!TextUtils.isEmpty(groupid)) {
            environment.setGroupId(groupid);
        }

        environment.showLog();

        /*
         * 检测appid
         */
        if (TextUtils.isEmpty(environment.getAppId())) {
            Log.e(TAG, "----------------------------");
            Log.e(TAG, "analytics sdk appid is empty");
            Log.e(TAG, "----------------------------");
            //sdk 禁用
            GetServerAddrAction.setSdkDisable(true);
            // Without an app id the shared disable flag is set, which makes the report, lifecycle
            // and event methods of this class return early; init reports failure to the caller.
            return false;
        } else {
            Log.i(TAG, "analytics sdk appid setted");
        }

        // 捕获崩溃, 下次启动时上报
        CrashHandler.getInstance(context).setAppContext(environment);

        /*
         * 获取黑名单
         */
        getBlackList(context);

        // 自动获取活跃用户
        sendActiveAppsEveryday(context);

        /*
         * 检测启动并启动计时器
         */
        CollectInfoManager.init(context, new Runnable() {
            @Override
            public void run() {
                // If the getDeviceId call below has not yet assigned mid, it is fetched here
                // first, so the session upload only starts after deviceInfo.mid has been set.
                if (deviceInfo.mid == null) {
                    Log.e(TAG, "init: mid is null");
                    getDeviceId(context, new ObtainDeviceidCallback() {
                        @Override
                        public void onReceived(String uuid) {
                            deviceInfo.mid = uuid;
                            reportSessions(context);
                        }
                    });

                } else {
                    Log.e(TAG, "init:init: mid has ");
                    reportSessions(context);
                }
            }
        });

        /*
         * 获取设备ID
         */
        getDeviceId(context, new ObtainDeviceidCallback() {
            @Override
            public void onReceived(String uuid) {
                Log.e(TAG, "init: mid is onReceived");
                // The server address lookup starts only after mid is assigned; its observer then
                // calls reportInformation on success and on failure alike.
                deviceInfo.mid = uuid;
                /*
                 * 获取服务器地址
                 */
                getServerAddressData(context);
            }
        });

        // True only signals that an app id was set; it says nothing about the outcome of the
        // requests started above.
        return true;
    }

    /**
     * 获取设备ID
     *
     * @param context
     * @param callback
     */
    public void getDeviceId(Context context, ObtainDeviceidCallback callback) {
        // The callback runs synchronously inside this call. If DeviceInfoManager throws, the
        // exception is printed and the callback is never invoked; an exception thrown by the
        // callback itself is swallowed the same way.
        try {
            String deviceId = DeviceInfoManager.getDeviceId(context);
            if (null != callback) {
                callback.onReceived(deviceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步获取deviceid
     *
     * @param context
     * @return
     */
    public String getDeviceIdSync(Context context) {
        try {
            // Uses getDeviceIdV2 rather than the getDeviceId used by init, and maps any exception
            // to an empty string, which resetMid treats as no id.
            return DeviceInfoManager.getDeviceIdV2(context);
        } catch (Exception e) {
            // ignore not deal
            return "";
        }
    }

    /**
     * 初始化deviceInfo的imei逻辑
     *
     * @param context
     * @return IMEI
     */
    public String initImei(Context context) {
        // Before init or getInformation there is no DeviceInfo, so the IMEI and androidId getters
        // return an empty string rather than null.
        if (deviceInfo == null) {
            return "";
        }
        return deviceInfo.initImei(context);
    }

    /**
     * 获取当前的设备imei
     *
     * @return IMEI
     */
    public String getImei() {
        if (deviceInfo == null) {
            return "";
        }
        return deviceInfo.getImei();
    }


    /**
     * 获取当前的设备androidId
     *
     * @return androidId
     */
    public String getAndroidId() {
        if (deviceInfo == null) {
            return "";
        }
        return deviceInfo.getAndroidId();
    }

    /**
     * 连接远程服务器，获取服务器地址
     *
     * @param context
     * @see GetServerAddrAction
     */
    private void getServerAddressData(final Context context) {
        // Key and secret are read from the AppContext at call time, so setRequestKey and
        // setRequestSecret only affect requests built after them.
        ActionSupport action = ActionService.getAction(context,
                ActionSupport.ACTION_ID_GET_SERVER_ADDR, environment.getRequestKey(), environment.getRequestSecret());
        action.putData(environment.getAppId(), environment.getGroupId(),
                environment.getOsType(), environment.getSdkVer(), deviceInfo.osVer);

        action.addObserver(new ActionObserver(action) {
            @Override
            public void onSuccess(Object obj) {
                Log.i(TAG, "get server address success");
                /*
                 * 上传设备信息
                 */
                reportInformation(context);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.i(TAG, "get server address failure " + msg);
                // 即使获取服务器失败，也上报信息
                reportInformation(context);
            }

        });
        action.actionStart();
    }


    /**
     * 用以每日获取app活跃度
     *
     * @param context
     * @see DataPackSet setActiveApps
     */
    private void sendActiveAppsEveryday(Context context) {
        try {
            // Whole days since the Unix epoch in UTC. For example, 1,700,000,000,000 ms /
            // 86,400,000 = 19675, so the check compares UTC calendar days, not 24-hour spans since
            // the last run.
            long currentDay = System.currentTimeMillis() / (1000 * 60 * 60 * 24);
            long spaceDay = 0;
            // 获取保存的上一次请求的时间
            String savedTime = ResourceUtil.getPreferences(context, "activeAppsTime");
            // 第一次保存的时候，时间戳是空的
            if (!TextUtils.isEmpty(savedTime)) {
                spaceDay = Long.parseLong(savedTime);
            }
            // 与上次记录的日期不同时执行
            if (spaceDay != currentDay) {
                DataPackSet.setActiveApps(context);
                Log.i(TAG, "the interval more than one day for launch");
            }
            // 处理完成后，要保存最新的时间戳
            ResourceUtil.savePreferences(context, "activeAppsTime", String.valueOf(currentDay));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传设备当前状态信息
     *
     * @param context
     */
    public void reportDeviceDetail(final Context context) {
        Log.i(TAG, "reportDeviceDetail ---->");
        if (GetServerAddrAction.isSdkDisabled()) {
            return;
        }

        Log.i(TAG, "reportDeviceDetail ---after->");
        ActionSupport action = ActionService.getAction(context,
                ActionSupport.ACTION_ID_REPORT_PACKS, environment.getRequestKey(), environment.getRequestSecret());

        // Wraps the single device-detail pack in a DataPackSet carrying the environment and device
        // info. Success and failure are only logged, so nothing is retried here.
        final DataPackSet packSet = new DataPackSet(environment, deviceInfo);
        packSet.addPack(DataPackSet.DATA_TYPE_DEVICE_DETAIL, deviceInfo.getDetail());
        action.putData(packSet);
        action.addObserver(new ActionObserver(action) {

            @Override
            public void onSuccess(Object obj) {
                Log.i(TAG, "report device detail success..." + obj);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.i(TAG, "report device detail failure" + errorCode + "===" + msg);
            }

        });
        action.actionStart();
    }

    /**
     * 上报启动事件，失败时转为普通事件记录
     *
     * @param context
     * @param eventId
     * @param ext
     * @param map
     */
    public void reportLaunch(final Context context, final String eventId, final String ext,
                             final Map<String, Object> map) {
        if (GetServerAddrAction.isSdkDisabled()) {
            return;
        }

        if (environment == null) {
            Log.i(TAG, "report reportLaunch  failure environment is null");
            BFDataLogger.i(TAG + "report reportLaunch  failure environment is null");
            return;
        }

        if (sessionInfo == null) {
            // Unlike onResume and onEvent, this session is not stored through CollectInfoManager
            // here; onResume stores this same object later because it finds sessionInfo already
            // set.
            sessionInfo = newSession(context);
        }

        EventInfo event = new EventInfo();
        event.eId = eventId;
        event.ext = ext;
        event.map = map;
        event.time = System.currentTimeMillis();
        event.sessionId = sessionInfo.sessionId;
        List<DataPackable> events = new ArrayList<>();
        events.add(event);

        ArrayList<DataPackable> activitys = new ArrayList<>();
        // The session is sent carrying only this launch event and an empty activity list,
        // replacing any lists it held before.
        sessionInfo.activitys = activitys;
        sessionInfo.events = events;

        ActionSupport action = ActionService.getAction(context,
                ActionSupport.ACTION_ID_REPORT_PACKS, environment.getRequestKey(), environment.getRequestSecret());

        final DataPackSet packSet = new DataPackSet(environment, deviceInfo);
        packSet.addPack(DataPackSet.DATA_TYPE_SESSION, sessionInfo);
        action.putData(packSet);
        action.addObserver(new ActionObserver(action) {

            @Override
            public void onSuccess(Object obj) {
                Log.i(TAG, "report Launch success");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.i(TAG, "report Launch failure " + errorCode + msg);
                // On failure the launch is recorded as an ordinary event through onEvent, so it
                // passes the blacklist and map checks and goes to the local store.
                onEvent(context, eventId, ext, map);
            }

        });
        action.actionStart();
    }

    /**
     * 上传session信息
     *
     * @param context
     */
    private void reportSessions(final Context context) {
        if (GetServerAddrAction.isSdkDisabled()) {
            return;
        }

        if (onReportSession) {
            return;
        }

        // 获取起步 session
        final DataPackSet packSet = CollectInfoManager.getSessionPackSet(environment, deviceInfo);
        // A null pack set means no stored sessions remain, so the remote task is cancelled and the
        // in-flight flag stays unset.
        if (packSet == null) {
            Log.w(TAG, "session in db is empty, cancel remote task");
            CollectInfoManager.cancelRemoteTask();
            return;
        }

        onReportSession = true;

        // Captured now, so the success handler deletes exactly the sessions contained in this pack
        // set.
        final List<DataPackSet.DataPack> packs = packSet.getPacks();
        ActionSupport action = ActionService.getAction(context,
                ActionSupport.ACTION_ID_REPORT_PACKS, environment.getRequestKey(), environment.getRequestSecret());

        action.putData(packSet);
        action.addObserver(new ActionObserver(action) {

            @Override
            public void onSuccess(Object obj) {
                Log.i(TAG, "report sessions success...");
                // 清理已经上传的 session
                for (DataPackSet.DataPack p : packs) {
                    SessionInfo session = (SessionInfo) p.data;
                    // The session still referenced by sessionInfo stays in the store so later
                    // duration updates can reach it; only its uploaded activities and events are
                    // removed. Every other sent session is deleted together with its records.
                    if (sessionInfo == null || !sessionInfo.sessionId.equals(session.sessionId)) {
                        CollectInfoManager.deleteDataInfos(CollectDatabase.TYPE_SESSION, String.valueOf(session._id));
                    }
                    CollectInfoManager.deleteDataInfos(CollectDatabase.TYPE_ACTIVITY, session.activityIds);
                    CollectInfoManager.deleteDataInfos(CollectDatabase.TYPE_EVENT, session.eventIds);
                    if (BaseConfig.isDebug()) {
                        Log.i(TAG, "report sessions success " + String.valueOf(packSet));
                    }
                }
                onReportSession = false;
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.i(TAG, "report sessions failure, cancel remote task --" + errorCode + "--" + msg);
                // Failure leaves the stored sessions in place for a later call, cancels the remote
                // task and clears the flag.
                CollectInfoManager.cancelRemoteTask();
                onReportSession = false;
            }

        });
        action.actionStart();
    }

    /**
     * 上报异常信息
     *
     * @param context
     */
    private void reportExceptions(final Context context) {
        if (GetServerAddrAction.isSdkDisabled()) {
            return;
        }

        // Stored ExceptionInfo records are sent in one pack set. Each is deleted by its _id only
        // on success, and failure leaves them for the next call.
        final DataPackSet packSet = CollectInfoManager.getExceptionPackSet(environment, deviceInfo);
        if (packSet == null) {
            Log.w(TAG, "exception in db is empty");
            return;
        }

        ActionSupport action = ActionService.getAction(context,
                ActionSupport.ACTION_ID_REPORT_PACKS, environment.getRequestKey(), environment.getRequestSecret());

        action.putData(packSet);
        action.addObserver(new ActionObserver(action) {

            @Override
            public void onSuccess(Object obj) {
                Log.i(TAG, "report exceptions success");
                // 清理已经上传的 exception
                for (DataPackSet.DataPack p : packSet.getPacks()) {
                    CollectInfoManager.deleteDataInfos(CollectDatabase.TYPE_EXCEPTION, String.valueOf(((ExceptionInfo) p.data)._id));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.i(TAG, "report exceptions failure");
            }

        });
        action.actionStart();


    }


    /**
     * 应用界面改变，新建 session activity 等信息
     * <p>
     * session 与上次结束时间相差超过30秒时，结束当前 session 并创建新的 session
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        if (GetServerAddrAction.isSdkDisabled()) {
            return;
        }

        // Both branches store the session, so an existing session is passed to addData again on
        // every resume.
        if (sessionInfo == null) {
            sessionInfo = newSession(activity);
            CollectInfoManager.addData(sessionInfo);
        } else {
            CollectInfoManager.addData(sessionInfo);
        }

        long curTime = System.currentTimeMillis();

        // Raises lastSessionEndTime to the session start so the differences below are never
        // negative, for example when no onPause has happened since the session began.
        if (lastSessionEndTime < sessionInfo.startTime) {
            lastSessionEndTime = sessionInfo.startTime;
        }

        // For example, start 10,000 and last end 10,300 give 300 ms, which becomes -1000 and later
        // a recorded duration of -1 s.
        long timediffLast = lastSessionEndTime - sessionInfo.startTime;
        if (timediffLast < 500) {
            // 当前 session 流程少于 500 ms 时，duration 记为负数
            timediffLast = -1000;
        }

        // 上次结束时间与 session 开始时间相差超过了 30 秒，更新 sesison 的 duration 并新建 session
        // 使用 lastSessionEndTime 而没有使用 curTime ，防止后台线程时累计相差的时间过多
        long timediff = lastSessionEndTime - sessionInfo.startTime;
        // For example, start 0 and last pause 45,000 give 45,000, so the old session gets duration
        // 45 and a new one starts with interval equal to the time from the old start to now; at
        // 30,000 or less the current session continues.
        if (timediff > 30000L) {
            sessionInfo.duration = timediffLast / 1000;
            CollectInfoManager.updateDuration(sessionInfo);

            long betweenSession = curTime - sessionInfo.startTime;
            sessionInfo = newSession(activity);
            sessionInfo.interval = betweenSession;
            CollectInfoManager.addData(sessionInfo);

            // curTime is just before the new session's startTime, so the clamp on the next resume
            // raises it to that start.
            lastSessionEndTime = curTime;
        }

        String refer = "";
        // refer is the previous activity's name, and empty for the first activity resumed on this
        // object.
        if (activityInfo != null) {
            refer = activityInfo.name;
        }

        activityInfo = new ActivityInfo();
        activityInfo.name = activity.getLocalClassName();
        activityInfo.sessionId = sessionInfo.sessionId;
        activityInfo.startTime = curTime;
        activityInfo.duration = 0;
        activityInfo.refer = refer;
        // elapsedRealtime is kept alongside the wall-clock startTime; it counts through deep sleep
        // and ignores wall-clock changes.
        activityInfo.realtime = SystemClock.elapsedRealtime();

        CollectInfoManager.addData(activityInfo);
    }

    // 创建新的 session
    private SessionInfo newSession(Context context) {
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.startTime = System.currentTimeMillis();
        sessionInfo.sessionId = UUID.randomUUID().toString();
        // isConnected is 1 with a network and -1 without. isLaunch and interval start at 0, and
        // onResume overwrites interval when it rolls over.
        sessionInfo.isConnected = 1;
        sessionInfo.isLaunch = 0;
        sessionInfo.interval = 0;

        if (!SystemUtil.checkNetConnected(context)) {
            sessionInfo.isConnected = -1;
        }

        return sessionInfo;
    }

    /**
     * 用户退出界面时调用
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        if (GetServerAddrAction.isSdkDisabled()) {
            return;
        }

        // A duration is only recorded when the paused activity's class name matches the last
        // resumed one; otherwise the pause is logged and lastSessionEndTime is left unchanged.
        if (activityInfo != null && activity.getLocalClassName().equals(activityInfo.name)) {
            long time = System.currentTimeMillis();
            // Milliseconds since onResume; for example, resumed at 1,000 and paused at 6,500 gives
            // 5500.
            activityInfo.duration = (int) (time - activityInfo.startTime);
            CollectInfoManager.updateDuration(activityInfo);

            // 记录当前 activity 停留的时间
            lastSessionEndTime = time;
        } else {
            Log.e(TAG, "did you forget to call onResume or onPause? " + activity.getLocalClassName());
        }
    }

    // 事件监听
    public void onEvent(Context context, String eventId, String ext, Map<String, Object> map) {

        if (GetServerAddrAction.isSdkDisabled()) {
            Log.e(TAG, "remote disabled analysis");
            return;
        }

        //黑名单
        if (!isEventLegality(context, eventId)) {
            Log.e(TAG, "remote disabled event for " + eventId);
            return;
        }

        //黑白名单
        if (!isMapLegality(context, eventId, map)) {
            Log.e(TAG, String.format("remote disabled map for eventId: %s with map: %s", eventId, map));
            return;
        }

        // As in onResume, an event with no current session starts and stores a new one so the
        // event can carry its id.
        if (sessionInfo == null) {
            sessionInfo = newSession(context);
            CollectInfoManager.addData(sessionInfo);
        }

        EventInfo event = new EventInfo();
        event.eId = eventId;
        event.ext = ext;
        event.map = map;
        event.time = System.currentTimeMillis();
        event.sessionId = sessionInfo.sessionId;
        CollectInfoManager.addData(event);
    }

    /**
     * 获取设备基本信息
     *
     * @param context
     * @return
     */
    Information information;

    /**
     * The result is cached after the first call, so later changes to device or app data are not
     * reflected. If init has not run, the DeviceInfo and AppContext are created here and kept for
     * the other methods.
     */
    public Information getInformation(Context context) {
        if (information != null) {
            return information;
        }

        if (environment == null) {
            deviceInfo = new DeviceInfo(context);
            environment = new AppContext(context);
        }

        information = new Information();
        information.putData("deviceId", DeviceInfoManager.getDeviceId(context));
        information.putData("deviceType", environment.getOsType());
        information.putData("deviceVersionCode", deviceInfo.osVerInt);
        information.putData("deviceOS", "android");
        information.putData("deviceMobile", deviceInfo.model);
        information.putData("deviceBrand", deviceInfo.brand);
        information.putData("deviceOsVer", deviceInfo.osVer);
        information.putData("devicePixel", deviceInfo.metricsInfo);
        // netChannel 0 is reported as wifi; any other value reports netType instead.
        information.putData("deviceNetwork",
                deviceInfo.netChannel == 0 ? "wifi" : deviceInfo.netType);
        information.putData("deviceCarrier", deviceInfo.networkOperator);

        information.putData("appVersionName", environment.getVerName());
        information.putData("appVersionCode", environment.getVerCode());

        return information;
    }

    private void reportInformation(final Context context) {
        // Device detail is sent before stored exceptions; the two are independent uploads that
        // each check the disabled flag.
        reportDeviceDetail(context);
        // 上报bug信息
        reportExceptions(context);
    }

    private boolean isEventLegality(final Context context, String eventId) {
        // The blacklist is looked up by the current app, channel and group ids, so changing them
        // through the setters changes which list applies.
        ArrayList<String> blackList = GetBlackListAction.getBlackList(context, environment.getAppId(), environment.getChannelId(), environment.getGroupId());
        return blackList == null || !blackList.contains(eventId);
    }

    /**
     * 获取黑名单
     *
     * @param context
     */
    private void getBlackList(final Context context) {
        // The cast depends on ActionService returning a GetBlackListAction for this id. Only
        // success is observed, and it is just logged.
        GetBlackListAction action = (GetBlackListAction) ActionService.getAction(context,
                ActionSupport.ACTION_ID_GET_BLACK_LIST, environment.getRequestKey(), environment.getRequestSecret());
        action.putData(environment.getAppId(), environment.getChannelId(), environment.getGroupId());

        action.addObserver(new ActionObserver(action) {

            @Override
            public void onSuccess(Object obj) {
                Log.i(TAG, "get blackList success");
            }
        });
        action.actionStart();
    }

    public void setAppId(String appid) {
        // These setters dereference environment, so they must run after init or getInformation has
        // created it.
        environment.setAppId(appid);
    }

    public void setChannelId(String channelid) {
        environment.setChannelId(channelid);
    }

    public void setGroupId(String groupid) {
        environment.setGroupId(groupid);
    }

    public void setRequestKey(String requestKey) {
        environment.setRequestKey(requestKey);
    }

    public void setRequestSecret(String requestSecret) {
        environment.setRequestSecret(requestSecret);
    }

    /**
     * @param areaId
     * @hide
     */
    public void setAreaId(String areaId) {
        environment.setAreaId(areaId);
    }

    /**
     * 对map中的k-v进行黑名单和白名单验证
     *
     * @param context
     * @param eventId 当前事件的key
     * @param map     事件的map,具体的纬度信息
     * @return true: 满足规则，可以进行上传 false：不满足上传规则，抛弃本次上传
     */
    private boolean isMapLegality(Context context, String eventId, Map<String, Object> map) {
        try {
            ArrayList<GetBlackListAction.BlackWhiteItem> blackWhiteList = GetBlackListAction.getBlackWhiteList(context, environment.getAppId(), environment.getGroupId());
            if (blackWhiteList != null) {
                for (GetBlackListAction.BlackWhiteItem item : blackWhiteList) {
                    // The first rule whose eventid matches and whose key-value sets share a value
                    // decides: a white rule keeps the event and a black rule drops it. With no
                    // matching rule, or if anything throws (for example a null map), the event is
                    // kept.
                    if (eventId.equals(item.eventid) && isHaveSameItem(map, item.kvs)) {
                        return item.isWhite;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }


    /**
     * Each map2 value is parsed as a JSON array of strings, and only keys present in both maps are
     * compared. For example, map1 {city=A} matches map2 {city=["A","B"]}. contains uses equals, so
     * a non-String map1 value never matches, and a value that fails to parse is skipped.
     */
    public static boolean isHaveSameItem(Map<String, ?> map1, Map<String, ?> map2) {
        for (Object key : map1.keySet()) {
            if (map2.containsKey(key)) {
                try {
                    ArrayList<String> values = JsonUtil.jsonArrayToStringList(map2.get(key).toString());
                    if (values != null) {
                        if (values.contains(map1.get(key))) {
                            Log.e(TAG, String.format("exist same value between map1 %s and map2 %s", key + "|" + map1.get(key), values));
                            return true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 重置设备Id
     */
    public void resetMid(Context context) {
        // The id is read through the synchronous V2 path. oaid and mac are refreshed even when it
        // is empty, but mid, IMEI and UA are only reloaded when a DeviceInfo exists and the id is
        // non-empty.
        String uuid = getDeviceIdSync(context);
        setOaid(context);
        setMac(context);
        if (deviceInfo != null && !TextUtils.isEmpty(uuid)) {
            // 这里还是去加载初始化
            Log.i(TAG, "resetMid----> mid");
            deviceInfo.initImei(context);
            deviceInfo.setUa(context);
            deviceInfo.mid = uuid;
        }
    }


    /**
     * 通过包名设置本次启动使用的oaid
     */
    private void setOaid(Context context) {
        if (deviceInfo != null && environment != null) {
            // The oaid is looked up by the package name held in AppContext, so nothing happens
            // until both objects exist.
            deviceInfo.setOaid(context, environment.getPackageName());
        }
    }

    /**
     * 获取设备的mac地址
     */
    private void setMac(Context context) {
        if (deviceInfo != null) {
            Log.i(TAG, "setMac----> mac");
            deviceInfo.setMac(DeviceInfo.getMacAddress(context));
        }
    }

    /**
     * 获取UA的接口
     */
    public String getUa() {
        // Unlike the IMEI and androidId getters, UA and OAID return null rather than an empty
        // string when there is no DeviceInfo.
        if (deviceInfo != null) {
            return deviceInfo.getUa();
        }
        return null;
    }

    /**
     * 获取OAID的接口
     */
    public String getOaid() {
        if (deviceInfo != null) {
            return deviceInfo.getOaid();
        }
        return null;
    }
}
