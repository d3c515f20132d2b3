/*
 * Wraps the Adjust SDK so an app can start attribution tracking, send Adjust events by its own
 * event names, and pass attribution data on to Analytics. init must run first: it sets up
 * TalnoVo.SdkContext and Analytics, registers an attribution callback with Adjust, then reports
 * attribution already stored or known at startup. The callback and later startups share state
 * through TalnoVo.SharedPrefsHelper: the attributed network, and the time between init and the
 * first callback. trackEvent and trackEventInfo map an app event name to an Adjust token through
 * the map given to setParameters. onResume and onPause forward lifecycle calls to Adjust.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdjustHelper {

    /**
     * Log tag for this class, assigned once in the static initializer below before any method can
     * run.
     */
    private static String TAG = "";

    static {
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Optional extra listener that the internal attribution callback calls after its own handling;
     * null means nothing is forwarded.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * Builds and sends one Adjust event for an Adjust token already looked up by the caller,
     * keeping the app event name only for the debug log; it always returns true.
     */
    private static boolean trackAdjustEvent(String event, String adjust_event, double value, String currency, String order_id) {
        AdjustEvent adjustEvent = new AdjustEvent(adjust_event);

        // Revenue is attached only when value is at least zero and a currency is given, so the -1
        // passed by the short overloads sends no revenue, while 0 with a currency sends zero
        // revenue.
        if(value >= 0) {
            if(! TextUtils.isEmpty(currency)) {
                adjustEvent.setRevenue(value, currency);
            }
        }

        if (! TextUtils.isEmpty(order_id)) {
            adjustEvent.setOrderId(order_id);
        }

        Adjust.trackEvent(adjustEvent);

        // Logs the event details only for debuggable builds.
        if(TalnoVo.SharedPrefsHelper.isDebuggable(TalnoVo.SdkContext.getContext())) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + event + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + adjust_event + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + value + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + currency + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + order_id);
        }
        return true;
    }

    /**
     * Must run before the other methods, since they read the context and event tokens from
     * TalnoVo.SdkContext, which is initialised here first.
     */
    public static void init(final Application application, String token) {
        // Start time captured before any setup, so the attribution delay measured in the callback
        // includes all of init.
        final long startTime = System.currentTimeMillis();
        TalnoVo.SdkContext.init(application);

        Analytics.init(application);

        // With a null token Adjust is never configured, but the startup reports below still run
        // and ask Adjust for attribution.
        if (token != null) {

            // The debuggable flag picks the Adjust environment and also turns on verbose Adjust
            // logging.
            boolean debug = TalnoVo.SharedPrefsHelper.isDebuggable(application);
            String appEnv = debug ? NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") : NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            AdjustConfig config = new AdjustConfig(application, token, appEnv);
            if (debug) {
                config.setLogLevel(LogLevel.VERBOSE);
            }
            // Runs when Adjust delivers or changes attribution; its two try blocks are separate,
            // so a failure while storing the network does not stop the full attribution report.
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    Log.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + attribution.network);

                    try {
                        if (!TextUtils.isEmpty(attribution.network)) {
                            Log.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + attribution.network);
                            // The raw network name is stored on every callback that carries one,
                            // and init reads it back through getStoredNetwork at the next startup.
                            TalnoVo.SharedPrefsHelper.putAndCommitKey(TalnoVo.SdkContext.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.network);
                            String mediaSource = attribution.network.toLowerCase();
                            // The network is compared in lower case against one excluded value;
                            // only other networks go on.
                            if(! TextUtils.isEmpty(mediaSource) && ! TextUtils.equals(mediaSource, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                                String value = TalnoVo.SharedPrefsHelper.getByKey(TalnoVo.SdkContext.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
                                // The Analytics event below is sent only while the preference just
                                // read is still empty, and the write just before it fills a
                                // preference, so whether it fires again depends on that stored
                                // value.
                                if(TextUtils.isEmpty(value)) {
                                    TalnoVo.SharedPrefsHelper.putAndCommitKey(TalnoVo.SdkContext.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.network);
                                    Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.network, true);
                                }
                            }
                        }

                        // Forwarding happens inside the same try, so an exception in the handling
                        // above skips the external listener for that callback.
                        if(onAttributionChangedListener != null) {
                            onAttributionChangedListener.onAttributionChanged(attribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Collects every attribution field into one JSON object for the Analytics
                        // report.
                        JSONObject adjustInfo = new JSONObject();
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.trackerToken);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.trackerName);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.network);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.campaign);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.adgroup);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.creative);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.clickLabel);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.adid);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.costType);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.costAmount);
                        TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.costCurrency);

                        // time from init until the attribution arrived
                        long needTime = System.currentTimeMillis() - startTime;
                        // The delay is saved only when positive; for example, a callback 1500 ms
                        // after init stores 1500, while 0 stores nothing and the startup re-report
                        // below stays off.
                        if (needTime > 0) {
                            TalnoVo.SharedPrefsHelper.putAndCommitKey(TalnoVo.SdkContext.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), needTime);
                        }

                        JSONObject params = new JSONObject();
                        // Unlike the saved value, the event parameters always carry the delay,
                        // even when it is zero.
                        TalnoVo.SharedPrefsHelper.putValue(params, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), needTime);
                        TalnoVo.SharedPrefsHelper.putValue(params, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adjustInfo);

                        Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), params, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Adjust starts only after the environment, log level and callback are all set on the
            // config.
            Adjust.onCreate(config);
        }

        Log.v(TAG,
                NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
        );

        // A network saved by an earlier callback is reported at once; otherwise the code falls
        // back to whatever attribution Adjust already has.
        String network = getStoredNetwork();
        if(! TextUtils.isEmpty(network)) {
            Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), network, true);
        }
        else {
            try {
                AdjustAttribution attribution = Adjust.getAttribution();
                String mediaSource = "";
                // With no attribution yet, mediaSource stays empty and no event is sent.
                if (attribution != null) {
                    mediaSource = attribution.network;
                }
                Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + mediaSource);
                if (! TextUtils.isEmpty(mediaSource) && ! TextUtils.equals(mediaSource.toLowerCase(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), mediaSource, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Re-sends the full attribution report at startup, but only if Adjust has a network and an
        // earlier callback saved a positive delay; a missing delay reads as 0L and skips it.
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            long needTime = TalnoVo.SharedPrefsHelper.getByKey(TalnoVo.SdkContext.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), 0L);
            if(attribution != null && ! TextUtils.isEmpty(attribution.network) && needTime > 0) {
                JSONObject adjustInfo = new JSONObject();
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.trackerToken);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.trackerName);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.network);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.campaign);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.adgroup);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.creative);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.clickLabel);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.adid);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.costType);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.costAmount);
                TalnoVo.SharedPrefsHelper.putValue(adjustInfo, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), attribution.costCurrency);

                JSONObject params = new JSONObject();
                TalnoVo.SharedPrefsHelper.putValue(params, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), needTime);
                TalnoVo.SharedPrefsHelper.putValue(params, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adjustInfo);
                Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), params, true);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }

        // Anonymous HashMap subclasses filled in instance initialisers; being created in a static
        // method, they hold no outer instance.
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            }
        };

        Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), params);

        HashMap<String, Object> userInfo = new HashMap<String, Object>() {
            {
                put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                // Puts the running Adjust SDK version into the user info sent to Analytics.
                put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), Adjust.getSdkVersion());
            }
        };
        Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), userInfo);
    }

    /**
     * Returns the network saved by the attribution callback, or an empty string before any was
     * saved.
     */
    public static String getStoredNetwork() {
        return TalnoVo.SharedPrefsHelper.getByKey(TalnoVo.SdkContext.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Reads another stored string, with an empty string as the default when it was never set.
     */
    public static String getStoredAdjustValue() {
        return TalnoVo.SharedPrefsHelper.getByKey(TalnoVo.SdkContext.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * 参与onResume时必须调用
     */
    public static void onResume() {
        // Forwards to Adjust for session tracking.
        Adjust.onResume();
    }

    /**
     * 参与onPause时必须调用
     */
    public static void onPause() {
        // Forwards to Adjust for session tracking.
        Adjust.onPause();
    }

    /**
     * Replaces any earlier listener, and null turns forwarding off; the callback reads the field
     * each time, so a listener set after init still receives later changes.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    /**
     * Looks the app event name up in the token map from setParameters; for example, with
     * {"purchase" to "abc123"}, trackEvent("purchase", 1.99, "USD") sends Adjust event abc123 with
     * revenue. An unknown name is logged at debug level and returns false.
     */
    public static boolean trackEvent(String event, double value, String currency, String order_id) {

        if(TalnoVo.SdkContext.getEventTokens().containsKey(event)) {

            return trackAdjustEvent(event, TalnoVo.SdkContext.getEventTokens().get(event), value, currency, order_id);
        }

        Log.d(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + event);
        return false;
    }
    /**
     * Sends no order id.
     */
    public static boolean trackEvent(String event, double value, String currency) {
        return trackEvent(event, value, currency, null);
    }
    /**
     * The value -1 and null currency mean no revenue is attached.
     */
    public static boolean trackEvent(String event) {
        return trackEvent(event, -1, null, null);
    }

    /**
     * A null map is replaced with an empty one rather than stored as null.
     */
    public static void setParameters(Map<String, String> parameters) {
        TalnoVo.SdkContext.setEventTokens(parameters == null ? new HashMap<String, String>() : parameters);
    }

    /**
     * Same lookup and sending as trackEvent; the only difference is that an unknown event name is
     * logged at info level.
     */
    public static boolean trackEventInfo(String event, double value, String currency, String order_id) {
        if(TalnoVo.SdkContext.getEventTokens().containsKey(event)) {
            return trackAdjustEvent(event, TalnoVo.SdkContext.getEventTokens().get(event), value, currency, order_id);
        }

        Log.i(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") +event);
        return false;
    }
    public static boolean trackEventInfo(String event, double value, String currency) {
        return trackEventInfo(event, value, currency, null);
    }
    /**
     * As with trackEvent, -1 means no revenue.
     */
    public static boolean trackEventInfo(String event) {
        return trackEventInfo(event, -1, null, null);
    }

}
