/*
 * Counts high-frequency events in memory for a random sample of sessions and reports each count as
 * one custom event. autoJudge turns counting on with probability rate, and onEvent adds to a
 * counter per eventId only while it is on. A timer started once by autoSend calls flushEvents,
 * which sends every counter through StandardEvent.setCustomEventForValue and then clears the
 * cache. onEvent and flushEvents are synchronized on the class, so the timer thread's flush never
 * interleaves with an increment.
 */
package com.renvanex.base;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 高频事件统计
 * 
 */
public class FrequentEvent {
	private static final String TAG = "FrequentEvent";
	/**
	 * With this rate left unchanged, counting is on for about one judgment in a hundred.
	 */
	private static final float DEFAULT_RATE = 0.01f;
	// 事件统计频率
	private static float rate = DEFAULT_RATE; 
	// 本次登录是否开启事件统计, default false
	private static boolean enable = false; 
	// 是否定时上传
	private static boolean onAutoSend = false;
	// 事件缓存
	private static Map<String, EventData> events;

	private static Map<String, EventData> sharedCountEvents() {
		if (events == null)
			events = new HashMap<String, EventData>();
		
		return events;
	}

	/**
	 *  设置频率并重新随机判断是否开启
	 * @param rate
	 */
	public static void setRate(float rate) {
		FrequentEvent.rate = rate;
		autoJudge();
		Log.i(TAG, String.format("set rate %f, judge %s", rate,String.valueOf(isEnable())));
	}
	
	public static boolean isEnable() {
		return enable;
	}
	
	private static void autoJudge() {
		// Math.random is uniform in [0,1), so rate 0.01 enables about 1% of judgments, rate 0
		// never enables counting, and rate 1 or more always does.
		enable = Math.random() < rate ? true : false;
	}
	
	protected static void autoSend(final Context context) {
		if (onAutoSend) {
			Log.e(TAG, "setted auto send");
			return;
		}
		// 未设置过频率时按默认频率判定
		if (rate == DEFAULT_RATE) 
			autoJudge();
		
		// Uses the application context so the timer task does not hold on to an Activity.
		final Context appContext = context.getApplicationContext();
		// The first flush runs after 5 s and later ones every 900,000 ms.
		new java.util.Timer().schedule(new TimerTask() {
			
			@Override
			public void run() {
				flushEvents(appContext);
			}
		}, 5000, 300 * 1000 * 3); // 15分钟
		
		onAutoSend = true;
	}
	
	public static synchronized void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> customs) {
		if (!isEnable()) {
			Log.d(TAG, "disabled event");
			return;
		}
		EventData data = sharedCountEvents().get(eventId);
		if (data==null) {
			// The label and customs of the first call for an id are kept; later calls with the
			// same id only raise the count.
			data = new EventData(eventId, eventLabel, customs);
			sharedCountEvents().put(eventId, data);
		}
		++data.count;
	}
	
	public static synchronized void flushEvents(Context context) {
		if (!sharedCountEvents().isEmpty()) {
			for (EventData data : sharedCountEvents().values()) {
				StandardEvent.setCustomEventForValue(context, data.eventId, data.eventLabel, String.valueOf(data.count), data.customs);
			}
			// Clearing after sending makes each report carry only the count since the previous
			// flush.
			sharedCountEvents().clear();
		}
	}

	//inner class
	private static class EventData {
		public String eventId;
		public String eventLabel;
		public int count;
		public Map<String, Object> customs;
		
		public EventData(String eventId, String eventLabel, Map<String, Object> customs) {
			this.eventId = eventId;
			this.eventLabel = eventLabel;
			this.customs = customs;
			count = 0;
		}
	}
}
