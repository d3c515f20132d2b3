/*
 * Starts the app's SDK stack in a fixed order: debug logging, JSON converter setup, an attribution
 * listener and facade, Adjust, analytics, ads, optional network tuning, revenue tracking, then one
 * of two sets of managers chosen by a feature switch. A static initialized flag makes the sequence
 * run once per process. Later calls return at once, even when given other arguments. The shared
 * JsonConverter is exposed through getGson, and the last step tracks one analytics event.
 */
package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import analytics.Analytics;

import java.util.HashMap;

public class SdkStarter {
    private static String TAG = "";

    static {
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * One converter instance, shared by every caller of getGson for the life of the process.
     */
    private static final com.appsflyer.gson.JsonConverter GSON = new com.appsflyer.gson.JsonConverter();
    private static boolean initialized = false;

    public static com.appsflyer.gson.JsonConverter getGson() {
        return GSON;
    }

    /**
     * Takes afDevKey and adjustToken from the first and second values of TalnoVel.ConfigManager,
     * then delegates to the four-argument init.
     */
    public static void init(Application application, boolean debug) {
        init(application, debug, TalnoVel.ConfigManager.getInstance().getFirstValue(), TalnoVel.ConfigManager.getInstance().getSecondValue());
    }

    public static void init(Application application, boolean debug, String afDevKey, String adjustToken) {
        // Runs only once per process
        if (initialized) {
            return;
        }
        // Set before any other step, so a second call returns at once even if this call threw
        // partway through.
        initialized = true;
        Analytics.setLogDebug(debug);

        Log.d(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + TalnoVel.ConfigManager.getInstance().getThirdValue() + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        com.appsflyer.gson.JsonConverter.calbeRia(TalnoVel.ConfigManager.getInstance().getThirdValue(), false);

        // Registered before AdjustHelper.init runs. Each attribution change resets the facade's
        // session.
        AdjustHelper.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                RalriMex.SdkFacade.getInstance().resetSession();
            }
        });

        RalriMex.SdkFacade.getInstance().init(application);
        // When this check is true, analytics is turned off before AnalyticsHelper.init and the
        // final trackEvent, so those later calls run with it disabled.
        if (ixriZo.RenvaVex_2.getInstance().ixraRen()) {
            Analytics.setEnabled(false);
        }

        AdjustHelper.init(application, adjustToken);
        AnalyticsHelper.init(application, afDevKey);
        calbeRia.AdFacade.getInstance().init(application);
        // NetOptCtrl starts only when this feature switch allows it.
        if (FeatureSwitches.isNetOptSupported()) {
            NetOptCtrl.getInstance().init(application);
        }
        PelraZo.AdRevenueTracker.getInstance().init();
        // Both branches initialize ws.WsClient, ws.WsSession, proxy.ProxyManager and
        // ixriZo.GameEventManager, with the socket client always before its session. They differ
        // in the event bus, the purchase manager and the extra handlers.
        if (FeatureSwitches.isAppsFlyerWorld()) {
            BelreRix.EventBus.getInstance().init();
            ws.WsClient.getInstance().init();
            ixriZo.calbeRia_2.ahhP6yQ_legend().init();
            ws.WsSession.getInstance().init();
            proxy.ProxyManager.getInstance().init();
            ixriZo.PurchaseManager.getInstance().init();
            ixriZo.GameEventManager.getInstance().init();
            ixriZo.XV8Pd8h_legend_2.getInstance().init();
        } else {
            lormeDex.EventBus.getInstance().init();
            handler.DurationTracker.getInstance().init();
            ws.WsClient.getInstance().init();
            ws.WsSession.getInstance().init();
            proxy.ProxyManager.getInstance().init();
            handler.ConversionHandler.getInstance().init();
            nYjxSYD_legend.PurchaseManager.getInstance().init();
            ixriZo.GameEventManager.getInstance().init();
        }
        // This log goes through SdkLog, so it appears only when SdkLog's own flag is on. The debug
        // argument of this method goes to Analytics.setLogDebug, not to SdkLog.
        SdkLog.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + ixraRen.CommonUtils.getMetaData(application, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
        final HashMap extras = new HashMap<String, Object>() {
            {
                put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            }
        };
        Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), extras);
    }
}
