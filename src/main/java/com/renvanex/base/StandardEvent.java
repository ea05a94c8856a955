/*
 * Builds analytics payloads for a game and hands each one to BaseSdk with a fixed event id and
 * label. Most reporting methods merge the toMap output of the shared UserInfo, sometimes the
 * shared BaseInfo, and one per-call info object into a fresh HashMap, so later putAll calls
 * overwrite earlier keys. The static state is shared by every caller: lazily created singletons, a
 * click-count map that flushEvents drains, and a Handler/Runnable pair that a successful login
 * arms to send an overTime event just before local midnight. startGameTimeRecord supplies the
 * start time that endGameTimeRecord and onOverTime measure from, and init must run first or every
 * BaseInfo flag reports 0.
 */
package com.renvanex.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class StandardEvent {
	private static BaseInfo baseInfo;
	private static UserInfo userInfo;
	/**
	 * Pending click counters keyed by eventId, filled by userClickButton and emptied only by
	 * flushEvents.
	 */
	private static Map<String, EventForCount> countEvents;
	/**
	 * The handler and runnable of the last scheduled overTime report, kept so the next successful
	 * login can cancel it.
	 */
	private static Handler handler;
	private static Runnable runnable;
	/**
	 * Milliseconds from the last startGameTimeRecord call to 23:59:59 of that day; onOverTime
	 * reports it in seconds.
	 */
	private static long overTimeDiffTime;
	/**
	 * Epoch milliseconds at which the current play interval began, reset by startGameTimeRecord
	 * and endGameTimeRecord.
	 */
	private static long gameTimeRecord;
	
	/**
	 * UserInfo's constructor is private, so this lazily created instance is how outside code gets
	 * one to fill in.
	 */
	public static UserInfo sharedUserInfo() {
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		return userInfo;
	}
	
	public static BaseInfo sharedBaseInfo() {
		if (baseInfo == null) {
			baseInfo = new BaseInfo();
		}
		return baseInfo;
	}
	
	public static Map<String, EventForCount> sharedCountEvents() {
		if (countEvents == null) {
			countEvents = new HashMap<String, StandardEvent.EventForCount>();
		}
		return countEvents;
	}
	
	/**
	 * Each BaseInfo flag reads and then sets a stored marker, so only the first init on a device
	 * reports that flag as new.
	 */
	public static void init(Context context) {
		sharedBaseInfo().init(context);
	}

	protected static void launch(Context context) {		
		Log.i("fenleren", "standardevent launch");
		// Unlike the other reports, launch carries only the BaseInfo flags and goes through
		// BaseSdk.onLaunch.
		BaseSdk.onLaunch(context, "53", "launch", sharedBaseInfo().toMap());
	}
	
	/**
	 * Replaces the shared instance with the caller's object and turns seven string fields from
	 * null into empty strings, leaving leaderRank, stage, eliteStage and roomName as given; the
	 * argument must not be null.
	 */
	public static void updateUserInfo(UserInfo userInfo) {
		if (userInfo.userName == null) {
			userInfo.userName = "";
		}
		if (userInfo.userType == null) {
			userInfo.userType = "";
		}
		if (userInfo.areaName == null) {
			userInfo.areaName = "";
		}
		if (userInfo.vipLev == null) {
			userInfo.vipLev = "";
		}
		if (userInfo.serverId == null) {
			userInfo.serverId = "";
		}
		if (userInfo.serverName == null) {
			userInfo.serverName = "";
		}
		if (userInfo.areaId == null) {
			userInfo.areaId = "";
		}
		StandardEvent.userInfo = userInfo;
	}
	
	public static void login(Context context, LoginInfo loginInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		// The merge order matters: LoginInfo's type and reason go in last and win any key clash.
		customs.putAll(sharedBaseInfo().toMap());
		customs.putAll(sharedUserInfo().toMap());
		customs.putAll(loginInfo.toMap());
		BaseSdk.onEvent(context, "4", "login", customs);
		// Only a success arms the overTime timer, and each new success cancels the one armed
		// before it.
		if (loginInfo.type == LoginInfo.LOGIN_TYPE_SUCCESS) {
			postOverTime(context);
		}
	}

	/**
	 * Register sends a fixed subset of four user fields rather than the whole UserInfo map;
	 * clientIp is looked up fresh here.
	 */
	public static void register(Context context) {
		Map<String, Object> customs = new HashMap<String, Object>();
		UserInfo userInfo = sharedUserInfo();
		customs.put("userName", userInfo.userName);
		customs.put("userType", userInfo.userType);
		customs.put("userId", userInfo.userId);
		customs.put("clientIp", userInfo.getClientIp());
		BaseSdk.onEvent(context, "6", "register", customs);
	}
	
	public static void endGameTimeRecord(Context context) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		// Duration is whole seconds since gameTimeRecord, and the reset below makes consecutive
		// calls report consecutive intervals: start at 9:50, calls at 10:00 and 10:05 report 600
		// then 300.
		customs.put("duration", diffTimeFormCurrentTime(gameTimeRecord));
		BaseSdk.onEvent(context, "55", "onlinetime", customs);
		gameTimeRecord = System.currentTimeMillis();
	}
	
	public static void purchase(Context context, PurchaseInfo purchaseInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedBaseInfo().toMap());
		customs.putAll(sharedUserInfo().toMap());
		customs.putAll(purchaseInfo.toMap());
		
		BaseSdk.onEvent(context, "14", "rmbRecharge", customs);
		
	}
	
	public static void getCurrency(Context context, CurrencyInfo currencyInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		// Both currency reports share event 62 and its label, so the sign of num tells them apart;
		// this one forces the caller's value non-negative, turning -30 into 30, while
		// consumeCurrency turns 30 into -30.
		currencyInfo.num = Math.abs(currencyInfo.num);
		customs.putAll(currencyInfo.toMap());
		BaseSdk.onEvent(context, "62", "silverConsume", customs);
	}
	
	public static void consumeCurrency(Context context, CurrencyInfo currencyInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		currencyInfo.num = -Math.abs(currencyInfo.num);
		customs.putAll(currencyInfo.toMap());
		BaseSdk.onEvent(context, "62", "silverConsume", customs);
	}
	
	public static void getItem(Context context, ItemInfo itemInfo)
	{
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		// The flag is stored on the caller's object and picks which keys ItemInfo.toMap writes, so
		// it must be set before toMap.
		itemInfo.setOnlyGet(true);
		customs.putAll(itemInfo.toMap());
		BaseSdk.onEvent(context, "21", "output", customs);
	}
	
	public static void consumeItem(Context context, ItemInfo itemInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		itemInfo.setOnlyGet(false);
		customs.putAll(itemInfo.toMap());
		BaseSdk.onEvent(context, "61", "itemConsume", customs);
	}
	
	public static void gameStart(Context context, UserInfo userInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		BaseSdk.onEvent(context, "15", "gameBegin", customs);
	}
	
	public static void gameTask(Context context, TaskInfo taskInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		customs.putAll(taskInfo.toMap());
		BaseSdk.onEvent(context, "17", "gameTask", customs);
	}
	
	public static void gameGuild(Context context, GuildInfo guildInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		customs.putAll(guildInfo.toMap());
		BaseSdk.onEvent(context, "18", "guild", customs);
	}
	
	public static void gameRelations(Context context,
			RelationInfo relationInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		customs.putAll(relationInfo.toMap());
		BaseSdk.onEvent(context, "19", "relations", customs);
	}

	public static void gameRank(Context context, RankInfo rankInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		customs.putAll(rankInfo.toMap());
		BaseSdk.onEvent(context, "20", "rank", customs);
	}
	
	public static void gameLevel(Context context, LevelInfo levelInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		customs.putAll(levelInfo.toMap());
		// LevelInfo writes its level under "stage" after the user map, replacing UserInfo's stage
		// value in this payload.
		BaseSdk.onEvent(context, "22", "stage", customs);
	}
	
	public static void userOnline(Context context, OnlineInfo onlineInfo) {
		Map<String, Object> customs = new HashMap<String, Object>();
		customs.putAll(sharedUserInfo().toMap());
		customs.putAll(onlineInfo.toMap());
		// Here the label equals the event id.
		BaseSdk.onEvent(context, "56", "56", customs);
	}
	
	public static void setCustomEventForCount(Context context, String eventId, String id, Map<String, Object> customs) {
			Map<String, Object> eventCustoms = new HashMap<String, Object>();
			// Strips any "value" key from the caller's own map, which mutates it, so a count event
			// never carries one; a null map sends the user fields alone.
			if (customs != null && customs.containsKey("value")) {
				customs.remove("value");
			}
			eventCustoms.putAll(sharedUserInfo().toMap());
			if (customs != null) {
				// Caller keys are merged after the user fields, so a clashing key such as userName
				// takes the caller's value.
				eventCustoms.putAll(customs);
			}
			BaseSdk.onEvent(context, eventId, id, eventCustoms);		
	}

	public static void setCustomEventForValue(Context context, String eventId, String id, String val, Map<String, Object> customs) {
		Map<String, Object> eventCustoms = new HashMap<String, Object>();
		eventCustoms.putAll(sharedUserInfo().toMap());
		if (customs != null) {
			eventCustoms.putAll(customs);
		}
		// Put last so val replaces any "value" from the user map or from customs.
		eventCustoms.put("value", val);		
		BaseSdk.onEvent(context, eventId, id, eventCustoms);		
	}
	
	/**
	 * Public mutable fields that toMap snapshots into a new map on every report.
	 */
	public static class UserInfo implements Mapping {
		public long userId;
		public String userName;
		public static final String USER_TYPE_NORMAL = "normal";
		public static final String USER_TYPE_QUICK_REG = "quickReg";
		public static final String USER_TYPE_SMS_TOKEN = "smsToken";
		public String userType;
		public int userLev;
		public String vipLev;
		public String leaderRank;
		public String stage;
		public String eliteStage;
		public String serverId;
		public String serverName;
		public String areaId;		
		public String areaName;
		public String roomName;	//房间名称
		
		private UserInfo() {
		}
		
		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			customs.put("userId", userId);
			customs.put("userName", userName);
			customs.put("userType", userType);
			customs.put("userLev", userLev);
			customs.put("vipLev", vipLev);
			customs.put("leaderRank", leaderRank);
			customs.put("stage", stage);
			customs.put("eliteStage", eliteStage);
			customs.put("serverId", serverId);
			customs.put("serverName", serverName);
			customs.put("areaId", areaId);
			customs.put("areaName", areaName);			
			customs.put("roomName", roomName);
			// The address is looked up again on every toMap call, so each event that includes user
			// fields walks the network interfaces.
			customs.put("clientIp", getClientIp());
			return customs;
		}
		
		/**
		 * Yields "unknow" when the lookup throws and null when no non-loopback address turns up.
		 */
		public String getClientIp() {
			String ip = "";
			try {
				ip = getIpAddress();
			} catch (Exception e) {
				e.printStackTrace();
				ip = "unknow";
			}
			return ip;
		}

		/**
		 * Returns the first non-loopback address in interface enumeration order, which may be IPv4
		 * or IPv6.
		 */
		private String getIpAddress() throws Exception {
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while (networkInterfaces.hasMoreElements()) {
				NetworkInterface networkInterface = networkInterfaces.nextElement();
				Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
				while (inetAddresses.hasMoreElements()) {
					InetAddress inetAddress = inetAddresses.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
			return null;
		}
	}
	
	public static class BaseInfo implements Mapping {
		public BaseInfo() {			
		}
		
		public boolean isUserNew;
		public boolean isGameNew;
		public boolean isAreaNew;
		
		protected void init(Context context) {
			isUserNew = inaccuracyNew(context, "User");
			isGameNew = inaccuracyNew(context, "Game");
			isAreaNew = inaccuracyNew(context, "Area");
		}
		
		/**
		 * Uses the "inaccuracy_cfg" preferences with key "notNew" plus the id, for example
		 * "notNewUser"; the first call on a device returns true and writes the marker, later calls
		 * return false, and any exception counts as not new.
		 */
		private static boolean inaccuracyNew(Context context, String id) {
			try {
				SharedPreferences sp = context.getSharedPreferences(
						"inaccuracy_cfg", Context.MODE_PRIVATE);
				String key = "notNew" + id;
				boolean notNew = sp.getBoolean(key, false);
				if (notNew) {
					return false;
				} else {
					// commit writes synchronously, so a second init in the same process already
					// sees the marker and returns false.
					sp.edit().putBoolean(key, true).commit();
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			// Flags go out as 1 for true and 0 for false.
			customs.put("isUserNew", toInt(isUserNew));
			customs.put("isGameNew", toInt(isGameNew));
			customs.put("isAreaNew", toInt(isAreaNew));
			return customs;
		}
		
		private static int toInt(boolean b) {
			return b ? 1 : 0;
		}
	}

	public static class LoginInfo implements Mapping {
		public static final int LOGIN_TYPE_START = 1;
		/**
		 * Success is 0; login compares type against this constant to decide whether to arm the
		 * overTime timer.
		 */
		public static final int LOGIN_TYPE_SUCCESS = 0;
		public static final int LOGIN_TYPE_FAILURE = -1;
		public int type;
		public String failReason;
		
		public LoginInfo(){}
		
		public LoginInfo(int type){
			this.type = type;
		}
		
		public LoginInfo(int type, String failReason) {
			this.type = type;
			this.failReason = failReason;
		}
		public static LoginInfo start() {
			return new LoginInfo(LOGIN_TYPE_START);
		}
		
		public static LoginInfo success() {
			return new LoginInfo(LOGIN_TYPE_SUCCESS);
		}
		
		public static LoginInfo failure(String failReason) {
			return new LoginInfo(LOGIN_TYPE_FAILURE, failReason);
		}

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			customs.put("type", type);
			// Left null for start and success, since only failure sets a reason.
			customs.put("reason", failReason);
			return customs;
		}
	}

	public static class PurchaseInfo implements Mapping {
		public String orderId;
		public double payPrice;
		public double currencyNum;
		public String cardId;
		public String cardType;
		public double cardPrice;
		public double cardRebate;
		public String rechargeType;

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			customs.put("orderId", orderId);
			// Field and key names differ here: payPrice goes out as sellPrice and currencyNum as
			// cardValue.
			customs.put("sellPrice", payPrice);
			customs.put("cardValue", currencyNum);
			customs.put("cardId", cardId);
			customs.put("cardType", cardType);
			customs.put("cardPrice", cardPrice);
			customs.put("cardRebate", cardRebate);
			customs.put("rechargeType", rechargeType);
			return customs;
		}
	}
	
	public static class CurrencyInfo implements Mapping {
		public String type;
		public double num;
		public String itemType;
		public String itemName;
		public int itemId;
		public int itemNum;

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			customs.put("type", type);
			// The signed amount goes out under "consume", with getCurrency and consumeCurrency
			// having already forced its sign.
			customs.put("consume", num);
			customs.put("itemId", itemId);
			customs.put("itemType", itemType);
			customs.put("itemName", itemName);
			customs.put("itemNum", itemNum);
			return customs;
		}
	}
	
	public static class ItemInfo implements Mapping {
		public String type;
		private boolean onlyGet;
		
		public int getItemId;
		public String getItemType;
		public String getItemName;
		public int getItemNum;
		
		public int consumeItemId;
		public String consumeItemType;
		public String consumeItemName;
		public int consumeItemNum;
		
		/**
		 * Set by getItem and consumeItem just before they call toMap.
		 */
		protected void setOnlyGet(boolean onlyGet) {
			this.onlyGet = onlyGet;
		}

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			// A gain writes the got item under plain keys, while a consumption writes the consumed
			// item under plain keys and what was got under get_ keys, the count going out as
			// get_num.
			if (onlyGet) {
				customs.put("type", type);
				customs.put("itemId", getItemId);
				customs.put("itemType", getItemType);
				customs.put("itemName", getItemName);
				customs.put("itemNum", getItemNum);
			} else {
				customs.put("type", type);
				customs.put("itemId", consumeItemId);
				customs.put("itemType", consumeItemType);
				customs.put("itemName", consumeItemName);
				customs.put("itemNum", consumeItemNum);
				customs.put("get_itemId", getItemId);
				customs.put("get_itemType", getItemType);
				customs.put("get_itemName", getItemName);
				customs.put("get_num", getItemNum);
			}
			return customs;
		}
	}
	
	public static class TaskInfo implements Mapping {
		public String taskType;
		public String taskName;
		
		public TaskInfo() {
		}
		
		public TaskInfo(String taskType, String taskName) {
			this.taskType = taskType;
			this.taskName = taskName;
		}

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			customs.put("taskName", taskName);
			customs.put("taskType", taskType);
			return customs;
		}		
	}
	
	public static class GuildInfo implements Mapping {
		public String guildName;
		public String guildLev;
		public int guildChurn;
		public String guildDevote;
		public String guildPosition;

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			customs.put("guildName", guildName);
			customs.put("guildLev", guildLev);
			customs.put("guildChurn", guildChurn);
			customs.put("guildDevote", guildDevote);
			customs.put("guildPosition", guildPosition);
			return customs;
		}		
	}
	
	public static class RelationInfo implements Mapping {
		public String relationshipType;
		public String partnerName;

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			customs.put("relationshipType", relationshipType);
			customs.put("partnerName", partnerName);
			return customs;
		}		
	}
	
	public static class RankInfo implements Mapping {
		public int rankGameStart;
		public int rankGameEnd;
		public int rankHighScore;
		public boolean isSuccess;

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			customs.put("rankGameStart", rankGameStart);
			customs.put("rankGameEnd", rankGameEnd);
			// Success is encoded as 0 and failure as -1, the same convention as LoginInfo and the
			// reverse of BaseInfo's 1/0.
			customs.put("isSuccess", isSuccess ? 0 : -1);
			customs.put("rankHighScore", rankHighScore);
			return customs;
		}		
	}
	
	public static class LevelInfo implements Mapping {
		public String level;
		public boolean isSuccess;
		public int playerFight;

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			// Same 0/-1 encoding as RankInfo; level goes out as "stage" and playerFight as
			// "efficiency".
			customs.put("isSuccess", isSuccess ? 0 : -1);
			customs.put("stage", level);
			customs.put("efficiency", playerFight);
			return customs;
		}
	}
	
	public static class OnlineInfo implements Mapping {
		public int userCount;

		@Override
		public Map<String, Object> toMap() {
			Map<String, Object> customs = new HashMap<String, Object>();
			customs.put("count", userCount);
			return customs;
		}
	}
	
	public interface Mapping {
		public Map<String, Object> toMap();
	}
	
	/**
	 * Holds the label and customs of the first click for an eventId; later clicks only raise the
	 * count, which starts at 1.
	 */
	private static class EventForCount {
		public String eventId;
		public String eventLabel;
		public Map<String, Object> customs;
		public int count;
		public EventForCount(String eventId, String eventLabel, Map<String, Object> customs) {
			this.eventId = eventId;
			this.eventLabel = eventLabel;
			this.customs = customs;
			this.count = 1;
		}
	}
	
	private static void postOverTime(final Context context) {
		try {
			if (handler != null) {
				// Cancels the pending report on the old handler before both references are
				// replaced.
				handler.removeCallbacks(runnable);
			}
			// new Handler() binds to the calling thread's Looper, so this must run on a thread
			// that has one; otherwise the exception is caught, printed, and nothing is scheduled.
			handler = new Handler();
			runnable = new Runnable() {							
				@Override
				public void run() {
					onOverTime(context);
				}
			};
			// Delay runs to 23:59:59 of the login day, e.g. a login at 23:00:00.000 waits
			// 3,599,000 ms; a login in the final second gives a negative delay, so the report runs
			// as soon as the queue allows.
			handler.postDelayed(runnable, diffTimeForOverTime(System.currentTimeMillis()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void onOverTime(Context context) {
		// A delay that is zero or negative, including one never set because startGameTimeRecord
		// was not called, is reported as 0.
		if (overTimeDiffTime > 0) {
		} else {
			overTimeDiffTime = 0;
		}
		Map<String, Object> customs = new HashMap<String, Object>();;
		// The duration comes from the game start time, not the login time: a start at 22:00:00.000
		// gives 7199 seconds.
		customs.put("duration", (int)(overTimeDiffTime / 1000));
		customs.putAll(sharedBaseInfo().toMap());
		customs.putAll(sharedUserInfo().toMap());
		BaseSdk.onEvent(context, "54", "overTime", customs);
	}
	
	/**
	 * Both timestamps come from one clock reading, so the online interval and the day-end gap
	 * share a start.
	 */
	public static void startGameTimeRecord() {
		gameTimeRecord = System.currentTimeMillis();
		overTimeDiffTime = diffTimeForOverTime(gameTimeRecord);
	}
	
	/**
	 * Counts stay in memory only; nothing is sent until flushEvents runs, and the context is not
	 * read here.
	 */
	public static void userClickButton(Context context, String eventId, String label, Map<String, Object> customs) {
		EventForCount eventForCount = sharedCountEvents().get(eventId);
		if (eventForCount == null) {
			eventForCount = new EventForCount(eventId, label, customs);
			sharedCountEvents().put(eventId, eventForCount);
		} else {
			eventForCount.count++;
		}
	}
	
	public static void flushEvents(Context context) {
		if (!sharedCountEvents().isEmpty()) {
			for (EventForCount event : sharedCountEvents().values()) {
				// Each counter is sent with its count as the string "value", e.g. three clicks
				// send "3"; the stored customs map is copied, not changed.
				setCustomEventForValue(context, 
						event.eventId, event.eventLabel, String.valueOf(event.count), event.customs);
			}
			// Cleared after sending, so the next flush reports only clicks made since.
			sharedCountEvents().clear();
		}
	}
	
	//计算当前到24点的时间差
	private static long diffTimeForOverTime(long scTime)
	{
		// The deprecated Date accessors use the default time zone, so the target is 23:59:59 local
		// time of the same day; 18:30:00.500 gives 19,798,500 ms, one second short of midnight.
		Date date = new Date(scTime);;
		int year = date.getYear();
		int month = date.getMonth();
		int day = date.getDate();
		Date date2 = new Date(year, month, day, 23, 59, 59);
		return date2.getTime() - date.getTime();
	}
	
	//计算当前与记录时间的时间差
	private static int diffTimeFormCurrentTime(long time)
	{
		Date cur = new Date(System.currentTimeMillis());
		Date rec = new Date(time);
		long gap = cur.getTime() - rec.getTime();
		// A clock that moved backwards yields 0 rather than a negative duration.
		if (gap < 0) {
			gap = 0;
		}
		// Truncates to whole seconds, so 125,999 ms becomes 125.
		gap = gap / 1000;
		return (int)gap;
	}
}
