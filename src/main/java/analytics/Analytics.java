/*
 * Static entry point that owns one RequestQueue and turns app calls into event packets for it.
 * init must run first: it records the host and a start timestamp, hooks a SessionTracker whose
 * callbacks report session lengths, picks EventRequestQueue or FallbackTracker by isAvailable, and
 * queues startup events. Each tracking method checks the shared tracker, drops empty names,
 * optionally passes RuleSet, wraps its arguments in a packet from the packets package and hands it
 * to dispatch, which calls addRequest with an immediate or deferred flag. onLoginSuccess and
 * setUser store identity values on the AppContextHolder handler and then ask the queue to retry
 * pending sends.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkLog;
import IxraTra.EventReporter;
import ixraRen.CommonUtils;
import MiraVia.RuleSet;
import events.EventRequestQueue;
import events.RequestQueue;
import model.EventParams;
import report.AppContextHolder;
import report.Constants;
import report.StateFlags;
import report.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Analytics {

    /**
     * Log tag for each Log.v and Log.e call in this class and for the SdkLog calls inside the
     * posted runnables.
     */
    private static String TAG = strings.StringCodec.decode(new byte[]{}, "");
    /**
     * Shared queue for every packet; it stays null until init(Application, String) builds it, and
     * each public tracking method logs an error and returns early while it is null.
     */
    private static RequestQueue tracker;

    // Forwards the event name to the com.appsflyer helper as well.
    private static void trackAdjustEvent(String name) {
        // Exceptions from the helper are caught and printed, so a failure there does not propagate
        // back to the trackEvent caller.
        try {
            com.appsflyer.AdjustHelper.trackEvent(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init() {
    }

    /**
     * Uses the host already held by Constants as the key; when that is empty or null, a fixed
     * fallback from StringCodec is used before delegating to the two-argument init.
     */
    public static void init(Application application) {
        String appKey = Constants.getCurrentHost();
        if (TextUtils.isEmpty(appKey)) {
            appKey = strings.StringCodec.decode(new byte[]{}, "");
        }
        init(application, appKey);
    }

    public static void init(Application application, String appKey) {
        // The context holder is set on every call, but everything below runs only while tracker is
        // null, so a later init with a different key does not replace the host or the queue once a
        // queue exists.
        AppContextHolder.init(application);
        if (tracker == null) {
            // The host is stored before isAvailable runs further down, because isAvailable reads
            // it back through Constants.isCurrentHostExpected.
            Constants.setCurrentHost(appKey);
            Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "")+ appKey);
            long timestamp = System.currentTimeMillis();
            // Records the init time in milliseconds under a fixed key through CommonUtils.
            CommonUtils.putAndCommitKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), timestamp);
            try {
                // The session tracker is started before the queue is assigned, which is why
                // onSessionStart checks tracker for null; if starting it throws, the exception is
                // swallowed and init carries on to build the queue.
                new midaNix.SessionTracker().start(application, new midaNix.Tracker() {
                    @Override
                    public void onSessionStart() {
                        if (tracker != null)
                            tracker.startPeriodicSend();
                    }

                    @Override
                    public void onSessionEnd() {
                        // Session end pauses the queue through onPause, which logs an error
                        // instead when no queue was built.
                        onPause();
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void report(String sessionId, long sessionStartTime, long duration) {
                        try {
                            // The millisecond duration is narrowed with an int cast, so values
                            // past Integer.MAX_VALUE (about 24.8 days) wrap around.
                            EventReporter.onEventValue(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), new HashMap<>(), (int)duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void report(String sessionId, long sessionStartTime, long lastPingTime, long duration) {
                        // Sends three reports in turn, each in its own try block so one failing
                        // does not skip the others: a valued event with the duration, a plain
                        // event, then a JSON event carrying the session fields.
                        try {
                            EventReporter.onEventValue(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), new HashMap<>(), (int)duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            EventReporter.onEvent(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""));
                        } catch (Exception e) {}

                        try {
                            Map<String, Object> dataObj = new HashMap<>();
                            JSONObject data = new JSONObject();
                            data.put(strings.StringCodec.decode(new byte[]{}, ""), sessionId);
                            data.put(strings.StringCodec.decode(new byte[]{}, ""), sessionStartTime);
                            data.put(strings.StringCodec.decode(new byte[]{}, ""), lastPingTime);
                            data.put(strings.StringCodec.decode(new byte[]{}, ""), duration);
                            // milliseconds to seconds
                            double time = (duration / 1000.0);
                            try {
                                // Example: a duration of 90500 gives time 90.5, stored alongside
                                // the raw millisecond value.
                                data.put(strings.StringCodec.decode(new byte[]{}, ""), time);
                                dataObj.put(strings.StringCodec.decode(new byte[]{}, ""), data);
                                // filter is false, so RuleSet.matchParams is skipped, and
                                // immediately is true.
                                trackEvent(strings.StringCodec.decode(new byte[]{}, ""), dataObj, true, false);
                                Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + time);
                            } catch (Exception ex) {
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }

                    @Override
                    public void report(String sessionId, long sessionStartTime, String activityName, long activityStartTime, long duration) {

                    }
                });
            } catch (Exception e) {}

            try {
                // isAvailable checks the host stored above; a matching host gets an
                // EventRequestQueue, any other gets a FallbackTracker, and an exception here
                // leaves tracker null so later calls only log errors.
                if (isAvailable()) {
                    tracker = new EventRequestQueue();
                    Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + appKey);
                } else {
                    tracker = new FallbackTracker();
                    Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + appKey);
                }
            } catch (Exception e) {}

            try {
                // Startup event with two fixed entries, queued without an immediate send and
                // without the RuleSet filter.
                Map<String, Object> dataObj  = new HashMap<String, Object>(){
                    {
                        put(strings.StringCodec.decode(new byte[]{}, ""), strings.StringCodec.decode(new byte[]{}, ""));
                        put(strings.StringCodec.decode(new byte[]{}, ""), strings.StringCodec.decode(new byte[]{}, ""));
                    }
                };
                trackEvent(strings.StringCodec.decode(new byte[]{}, ""), dataObj, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A second startup event with null params, sent immediately; like the one above it
            // bypasses RuleSet.
            trackEvent(strings.StringCodec.decode(new byte[]{}, ""), null, true, false);

            try {
                // Also reports the startup to EventReporter directly, outside the queue.
                EventReporter.onEvent(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""));
                Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shortcut that leaves currency, country code, ethicalCentre and raw JSON null.
     */
    public static void trackAd(String adProvider, String adFormat, String unit, String placement, String unitId, double revenue) {
        logAd(adProvider, adFormat, unit, placement, unitId, revenue, null, null, null, null);
    }

    /**
     * The float revenue widens to double on the call to logAd, so both overloads build the same
     * kind of packet.
     */
    public static void trackAd(String adProvider, String adFormat, String unit, String placement, String unitId, float revenue) {
        logAd(adProvider, adFormat, unit, placement, unitId, revenue, null, null, null, null);
    }

    public static void logAd(String adProvider, String adFormat, String unit, String placement, String unitId, double revenue, String currency, String countryCode, String ethicalCentre, String rawJson) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + adProvider + strings.StringCodec.decode(new byte[]{}, "") + adFormat + strings.StringCodec.decode(new byte[]{}, "") + unitId + strings.StringCodec.decode(new byte[]{}, "") + revenue);
        // Each ad goes out twice: as a JSON event through sendAdJson, which catches its own
        // exceptions, and then as an AdPacket through the two-argument dispatch, which sends
        // immediately.
        sendAdJson(adFormat, unitId, revenue, currency, countryCode, ethicalCentre, rawJson, null, null);
        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.AdPacket(adProvider, adFormat, unit, placement, unitId, revenue, currency, countryCode, ethicalCentre, rawJson));
    }

    /**
     * Works like logAd but also carries timePlaced and messageSessionId into both the JSON event
     * and the AdPacket.
     */
    public static void trackAdFull(String adProvider, String adFormat, String unit, String placement, String unitId, double revenue, String currency, String countryCode, String ethicalCentre, String rawJson, String timePlaced, String messageSessionId) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + adProvider + strings.StringCodec.decode(new byte[]{}, "") + adFormat + strings.StringCodec.decode(new byte[]{}, "") + unitId + strings.StringCodec.decode(new byte[]{}, "") + revenue + strings.StringCodec.decode(new byte[]{}, "") + currency + strings.StringCodec.decode(new byte[]{}, "") + timePlaced);
        sendAdJson(adFormat, unitId, revenue, currency, countryCode, ethicalCentre, rawJson, timePlaced, messageSessionId);
        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.AdPacket(adProvider, adFormat, unit, placement, unitId, revenue, currency, countryCode, ethicalCentre, rawJson, timePlaced, messageSessionId));
    }

    private static void sendAdJson(String adFormat, String unitId, double revenue, String currency, String countryCode, String ethicalCentre, String rawJson, String timePlaced, String messageSessionId) {
        try {

            JSONObject json = new JSONObject();
            JSONObject adJson = new JSONObject();
            // With Android's JSONObject, put with a null value removes the key, so any null
            // argument, such as timePlaced and messageSessionId when called from logAd, leaves its
            // key out.
            adJson.put(strings.StringCodec.decode(new byte[]{}, ""), unitId);
            adJson.put(strings.StringCodec.decode(new byte[]{}, ""), adFormat);
            adJson.put(strings.StringCodec.decode(new byte[]{}, ""), currency);
            adJson.put(strings.StringCodec.decode(new byte[]{}, ""), countryCode);
            adJson.put(strings.StringCodec.decode(new byte[]{}, ""), ethicalCentre);
            adJson.put(strings.StringCodec.decode(new byte[]{}, ""), rawJson);
            // put with a double throws JSONException for NaN or infinite revenue; the catch below
            // then skips this JSON event while the caller still dispatches its AdPacket.
            adJson.put(strings.StringCodec.decode(new byte[]{}, ""), revenue);
            adJson.put(strings.StringCodec.decode(new byte[]{}, ""), timePlaced);
            adJson.put(strings.StringCodec.decode(new byte[]{}, ""), messageSessionId);
            json.put(strings.StringCodec.decode(new byte[]{}, ""), strings.StringCodec.decode(new byte[]{}, ""));
            json.put(strings.StringCodec.decode(new byte[]{}, ""), adJson);
            // Goes through trackEvent(String, JSONObject), so this event is queued with
            // immediately false.
            trackEvent(strings.StringCodec.decode(new byte[]{}, ""), json);
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    public static void trackEvent(String name, int value) {
        trackEvent(name, value, false);
    }

    public static void trackEvent(String name, int value, boolean immediately) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + name);

        // The tracker check and the log come before the empty-name check, so an empty name is
        // logged but never dispatched.
        if (TextUtils.isEmpty(name))
            return;
        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.IntEventPacket(name, value), immediately);
        // Each int event that reaches dispatch is also forwarded to the helper in
        // trackAdjustEvent.
        trackAdjustEvent(name);
    }

    public static void trackEvent(String name, String value) {
        trackEvent(name, value, false);
    }

    public static void trackEvent(String name, String value, boolean immediately) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + name);

        if (TextUtils.isEmpty(name))
            return;
        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.StringEventPacket(name, value), immediately);
        // Unlike the int overload, a string event is forwarded to the helper only when its name
        // ends with a fixed suffix.
        if(name.endsWith(strings.StringCodec.decode(new byte[]{}, ""))) {
            trackAdjustEvent(name);
        }
    }

    public static void trackEvent(String name, Map<String, Object> params) {
        trackEvent(name, params, false);
    }

    public static void trackEvent(String name, Map<String, Object> params, boolean immediately) {
        // Map events default to filter true, so callers of the two- and three-argument forms
        // always go through RuleSet.
        trackEvent(name, params, immediately, true);
    }

    public static void trackEvent(String name, Map<String, Object> params, boolean immediately, boolean filter) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(name))
            return;

        // When filter is on and RuleSet.matchParams rejects the name and params, the event is
        // logged and dropped; the events sent from init pass filter false to skip this.
        if (filter && !RuleSet.getInstance().matchParams(name, params)) {
            Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + name);
            return;
        }

        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.MapEventPacket(name, params), immediately);
    }

    public static void trackJsonEvent(String name, JSONObject object) {
        try {
            // Wraps the name and, when not null, the object in a new JSONObject, then sends it
            // under a fixed event name with a deferred send; a JSON error is printed and nothing
            // is sent.
            JSONObject data = new JSONObject();
            data.put(strings.StringCodec.decode(new byte[]{}, ""), name);
            if (object != null)
                data.put(strings.StringCodec.decode(new byte[]{}, ""), object);
            trackEvent(strings.StringCodec.decode(new byte[]{}, ""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(String name, JSONObject json) {
        trackEvent(name, json, false);
    }

    public static void trackEvent(String name, JSONObject json, boolean immediately) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));
        // This path has no empty-name check and no RuleSet filter; the name and JSON go into the
        // packet as given.
        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.JsonEventPacket(name, json), immediately);
    }


    public static void trackFiltered(String name, String value) {
        trackFiltered(name, value, false);
    }

    public static void trackFiltered(String name, String value, boolean immediately) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));

        if (TextUtils.isEmpty(name))
            return;
        // Filtering here uses RuleSet.matchValue on the single string value instead of a map; a
        // rejected pair is logged and dropped.
        if (!RuleSet.getInstance().matchValue(name, value)) {
            Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + name);
            return;
        }

        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.FilteredEventPacket(name, value), immediately);
    }

    public static void trackPair(String key, String value) {
        // The key becomes the event name and the value is parsed as JSON text, sent with a
        // deferred flag.
        trackJsonString(key, value, false);
    }

    public static void trackJsonString(String event, String jsonString, boolean immediately) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));
        try {
            // Text that is not valid JSON makes the JSONObject constructor throw; the exception is
            // printed and no event is queued.
            trackEvent(event, new JSONObject(jsonString), immediately);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public static void trackForced(String name, String objectId) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "")+ name);

        if (TextUtils.isEmpty(name)) return;
        // Forced, default-key and default packets are all dispatched with immediately true.
        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.ForcedEventPacket(name, objectId), true);
    }

    public static void trackDefaultEvent(String key, String value) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") + key);

        if (TextUtils.isEmpty(key)) return;
        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.DefaultEventPacket(key, value), true);
    }

    public static void trackDefault() {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));

        dispatch(strings.StringCodec.decode(new byte[]{}, ""), new packets.DefaultPacket(), true);
    }


    private static void dispatch(String actionId, EventParams packet) {
        // The two-argument form sends immediately; logAd and trackAdFull go through it.
        dispatch(actionId, packet, true);
    }

    private static void dispatch(String actionId, EventParams packet, boolean immediately) {

        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        // The immediately flag is handed to the queue unchanged; what it does depends on which
        // RequestQueue init built.
        tracker.addRequest(actionId, packet, immediately);
    }

    public static void flush() {
        if (tracker == null) return;
        // Asks the queue to send what it holds now; before init this does nothing.
        tracker.sendNow();
    }

    public static void onLoginSuccess(final String bu_id, final String base_url) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        // Both values are checked on the calling thread, but the stores happen later on the
        // AppContextHolder handler, so they may not be saved yet when this method returns.
        if (TextUtils.isEmpty(bu_id) || TextUtils.isEmpty(base_url)) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SdkLog.v(TAG, strings.StringCodec.decode(new byte[]{}, "")+ bu_id + strings.StringCodec.decode(new byte[]{}, "") + base_url);
                // store the url without a trailing slash
                if (base_url.charAt(base_url.length() - 1) == '/') {
                    // base_url was checked as non-empty before posting, so length() - 1 is at
                    // least 0; only one trailing slash is removed, so "abc//" is stored as "abc/".
                    String new_url = base_url.substring(0, base_url.length() - 1);
                    CommonUtils.putAndCommitKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), new_url);
                } else {
                    CommonUtils.putAndCommitKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), base_url);
                }
                // This log prints base_url as passed in, not the stored form.
                SdkLog.v(TAG, strings.StringCodec.decode(new byte[]{}, "")+ base_url);
                CommonUtils.putAndCommitKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), bu_id);
                // Runs after the url and bu_id are committed, so queued requests are attempted
                // again only once both stores are done.
                tracker.resetRetryAndSend();
                try {
                    EventReporter.onEvent(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), base_url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void setUser(final long pub_id, final String token, final String base_url) {
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        // pub_id must be positive, so 0 is rejected, and token and base_url must be non-empty;
        // otherwise an error is logged and nothing is posted.
        if (pub_id <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(base_url)) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SdkLog.v(TAG, strings.StringCodec.decode(new byte[]{}, "")+ pub_id +strings.StringCodec.decode(new byte[]{}, "")+strings.StringCodec.decode(new byte[]{}, "")+base_url);

                // drop a trailing slash, then rewrite parts of the url
                String url = base_url;
                if (url.charAt(url.length() - 1) == '/') {
                    url = url.substring(0, url.length() - 1);
                }
                // The first replace removes each occurrence of a fixed fragment; the second swaps
                // one fixed fragment for another.
                url = url.replace(strings.StringCodec.decode(new byte[]{}, ""), "");
                url = url.replace(strings.StringCodec.decode(new byte[]{}, ""), strings.StringCodec.decode(new byte[]{}, ""));

                SdkLog.v(TAG, strings.StringCodec.decode(new byte[]{}, "")+ url);
                CommonUtils.putAndCommitKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), url);
                // pub_id is committed twice under two keys, once as a long and once as text, for
                // example 42 and "42".
                CommonUtils.putAndCommitKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), pub_id);
                CommonUtils.putAndCommitKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), pub_id+"");
                CommonUtils.putAndCommitKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), token);

                // The retry reset happens after all four commits, on the same handler thread.
                tracker.resetRetryAndSend();
            }
        });
    }


    public static void setDebug(boolean isDebug) {
        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, "") +isDebug);

        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }

        // The debug flag is passed to the queue's setEnabled; the flag is logged even when no
        // queue exists yet.
        tracker.setEnabled(isDebug);
    }

    public static void setEnabled(boolean isEnabled){
        // Only sets the static StateFlags.enabled field, so it works before init and does not
        // touch the queue.
        StateFlags.enabled =isEnabled;
    }

    public static void setLogDebug(boolean debug) {
    }

    private static void onResume() {
        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));
        if (tracker != null)
            tracker.onResume();
    }

    /**
     * Reached from the session tracker's onSessionEnd callback.
     */
    private static void onPause() {
        Log.v(TAG, strings.StringCodec.decode(new byte[]{}, ""));
        if (tracker == null) {
            Log.e(TAG, strings.StringCodec.decode(new byte[]{}, ""));
            return;
        }
        tracker.onPause();
    }

    public static boolean isAvailable() {
        // Reads back the host that init stores through Constants; init uses the result to pick the
        // queue type.
        return Constants.isCurrentHostExpected();
    }

    public static void saveKey(String value) {
        // Stored through CommonUtils under a fixed key that loadKey reads back.
        CommonUtils.putAndCommitKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), value);
    }

    public static String loadKey() {
        // Passes "" as the fallback argument for when the key has no stored value.
        return CommonUtils.getByKey(AppContextHolder.getContext(), strings.StringCodec.decode(new byte[]{}, ""), "");
    }

    public static String getUid(){
        // Delegates to UserSession and does not check whether init has run.
        return UserSession.getUid();
    }
}
