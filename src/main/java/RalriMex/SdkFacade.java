/*
 * Routes app lifecycle callbacks, remote config lookups, billing, order requests and launch
 * tracking through one process-wide object, choosing between two backend stacks by the flag from
 * isAppsFlyerEnabled. That flag is re-read on every call, so routing follows its current value
 * rather than a value fixed at startup. Lifecycle callbacks publish an event on the chosen stack's
 * event bus first, then forward to the analytics, ad and purchase handlers. Tracking methods build
 * a JSON payload from the time since launch and the first-launch state and hand it to
 * Analytics.trackEvent. Order and NetOpt calls reach the same managers on either branch.
 */
package RalriMex;

import billing.BillingSdk;

import analytics.Analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AnalyticsHelper;
import com.appsflyer.AdPlatform;
import com.appsflyer.AppHolder;

import ixriZo.GameEventManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SdkFacade {

    /**
     * Created eagerly when the class loads; with the private constructor, getInstance always hands
     * back this one object.
     */
    private static final SdkFacade INSTANCE = new SdkFacade();

    private long startTimeMillis = System.currentTimeMillis();
    /**
     * Incremented by trackCount before each of its events is sent.
     */
    private int callCount = 0;

    public static SdkFacade getInstance() {
        return INSTANCE;
    }

    private SdkFacade() {}

    /**
     * Read from AppHolder on each call, so every tracked event carries the first-launch state
     * current at that moment.
     */
    private boolean isFirstLaunch() {
        return AppHolder.isFirstLaunch();
    }

    /**
     * Builds the payload with the event type, an optional duration and an optional first-launch
     * marker, then sends it. Any Exception, including a JSONException from put, is caught and
     * printed, so a tracking failure does not reach the caller.
     */
    private void trackEvent(String eventType, long duration, boolean firstLaunch) {
        try {
            JSONObject json = new JSONObject();
            json.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), eventType);
            // Only durations strictly between 0 and 120000 ms are recorded: -1 from trackLaunch is
            // dropped, 5000 is kept, and 120000 or more is dropped, leaving the key absent.
            if (duration > 0 && duration < 120000) {
                json.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), duration);
            }
            // The marker is added only when true; on later launches the key is left out rather
            // than set to false.
            if (firstLaunch) {
                json.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), true);
            }
            Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only starts the referrer tracker; analytics is set up separately through initAnalytics.
     */
    public void init(Application application) {
        RenraVo.ReferrerTracker.getInstance().init(application);
    }

    /**
     * Consulted by almost every method here, so the answer decides which stack each call reaches.
     */
    public boolean isAppsFlyerEnabled() {
        return com.appsflyer.FeatureSwitches.isAppsFlyerWorld();
    }

    /**
     * On creation, only the chosen stack's purchase manager is notified; no event is published.
     */
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (isAppsFlyerEnabled()) {
            ixriZo.PurchaseManager.getInstance().onCreate(activity);
        } else {
            nYjxSYD_legend.PurchaseManager.getInstance().onCreate(activity);
        }
    }

    /**
     * The bus event goes out before the SDK handlers run. The enabled branch also resumes
     * BillingSdk, while the other branch publishes a second, EXPIRY_CHECK, event instead.
     */
    public void onActivityResumed(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            BelreRix.EventBus.getInstance().publish(BelreRix.EventType.gBf7r89_legend, null);
            AnalyticsHelper.onResume(activity);
            com.appsflyer.AdjustHelper.onResume();
            BillingSdk.onResume(activity);
            AdPlatform.onResume(activity);
            ixriZo.PurchaseManager.getInstance().onResume(activity);
        } else {
            lormeDex.EventBus.getInstance().publish(lormeDex.EventType.VnphsDD_legend, null);
            lormeDex.EventBus.getInstance().publish(lormeDex.EventType.EXPIRY_CHECK, null);
            AnalyticsHelper.onResume(activity);
            com.appsflyer.AdjustHelper.onResume();
            AdPlatform.onResume(activity);
            nYjxSYD_legend.PurchaseManager.getInstance().onResume(activity);
        }
    }

    /**
     * Mirrors onActivityResumed without the billing resume and the expiry event, publishing the
     * stack's pause event first.
     */
    public void onActivityPaused(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            BelreRix.EventBus.getInstance().publish(BelreRix.EventType.jWOscIu_legend, null);
            AnalyticsHelper.onPause(activity);
            com.appsflyer.AdjustHelper.onPause();
            AdPlatform.onPause(activity);
            ixriZo.PurchaseManager.getInstance().onPause(activity);
        } else {
            lormeDex.EventBus.getInstance().publish(lormeDex.EventType.L8FaQZK_legend, null);
            AnalyticsHelper.onPause(activity);
            com.appsflyer.AdjustHelper.onPause();
            AdPlatform.onPause(activity);
            nYjxSYD_legend.PurchaseManager.getInstance().onPause(activity);
        }
    }

    /**
     * Either branch destroys BillingSdk for the activity.
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            BillingSdk.destroy(activity);
        } else {
            BillingSdk.destroy(activity);
        }
    }

    
    /**
     * The disabled branch uses the two-argument init with an extra decoded string; the enabled
     * branch uses the one-argument form.
     */
    public void initAnalytics(Application application) {
        if (isAppsFlyerEnabled()) {
            Analytics.init(application);
        } else {
            Analytics.init(application, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Connectivity is sampled at call time from the AppHolder context and sent as the event
     * payload to the chosen bus.
     */
    public void onNetworkChanged() {
        if (isAppsFlyerEnabled()) {
            BelreRix.EventBus.getInstance().publish(BelreRix.EventType.T5UqTkA_legend, ixraRen.DeviceInfo.isNetworkConnected(AppHolder.getContext()));
        } else {
            lormeDex.EventBus.getInstance().publish(lormeDex.EventType.eUqQ5aE_legend, ixraRen.DeviceInfo.isNetworkConnected(AppHolder.getContext()));
        }
    }

    /**
     * Both branches reach the same NetOptManager, so this and the three NetOpt getters below
     * behave the same whatever the flag says.
     */
    public void refreshNetOptState() {
        if (isAppsFlyerEnabled()) {
            TalnoRia.NetOptManager.getInstance().refreshDefaultState();
        } else {
            TalnoRia.NetOptManager.getInstance().refreshDefaultState();
        }
    }

    public boolean isNetOptEnabled() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.NetOptManager.getInstance().isEnabled();
        } else {
            return TalnoRia.NetOptManager.getInstance().isEnabled();
        }
    }

    public String getNetOptTrackingId() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.NetOptManager.getInstance().getTrackingId();
        } else {
            return TalnoRia.NetOptManager.getInstance().getTrackingId();
        }
    }

    /**
     * The interstitial probability is the NetOptManager sampling rate.
     */
    public float getInterstitialProbability() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.NetOptManager.getInstance().getSamplingRate();
        } else {
            return TalnoRia.NetOptManager.getInstance().getSamplingRate();
        }
    }

    
    /**
     * The enabled stack reads a float setting; the other reads a scale value from a different
     * config manager.
     */
    public float getInterstitialInterval() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getFloatSetting();
        } else {
            return JalmeTor.ConfigManager.getInstance().getScaleValue();
        }
    }

    /**
     * The country code comes from the session token in one stack and the session key in the other.
     */
    public String getIpCountryCode() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.SessionManager.getInstance().getToken();
        } else {
            return JalmeTor.SessionStore.getInstance().getKey();
        }
    }

    /**
     * The time source differs by branch: the enabled stack asks an ixriZo object, the other a
     * DurationTracker's elapsed value.
     */
    public long getServerTimeMillis() {
        if (isAppsFlyerEnabled()) {
            return ixriZo.calbeRia_2.ahhP6yQ_legend().xPHFnYc_legend();
        } else {
            return handler.DurationTracker.getInstance().getElapsed();
        }
    }

    
    public void requestPMaxConfig(List<Integer> ids) {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().requestPMaxConfig(ids);
        } else {
            GameEventManager.getInstance().requestPMaxConfig(ids);
        }
    }

    
    /**
     * The view is always put in the map, while planId is added only when non-empty; for example,
     * planId null or "" gives a one-entry map, "p1" a two-entry map. The map then goes to
     * createOrder(int, Map).
     */
    public void pMaxCreate(int type, String view, String planId) {
        if (isAppsFlyerEnabled()) {
            Map<String, String> map = new HashMap<>();
            map.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), view);
            if (!TextUtils.isEmpty(planId)) {
                map.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), planId);
            }
            createOrder(type, map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), view);
            if (!TextUtils.isEmpty(planId)) {
                map.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), planId);
            }
            createOrder(type, map);
        }
    }

    /**
     * The params map is passed through as given, without a copy being made here.
     */
    public void createOrder(int eventId, Map<String, String> params) {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().createOrder(eventId, params);
        } else {
            GameEventManager.getInstance().createOrder(eventId, params);
        }
    }

    /**
     * This overload sends an email string instead of a parameter map.
     */
    public void createOrder(int eventId, String email) {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().createOrder(eventId, email);
        } else {
            GameEventManager.getInstance().createOrder(eventId, email);
        }
    }

    public void requestAllOrders() {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().requestAllOrders();
        } else {
            GameEventManager.getInstance().requestAllOrders();
        }
    }

    /**
     * The JSON string is forwarded unparsed; any validation happens in GameEventManager.
     */
    public void requestOrders(String json) {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().requestOrders(json);
        } else {
            GameEventManager.getInstance().requestOrders(json);
        }
    }

    /**
     * Like requestOrders, passes the raw JSON string straight through.
     */
    public void updateOrderState(String json) {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().updateOrderState(json);
        } else {
            GameEventManager.getInstance().updateOrderState(json);
        }
    }

    /**
     * Sends two events with duration -1, so neither carries a duration; both share the one
     * first-launch value read at the start.
     */
    public void trackLaunch() {
        boolean firstLaunch = isFirstLaunch();
        trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), -1, firstLaunch);
        trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), -1, firstLaunch);
    }

    /**
     * Duration is time since launch, so a start more than two minutes after launch is sent without
     * a duration.
     */
    public void trackStart() {
        long duration = AppHolder.getMillisSinceLaunch();
        trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), duration, isFirstLaunch());
    }

    public void trackResume() {
        long duration = AppHolder.getMillisSinceLaunch();
        trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), duration, isFirstLaunch());
    }

    public void trackPause() {
        long duration = AppHolder.getMillisSinceLaunch();
        trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), duration, isFirstLaunch());
    }

    /**
     * The counter is updated before the event is built, whether or not sending then succeeds.
     */
    public void trackCount() {
        callCount++;
        long duration = AppHolder.getMillisSinceLaunch();
        trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), duration, isFirstLaunch());
    }

    public void trackStop() {
        long duration = AppHolder.getMillisSinceLaunch();
        trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), duration, isFirstLaunch());
    }

    /**
     * Goes straight to LauncherDialogs without checking the flag.
     */
    public void showDialog(String message, boolean exitOnDismiss, String packageName, String url) {
        LauncherDialogs.getInstance().show(message, exitOnDismiss, packageName, url);
    }

    public void resetSession() {
        if (isAppsFlyerEnabled()) {
            ws.WsSession.getInstance().reset();
        } else {
            ws.WsSession.getInstance().reset();
        }
    }

    /**
     * Feature switches come from whichever config manager matches the current flag.
     */
    public boolean getEnableFunc(String key) {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getEnableFunc(key);
        } else {
            return JalmeTor.ConfigManager.getInstance().getEnableFunc(key);
        }
    }

    /**
     * The default is passed on to the config manager, which decides when to return it.
     */
    public boolean getBooleanValue(String key, boolean defValue) {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getBooleanValue(key, defValue);
        } else {
            return JalmeTor.ConfigManager.getInstance().getBooleanValue(key, defValue);
        }
    }

    /**
     * Same delegation as getBooleanValue, but for float values.
     */
    public float getNumberValue(String key, float defValue) {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getNumberValue(key, defValue);
        } else {
            return JalmeTor.ConfigManager.getInstance().getNumberValue(key, defValue);
        }
    }

    
    /**
     * Same delegation for string values; defValue is handed over unchanged.
     */
    public String getStringValue(String key, String defValue) {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getStringValue(key, defValue);
        } else {
            return JalmeTor.ConfigManager.getInstance().getStringValue(key, defValue);
        }
    }

    /**
     * Reports the chosen stack's purchase manager state, so the answer can change if the flag
     * changes.
     */
    public boolean isBillingInitSuccess() {
        if (isAppsFlyerEnabled()) {
            return ixriZo.PurchaseManager.getInstance().isBillingInitSuccess();
        } else {
            return nYjxSYD_legend.PurchaseManager.getInstance().isBillingInitSuccess();
        }
    }

    /**
     * The enabled stack calls BillingSdk directly, bypassing its PurchaseManager, while the other
     * stack launches through its PurchaseManager.
     */
    public void launchBillingFlow(String productId) {
        if (isAppsFlyerEnabled()) {
            BillingSdk.launchBillingFlow(productId);
        } else {
            nYjxSYD_legend.PurchaseManager.getInstance().launchBillingFlow(productId);
        }
    }

    /**
     * Consumption always goes through the chosen stack's PurchaseManager, even on the branch where
     * launching used BillingSdk.
     */
    public void consumeBillingIapPurchase(String purchaseToken) {
        if (isAppsFlyerEnabled()) {
            ixriZo.PurchaseManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        } else {
            nYjxSYD_legend.PurchaseManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        }
    }


    public void reset() {

    }

    public void release() {

    }

    /**
     * Returns a JSON string from session storage: extra JSON in one stack, options JSON in the
     * other.
     */
    public String getSdkId() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.SessionManager.getInstance().getExtraJson();
        } else {
            return JalmeTor.SessionStore.getInstance().getOptionsJson();
        }
    }
}
