/*
 * Builds game analytics payloads and hands each one to BaseSdk.onEvent with a numeric event id and
 * a label. Each public reporting method copies fields from an info object into a fresh HashMap and
 * sends it. Most info objects capture the shared UserInfo and the client IP when they are
 * constructed, and some also copy the new-user flags from BaseInfo's static defaults. For those
 * values to reach later events, updateUserInfo and BaseInfo.init have to run before the info
 * objects are built. setLoginTimeRecord and logout share the static login timestamp that logout
 * uses to compute online time.
 */
package com.renvanex.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 游戏统计数据上传
 */
@Deprecated
public class BFAnalyticsEvent {
	private static Handler handler;
	private static Runnable runnable;
	/**
	 * Milliseconds from the last setLoginTimeRecord call to 23:59:59 of that local day. It serves
	 * as the over-time delay and as the duration reported in onOverTime.
	 */
	private static long loginDiffTime;
	/**
	 * Epoch millis of the last login mark. setLoginTimeRecord and logout both overwrite it, and
	 * logout reports the seconds elapsed since it; it stays 0 until one of them runs.
	 */
	private static long loginTimeRecord;
	
	// launch
	public static void onLaunch(Context context, LaunchInfo info) {
		// The flags go out as 1 or 0 through toInt. The launch event carries only these three
		// flags, with no user data and no clientIp.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("isUserNew", toInt(info.isUserNew));
		data.put("isGameNew", toInt(info.isGameNew));
		data.put("isAreaNew", toInt(info.isAreaNew));
		BaseSdk.onEvent(context, "53", "launch", data);
	}

	// 注册
	public static void onRegister(Context context, RegisterInfo info) {
		// info.user is the shared UserInfo as it was when info was constructed; a later
		// updateUserInfo call that installs a different instance does not reach it.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("clientIp", info.clientIp);
		BaseSdk.onEvent(context, "6", "register", data);
	}

	// 登录
	public static void onLogin(final Context context, final LoginInfo info) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("type", info.type);
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("userLev", info.user.userLev);
		data.put("vipLev", info.user.vipLev);
		data.put("leaderRank",info.user.leaderRank);
		data.put("stage",info.user.stage);
		data.put("eliteStage",info.user.eliteStage);
		data.put("serverId", info.user.serverId);
		data.put("serverName", info.user.serverName);
		data.put("areaId", info.user.areaId);
		data.put("areaName", info.user.areaName);
		data.put("roomName", info.user.roomName);
		
		data.put("isUserNew", toInt(info.isUserNew));
		data.put("isGameNew", toInt(info.isGameNew));
		data.put("isAreaNew", toInt(info.isAreaNew));
		data.put("clientIp", info.clientIp);
		
		// failReason goes out under the key reason and stays null unless the caller set it.
		data.put("reason", info.failReason);
		
		BaseSdk.onEvent(context, "4", "login", data);

		if(info.type != 0){
			return;
		}
	}
	
	// 用户退出
	public static void logout(final Context context, final LoginInfo info) {
		Map<String, Object> data = new HashMap<String, Object>();
		// Seconds since loginTimeRecord, truncated and clamped to 0 if the clock went backwards;
		// for example, a mark set 90,500 ms earlier gives 90.
		data.put("duration", diffTimeFormCurrentTime(loginTimeRecord)); //秒数
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("userLev", info.user.userLev);
		data.put("vipLev", info.user.vipLev);
		data.put("serverId", info.user.serverId);
		data.put("serverName", info.user.serverName);
		data.put("areaId", info.user.areaId);
		data.put("areaName", info.user.areaName);
		data.put("roomName", info.user.roomName);
		data.put("clientIp", info.clientIp);
		
		BaseSdk.onEvent(context, "55", "onlinetime", data);
		// Resetting the mark means a second logout without a new setLoginTimeRecord measures from
		// this logout instead of from the login.
		loginTimeRecord = System.currentTimeMillis();
	}

	// 现金购买
	public static void onPurchase(Context context, PurchaseInfo info) {
		Map<String, Object> data = new HashMap<String, Object>();
		// The payload keys differ from the field names: payPrice is sent as sellPrice and
		// currencyNum as cardValue.
		data.put("sellPrice", info.payPrice); //支付金额
		data.put("cardValue", info.currencyNum); //元宝数
		data.put("orderId", info.orderId); //订单号
		data.put("cardPrice", info.cardPrice); //元宝单价
		data.put("cardType", info.cardType); //元宝类型
		data.put("cardId", info.cardId); //元宝id
		data.put("cardRebate", info.cardRebate); //充值折扣
		data.put("rechargeType", info.rechargeType); //充值类型
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("userLev", info.user.userLev);
		data.put("vipLev", info.user.vipLev);
		data.put("leaderRank",info.user.leaderRank);
		data.put("stage",info.user.stage);
		data.put("eliteStage",info.user.eliteStage);
		data.put("serverId", info.user.serverId);
		data.put("serverName", info.user.serverName);
		data.put("areaId", info.user.areaId);
		data.put("areaName", info.user.areaName);

		data.put("isUserNew", toInt(info.isUserNew));
		data.put("isGameNew", toInt(info.isGameNew));
		data.put("isAreaNew", toInt(info.isAreaNew));
		data.put("clientIp", info.clientIp);

		BaseSdk.onEvent(context, "14", "rmbRecharge", data);
	}

	// 获得货币
	/**
	 * @param context
	 * @param info
	 *            获得货币信息，数量按正数上报
	 */
	public static void getCurrencyWithType(Context context, CurrencyInfo info) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("type", info.type);
		// Forces the amount to be non-negative, so num -30 is sent as 30 and 30 stays 30.
		data.put("consume", (info.num < 0) ? -info.num : info.num);
		data.put("itemId", info.itemId);
		data.put("itemType", info.itemType);
		data.put("itemName", info.itemName);
		data.put("itemNum", info.itemNum);
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("userLev", info.user.userLev);
		data.put("vipLev", info.user.vipLev);
		data.put("leaderRank",info.user.leaderRank);
		data.put("stage",info.user.stage);
		data.put("eliteStage",info.user.eliteStage);
		data.put("serverId", info.user.serverId);
		data.put("serverName", info.user.serverName);
		data.put("areaId", info.user.areaId);
		data.put("areaName", info.user.areaName);
		data.put("roomName", info.user.roomName);
		data.put("clientIp", info.clientIp);

		// Uses the same id 62 and label silverConsume as consumeCurrencyWithType, so only the sign
		// of consume tells a gain from a spend.
		BaseSdk.onEvent(context, "62", "silverConsume", data);
	}

	// 消耗货币
	/**
	 * @param context
	 * @param info
	 *            消耗货币信息，数量按负数上报
	 */
	public static void consumeCurrencyWithType(Context context, CurrencyInfo info) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("type", info.type);
		// Forces the amount to be non-positive, so num 30 becomes -30 and -30 stays; 0 is sent as
		// 0 by both methods.
		data.put("consume", (info.num > 0) ? -info.num : info.num);
		data.put("itemId", info.itemId);
		data.put("itemType", info.itemType);
		data.put("itemName", info.itemName);
		data.put("itemNum", info.itemNum);
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("userLev", info.user.userLev);
		data.put("vipLev", info.user.vipLev);
		data.put("leaderRank",info.user.leaderRank);
		data.put("stage",info.user.stage);
		data.put("eliteStage",info.user.eliteStage);
		data.put("serverId", info.user.serverId);
		data.put("serverName", info.user.serverName);
		data.put("areaId", info.user.areaId);
		data.put("areaName", info.user.areaName);
		data.put("roomName", info.user.roomName);
		data.put("clientIp", info.clientIp);

		BaseSdk.onEvent(context, "62", "silverConsume", data);
	}

	// 获得道具
	/**
	 * @param context
	 * @param info
	 *            获得的道具信息
	 */
	public static void getItem(Context context, ItemInfo info) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("type", info.type);
		data.put("itemId", info.itemId);
		data.put("itemType", info.itemType);
		data.put("itemName", info.itemName);
		data.put("itemNum", info.itemNum);
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("userLev", info.user.userLev);
		data.put("vipLev", info.user.vipLev);
		data.put("serverId", info.user.serverId);
		data.put("serverName", info.user.serverName);
		data.put("areaId", info.user.areaId);
		data.put("areaName", info.user.areaName);
		data.put("roomName", info.user.roomName);
		data.put("clientIp", info.clientIp);

		// Unlike consumeItem, this sends no get_ fields, even when the ItemInfo has them set.
		BaseSdk.onEvent(context, "21", "output", data);
	}

	// 消耗道具
	/**
	 * 
	 * @param context
	 * @param info
	 *            消耗的道具及获得的道具信息
	 */
	public static void consumeItem(Context context, ItemInfo info) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("type", info.type);
		data.put("itemId", info.itemId);
		data.put("itemType", info.itemType);
		data.put("itemName", info.itemName);
		data.put("itemNum", info.itemNum);
		// The get_ keys carry what was received in exchange for the consumed item; getItemNum is
		// sent as get_num.
		data.put("get_itemId", info.getItemId);
		data.put("get_itemType", info.getItemType);
		data.put("get_itemName", info.getItemName);
		data.put("get_num", info.getItemNum);
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("userLev", info.user.userLev);
		data.put("vipLev", info.user.vipLev);
		data.put("serverId", info.user.serverId);
		data.put("serverName", info.user.serverName);
		data.put("areaId", info.user.areaId);
		data.put("areaName", info.user.areaName);
		data.put("roomName", info.user.roomName);
		data.put("clientIp", info.clientIp);

		BaseSdk.onEvent(context, "61", "itemConsume", data);
	}

	// 游戏开始
	/**
	 * @param context
	 * @param info
	 *            用户信息
	 */
	public static void gameStart(Context context, UserInfo info) {
		// Takes the UserInfo itself rather than a wrapper, so no clientIp and no new-user flags
		// are sent.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("userName", info.userName);
		data.put("userType", info.userType);
		data.put("userId", info.userId);
		data.put("userLev", info.userLev);
		data.put("vipLev", info.vipLev);
		data.put("serverId", info.serverId); 
		data.put("serverName", info.serverName); 
		data.put("areaId", info.areaId); 
		data.put("areaName", info.areaName); 

		BaseSdk.onEvent(context, "15", "gameBegin", data);
	}
	
	/**
	 * @param context
	 * @param info 任务信息（任务名称、任务类型、用户信息）
	 */
	public static void gameTask(Context context, final TaskInfo info) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("taskName", info.taskName);
		data.put("taskType", info.taskType);
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("areaName",info.user.areaName);
		data.put("userLev",info.user.userLev);
		data.put("vipLev",info.user.vipLev);

		BaseSdk.onEvent(context, "17", "gameTask", data);
	}

	/**
	 * @param context
	 * @param info 关卡信息（关卡、是否成功、战力、用户信息）
	 */
	public static void gameLevel(Context context, final LevelInfo info) {
		Map<String, Object> data = new HashMap<String, Object>();
		// isSuccess is an int passed through unchanged; level is sent as stage and playerFight as
		// efficiency.
		data.put("isSuccess", info.isSuccess);
		data.put("stage", info.level);
		data.put("efficiency", info.playerFight);
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("areaName",info.user.areaName);
		data.put("userLev",info.user.userLev);
		data.put("vipLev",info.user.vipLev);
		
		BaseSdk.onEvent(context, "22", "stage", data);
	}

	// 自定义事件
	/**
	 * SDK只提供封装了user信息的必要字段用于补充事件
	 * value是事件的值，通常为事件发生次数
	 */
	public static void setCustomEvent(Context context, String eventId, String eventLabel, CustomInfo info, String value) {
		// info is dereferenced, so it must not be null. Keys are written in the order user fields,
		// then custom, then value, so a custom entry named userId replaces the user's one, and a
		// non-null value argument replaces any custom value entry.
		Map<String, Object> data = new HashMap<String, Object>();
		if (info.user != null) {
			data.put("userName", info.user.userName);
			data.put("userType", info.user.userType);
			data.put("userId", info.user.userId);
			data.put("userLev",info.user.userLev);
		}
		// CustomInfo's constructor creates an empty map, so this check only skips when a caller
		// has set custom to null.
		if (info.custom!=null) {
			data.putAll(info.custom);
		}
		
		// When value is null, any value key that came from custom stays in the payload.
		if(value!=null)
			data.put("value", value);

		BaseSdk.onEvent(context, eventId, eventLabel, data);
	}

	@SuppressWarnings("unused")
	private static void postOverTime(final Context context, final LoginInfo info) {
		try {
			if (handler != null) {
				handler.removeCallbacks(runnable);
			}
			handler = new Handler();
			runnable = new Runnable() {

				@Override
				public void run() {
					onOverTime(context, info);
				}
			};
			handler.postDelayed(runnable, loginDiffTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private static void onOverTime(Context context, LoginInfo info) {
		// diffTimeForOverTime is negative when the mark falls after 23:59:59.000, for example -400
		// at 23:59:59.400, and this clamps such values to 0.
		if (loginDiffTime <= 0) {
			loginDiffTime = 0;
		}
		Map<String, Object> data = new HashMap<String, Object>();
		// Whole seconds truncated; for example, 7,199,000 ms gives 7199.
		data.put("duration", (int) (loginDiffTime / 1000)); // 秒数
		data.put("userName", info.user.userName);
		data.put("userType", info.user.userType);
		data.put("userId", info.user.userId);
		data.put("areaName",info.user.areaName);
		data.put("userLev",info.user.userLev);
		data.put("vipLev",info.user.vipLev);
		data.put("areaId", info.user.areaId);
		data.put("serverId", info.user.serverId);
		data.put("serverName", info.user.serverName);
		
		data.put("isUserNew", toInt(info.isUserNew));
		data.put("isGameNew", toInt(info.isGameNew));
		data.put("isAreaNew", toInt(info.isAreaNew));

		BaseSdk.onEvent(context, "54", "54", data);
	}
	
	/**
	 * 取零点时间差：当天23:59:59 - 给定时间
	 */
	private static long diffTimeForOverTime(long time) {
		// Date's deprecated getters work in the default time zone. getYear counts years since
		// 1900, which is what the matching constructor expects, so the target is 23:59:59.000
		// local time on the same day.
		Date d = new Date(time);
		int year = d.getYear();
		int month = d.getMonth();
		int date = d.getDate();
		
		Date zero = new Date(year, month, date, 23, 59, 59);
		
		// For example, 22:00:00.000 gives 7,199,000 ms.
		return zero.getTime() - d.getTime();
	}
	
	private static int diffTimeFormCurrentTime(long lastTime){
		Date lastDate = new Date(lastTime);
		Date currentDate = new Date(System.currentTimeMillis());
		long diff = currentDate.getTime() - lastDate.getTime();
		
		// A negative difference means the clock moved back or the mark lies in the future, and it
		// is reported as 0 seconds.
		if ( diff < 0 ) {
			return 0;
		}
		return (int)(diff / 1000) ;
	}
	
	// 记录用户、服务器、阵营信息
	public static void updateUserInfo(UserInfo info) {
		// Only seven string fields are defaulted to empty here; leaderRank, stage, eliteStage and
		// roomName may stay null.
		if (info.userName == null) {
			info.userName = "";
		}
		if (info.userType == null) {
			info.userType = "";
		}
		if (info.areaName == null) {
			info.areaName = "";
		}
		if ( info.vipLev == null ) {
			info.vipLev = "";
		}
		
		if ( info.serverId == null ) {
			info.serverId = "";
		}
		
		if ( info.serverName == null ) {
			info.serverName = "";
		}
		
		if ( info.areaId == null ) {
			info.areaId = "";
		}

		// Stores the reference itself as the singleton returned by sharedUserInfo. Info objects
		// built afterwards pick it up, while ones already built keep the instance they captured.
		UserInfo.userInfo = info;
	}

	/*-------------------
	 * 设备信息 
	 --------------------*/
	// 获取机器IP
	public static String getIpAddress() throws Exception {
		// Returns the host address of the first non-loopback address in enumeration order, which
		// may be IPv4 or IPv6, and null when every address is loopback. Socket errors propagate,
		// and the info constructors turn them into unknow.
		for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
			NetworkInterface intf = en.nextElement();
			for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
				InetAddress inetAddress = enumIpAddr.nextElement();
				if (!inetAddress.isLoopbackAddress()) {
					return inetAddress.getHostAddress().toString();
				}
			}
		}
		return null;
	}
	
	/**
	 * 计算并赋值登陆游戏或平台的时间
	 */
	public static void setLoginTimeRecord(){
		// Has to run at login for logout's duration to be measured from this point.
		loginTimeRecord = System.currentTimeMillis();
		// Time left until the end of the local day of this login mark; see diffTimeForOverTime.
		loginDiffTime = diffTimeForOverTime(loginTimeRecord);
	}

	/*-------------------
	 *通用数据结构
	 *-------------------*/
	// 用户信息
	public static class UserInfo {
		public String userName;
		public String userType;
		public long userId = 0;
		public int userLev = 0;
		public String vipLev;
		public String leaderRank; //阵营等级
		public String stage;
		public String eliteStage;
		public String serverId;
		public String serverName;
		public String areaId;
		public String areaName;
		public String roomName;
		
		/**
		 * Process-wide instance, created lazily by sharedUserInfo and replaced by updateUserInfo.
		 */
		private static UserInfo userInfo = null;
		
		public static UserInfo sharedUserInfo() {
			if (userInfo == null)
				userInfo = new UserInfo();
			return userInfo;
		}
		/**
		 * Because the constructor is private, code outside this file can only get an instance
		 * through sharedUserInfo.
		 */
		private UserInfo() {};
	}

	/*-------------------
	 *游戏统计信息数据结构
	 *-------------------*/
	/**
	 * 基本信息
	 * 
	 */
	public static class BaseInfo {		
		/**
		 * Static defaults copied from StandardEvent by init; until init runs they hold false.
		 */
		protected static boolean defAreaNew;
		protected static boolean defGameNew;
		protected static boolean defUserNew;
		public String channelName;
		/**
		 * Read once at construction, so a later init does not change objects that already exist.
		 */
		public boolean isUserNew = defUserNew;
		public boolean isGameNew = defGameNew;
		public boolean isAreaNew = defAreaNew;
		
		static void init(Context context){
			defUserNew = StandardEvent.sharedBaseInfo().isUserNew;
			defGameNew = StandardEvent.sharedBaseInfo().isGameNew;
			defAreaNew = StandardEvent.sharedBaseInfo().isAreaNew;
		}
		
		// 首次调用返回true并记录，之后返回false
		static boolean inaccuracyNew(Context context, String id){
			try {
				SharedPreferences sp = context.getSharedPreferences("inaccuracy_cfg", Context.MODE_PRIVATE);
				// For each id, the first call on this install returns true and stores notNew plus
				// the id; later calls, and any call that throws, return false.
				boolean result = sp.getBoolean("notNew"+id, false);
				
				if(result){
					return false;
				}else{
					// commit writes synchronously, so a call made right after this one already
					// sees the flag.
					sp.edit().putBoolean("notNew"+id, true).commit();
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return false;
		}
		
		protected BaseInfo(){}
	}
	
	public static class LaunchInfo {
		/**
		 * Copies the BaseInfo defaults at construction; LaunchInfo does not extend BaseInfo.
		 */
		public boolean isUserNew = BaseInfo.defUserNew;
		public boolean isGameNew = BaseInfo.defGameNew;
		public boolean isAreaNew = BaseInfo.defAreaNew;
		public String clientIp;
		
		public LaunchInfo() {
			try {
				// Looked up anew for each info object. It is null if there is no non-loopback
				// address, and the text unknow if the lookup throws.
				clientIp = BFAnalyticsEvent.getIpAddress();
			} catch (Exception e) {
				clientIp = "unknow";
				e.printStackTrace();
			}
		}
	}
	
	// 注册
	public static class RegisterInfo {
		
		// 本地创建用户
		public static final String USER_TYPE_NORMAL = "normal";
		// 快速游戏
		public static final String USER_TYPE_QUICK_REG = "quickReg";
		// 短信创建用户
		public static final String USER_TYPE_SMS_TOKEN = "smsToken";
		
		// 注册类型
		public static final int REG_TYPE_START = 1; // 开始注册
		public static final int REG_TYPE_SUCCESS = 0; // 注册成功
		public static final int REG_TYPE_FAILURE = -1; // 注册失败
		
		
		public UserInfo user = UserInfo.sharedUserInfo();
		public String clientIp;
		
		public RegisterInfo() {
			try {
				clientIp = BFAnalyticsEvent.getIpAddress();
			} catch (Exception e) {
				clientIp = "unknow";
				e.printStackTrace();
			}
		}
	}

	// 登录
	public static class LoginInfo {
		
		public static final String USER_TYPE_NORMAL = "normal";
		public static final String USER_TYPE_SMS_TOKEN = "smsToken";
		
		public static final int LOGIN_TYPE_START = 1; // 开始登陆
		public static final int LOGIN_TYPE_SUCCESS = 0; // 登陆成功
		public static final int LOGIN_TYPE_FAILURE = -1; // 登陆失败
		
		/**
		 * Sent as-is under the key type; the LOGIN_TYPE constants above give its values.
		 */
		public int type;
		public String failReason;
		public UserInfo user = UserInfo.sharedUserInfo();
		public boolean isUserNew = BaseInfo.defUserNew;
		public boolean isGameNew = BaseInfo.defGameNew;
		public boolean isAreaNew = BaseInfo.defAreaNew;
		public String clientIp;
		
		public LoginInfo() {
			try {
				clientIp = BFAnalyticsEvent.getIpAddress();
			} catch (Exception e) {
				clientIp = "unknow";
				e.printStackTrace();
			}
		}
	}

	// 现金购买
	public static class PurchaseInfo {
		public double payPrice;
		public double currencyNum;
		public String orderId;
		public double cardPrice;
		public String cardType;		
		public String cardId;
		public double cardRebate;
		public String rechargeType;
		
		public UserInfo user = UserInfo.sharedUserInfo();
		public boolean isUserNew = BaseInfo.defUserNew;
		public boolean isGameNew = BaseInfo.defGameNew;
		public boolean isAreaNew = BaseInfo.defAreaNew;
		public String clientIp;
		
		public PurchaseInfo() {
			try {
				clientIp = BFAnalyticsEvent.getIpAddress();
			} catch (Exception e) {
				clientIp = "unknow";
				e.printStackTrace();
			}
		}
	}

	// 获得|消耗货币
	public static class CurrencyInfo {
		public String type;
		/**
		 * The sign the caller gives is overridden: getCurrencyWithType sends the amount positive
		 * and consumeCurrencyWithType sends it negative.
		 */
		public double num; //获得类型+，消耗类型-
		public int itemId;
		public String itemType;
		public String itemName;
		public int itemNum;
		public UserInfo user = UserInfo.sharedUserInfo();
		public String clientIp;
		
		public CurrencyInfo() {
			try {
				clientIp = BFAnalyticsEvent.getIpAddress();
			} catch (Exception e) {
				clientIp = "unknow";
				e.printStackTrace();
			}
		}
	}

	// 获得|消耗道具
	public static class ItemInfo {
		public String type;
		public int itemId;
		public String itemType;
		public String itemName;
		public int itemNum;
		//获得
		public int getItemId;
		public String getItemType;
		public String getItemName;
		public int getItemNum;
		
		
		public UserInfo user = UserInfo.sharedUserInfo();
		public String clientIp;
		
		public ItemInfo() {
			try {
				clientIp = BFAnalyticsEvent.getIpAddress();
			} catch (Exception e) {
				clientIp = "unknow";
				e.printStackTrace();
			}
		}
	}
	
	// 任务
	public static class TaskInfo {
		public String taskName;
		public String taskType;
		
		public UserInfo user = UserInfo.sharedUserInfo();
		public String clientIp;
		
		public TaskInfo() {
			try {
				clientIp = BFAnalyticsEvent.getIpAddress();
			} catch (Exception e) {
				clientIp = "unknow";
				e.printStackTrace();
			}
		}
	}
	
	public static class LevelInfo {
		public int isSuccess;
		public String level;
		public int playerFight;
		
		public UserInfo user = UserInfo.sharedUserInfo();
		public String clientIp;
		
		public LevelInfo() {
			try {
				clientIp = BFAnalyticsEvent.getIpAddress();
			} catch (Exception e) {
				clientIp = "unknow";
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 自定义事件
	 */
	public static class CustomInfo {
		public Map<String, Object> custom;
		public String clientIp;
		
		public UserInfo user = UserInfo.sharedUserInfo();
		
		public CustomInfo() {
			// Starts empty so callers can add entries directly; setCustomEvent merges them into
			// the payload.
			custom = new HashMap<String, Object>();
			try {
				clientIp = BFAnalyticsEvent.getIpAddress();
			} catch (Exception e) {
				clientIp = "unknow";
				e.printStackTrace();
			}
		}
	}
	
	/*--------------------
	 * 一些用到的函数
	 --------------------*/
	private static int toInt(boolean value) {
		// Payloads carry flags as 1 or 0 rather than as booleans.
		return value ? 1 : 0;
	}
}
