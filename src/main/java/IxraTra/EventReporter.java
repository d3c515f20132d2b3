package IxraTra;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AnalyticsHelper;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
	
	/**
	 * Timer name to start time in millis map
	 */
	private static final  Map<String, Long> startTimes = new HashMap<>();
	
	public static void reportError(final Context context, final String error) {
		AnalyticsHelper.reportError(context, error);
	}
		
	/**
	 * Report error event
	 * @param context
	 * @param throwable
	 */
	public static void reportError(final Context context, final Throwable throwable) {
		AnalyticsHelper.reportError(context, throwable);
	}
	
	/**
	 * Report event
	 * @param eventName event name
	 * @param parameters
	 */
	public static void onEvent(final Context context, final String eventName, final String parameters) {
		AnalyticsHelper.onEvent(context, eventName, parameters);
	}
	
	/**
	 * Report event with no parameters
	 * @param eventName
	 */
	public static void onEvent(final Context context, final String eventName) {
		AnalyticsHelper.onEvent(context, eventName);
	}
	
	/**
	 * Report event with optional parameters
	 * @param eventName
	 * @param valueMap parameter map
	 */
	public static void onEvent(final Context context, final String eventName, final Map<String, String> valueMap) {
		AnalyticsHelper.onEvent(context, eventName, valueMap);
	}
	
	/**
	 * Report timed event
	 * @param eventName
	 * @param valueMap parameter map
	 * @param eventValue elapsed time in ms
	 */
	public static void onEventValue(final Context context, final String eventName, final Map<String, String> valueMap, final int eventValue) {
		AnalyticsHelper.onEventValue(context, eventName, valueMap, eventValue);
	}
	
	/**
	 * Report timed event to event provider service
	 * @param context
	 * @param eventName
	 * @param eventValue elapsed time in ms
	 */
	public static  void reportEventValueInRange(final Context context, final String eventName, final Map<String, String> valueMap, int eventValue, int MAX_EVENT_VALUE) {
		
		if (eventValue > 0 && eventValue < MAX_EVENT_VALUE) {
			onEventValue(context, eventName, valueMap, eventValue);
		} else {
			// Out of range values are only logged
			Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventValue);
		}
	}
	
	/**
	 * Convenience method to start a timer.
	 * @param timerName replaces previously started timer with same name if not cleared
	 */
	public static void markStart(final Context context, final String timerName) {
		synchronized (startTimes) {
			startTimes.put(timerName, System.currentTimeMillis());
		}
	}
	
	/**
	 * Convenience method to stop a timer. States throttle as max seconds
	 * @see #endTimer(Context, String, int)
	 * @param timerName
	 * @return elapsed ms or 0
	 */
	public static long endTimer(final Context context, final String timerName) {
		return endTimer(context, timerName, 2147483);
	}
	
	/**
	 * Stop started timer with name and write elapsed millis under same name, 
	 * unless interval exceeds seconds
	 * @param timerName mark start name
	 * @param throttleAsSeconds seconds value expected as max
	 * @return elapsed ms or 0
	 */
	public static long endTimer(final Context context, final String timerName, final int throttleAsSeconds) {
		
		try {
			synchronized (startTimes) {
				
				final Long start;
				if ((start = startTimes.get(timerName)) != null) {
					final int diffMillis = (int) (System.currentTimeMillis() - start);
					
					if (diffMillis > 0 && diffMillis / 1000 < throttleAsSeconds) {
						EventReporter.onEventValue(context, timerName, null, diffMillis);
					}
					
					startTimes.remove(timerName);
					return diffMillis;
				}
			}
		} catch (Exception e) {
			// Absorb exception
		}
		
		return 0;
	}
}
