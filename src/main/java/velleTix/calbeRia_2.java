/*
 * Exposes static entry points that the game's script layer calls to reach ad, analytics, billing,
 * remote-config, vibration, locale and store services, forwarding nearly each call to a singleton
 * facade or helper. Methods that show, hide or load ads, open pages, send onEvent reports or
 * vibrate post their work to AppHolder's handler and return at once, while availability checks,
 * billing, logEvent tracking and config reads run on the caller's thread. Many queries come in two
 * forms: one returns the value, the other hands it to ExportJavaFunction.CallBackToJS. init marks
 * BridgeState as initialized, then 10 ms later on the handler detaches the overlay, selects a
 * sender and refreshes net-opt state.
 */
package velleTix;

import analytics.Analytics;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AnalyticsHelper;
import com.appsflyer.AdPlatform;
import com.appsflyer.AppHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import ixraRen.VibrationHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK 桥接类，用于处理游戏与 SDK 之间的调用交互
 */
public class calbeRia_2 {

    /**
     * Tag shared by all Log calls in this class, including the raw game messages from gameLog; it
     * is built once when the class loads.
     */
    private static String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");


    /**
     * 初始化SDK
     *
     * @param appKey
     */
    public static void init(final String appKey) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Set on the caller's thread before anything is posted, so BridgeState reports the game as
        // initialized as soon as init returns, ahead of the delayed work below.
        BridgeState.getInstance().gameInitialized = true;
        // The three steps run together on the handler after a 10 ms delay and in this order: the
        // overlay is detached first, then a sender is chosen, then SdkFacade refreshes its net-opt
        // state.
        AppHolder.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                utils.OverlayHelper.getInstance().detach();
                EngineDispatcher.getInstance().selectSender();
                RalriMex.SdkFacade.getInstance().refreshNetOptState();
            }
        }, 10);
    }

    /**
     * 初始化SDK
     *
     * @param appKey
     * @param channelCode
     * @param key
     */
    public static void init(String appKey, int channelCode, String key) {
        // The channel is stored before init is called, so it is already in BridgeState when init's
        // delayed work runs; init is handed key as its single argument.
        BridgeState.getInstance().setChannel(channelCode, key, "");
        init(key);
    }

    /**
     * 初始化SDK
     *
     * @param appKey
     * @param channelCode
     * @param key
     * @param channel
     */
    public static void NjVGPhg_legend(String appKey, int channelCode, String key, String channel) {
        // Same sequence as the three-argument init, except the caller's channel string is also
        // stored in BridgeState.
        BridgeState.getInstance().setChannel(channelCode, key, channel);
        init(key);
    }

    /**
     * 游戏登录完成
     *
     * @param userId
     * @param key
     */
    public static void onLoginSuccess(String userId, String key) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Login details go straight to Analytics on the calling thread; nothing is posted or
        // checked here.
        Analytics.onLoginSuccess(userId, key);
    }

    /**
     * 是否有激励视频
     *
     * @param id
     * @return
     */
    public static boolean hasRewardedVideoAd(String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Answered synchronously on the caller's thread, unlike the show methods, which post to
        // the handler.
        return calbeRia.AdFacade.getInstance().hasRewardedVideo(id);
    }

    /**
     * 预请求激励视频广告
     */
    public static void preLoadRewardedAd(final String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The check is posted to the handler and its boolean result is dropped, so only whatever
        // side effects hasRewardedVideo has on that thread matter to this method.
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().hasRewardedVideo(id);
            }
        });
    }

    /**
     * 是否有激励视频(callback)
     *
     * @param callback
     * @param id
     */
    public static void NjVGPhg_legend(Object callback, String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The callback form checks on the caller's thread and delivers the result through
        // CallBackToJS before this method returns.
        boolean result = calbeRia.AdFacade.getInstance().hasRewardedVideo(id);
        ExportJavaFunction.CallBackToJS(callback, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * 展示激励视频
     *
     * @param id
     */
    public static void showRewardedVideoAd(final String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().showRewardedVideo(id);
            }
        });
    }

    /**
     * 激励视频广告->按钮曝光
     *
     * @param id
     */
    public static void rewardedAdBtnExposure(String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Exposure of the rewarded-ad button is reported through AdFacade.sendInterstitialEvent
        // with the same id.
        calbeRia.AdFacade.getInstance().sendInterstitialEvent(id);
    }

    /**
     * 立即展示激励视频，返回是否有可用广告
     *
     * @param id
     */
    public static boolean showRewardedAdImmediate(final String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The event is sent before availability is checked, so it is recorded whether or not an ad
        // turns out to be available.
        calbeRia.AdFacade.getInstance().sendRewardedEvent(id);
        // Availability is checked now but the ad is shown later on the handler; true means an ad
        // was reported available at the moment of the check, not that it was actually shown.
        if (calbeRia.AdFacade.getInstance().hasRewardedVideo(id)) {
            AppHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    calbeRia.AdFacade.getInstance().showRewardedOrInterstitial(id);
                }
            });
            // Callers can use this result to decide whether to fall back, since the show itself
            // happens after this method has returned.
            return true;
        }
        return false;
    }

    /**
     * 展示激励视频 (callback)
     */
    public static void RenvaVex(Object callback, final String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Same order as showRewardedAdImmediate: the event is sent first, then availability is
        // checked.
        calbeRia.AdFacade.getInstance().sendRewardedEvent(id);
        boolean result = calbeRia.AdFacade.getInstance().hasRewardedVideo(id);
        // The callback fires on this thread before the show is posted, so the script learns the
        // availability result before showRewardedOrInterstitial runs.
        ExportJavaFunction.CallBackToJS(callback, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
        if (result) {
            AppHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    calbeRia.AdFacade.getInstance().showRewardedOrInterstitial(id);
                }
            });
        }
    }

    /**
     * 是否有插屏广告
     *
     * @param id
     * @return
     */
    public static boolean hasInterstitialAd(String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Synchronous check on the caller's thread; showing an interstitial is posted separately
        // by showInterstitialAd.
        return calbeRia.AdFacade.getInstance().hasInterstitialAd(id);
    }

    /**
     * 是否有插屏广告(callback)
     *
     * @param callback
     * @param id
     */
    public static void calbeRia(Object callback, String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Callback form of hasInterstitialAd; the result reaches the script before this method
        // returns.
        boolean result = calbeRia.AdFacade.getInstance().hasInterstitialAd(id);
        ExportJavaFunction.CallBackToJS(callback, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * 展示插屏广告
     *
     * @param id
     */
    public static void showInterstitialAd(final String id) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Posted so the ad is shown on the handler's thread rather than the thread that called
        // from the game.
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().showInterstitialAd(id);
            }
        });
    }


    /**
     * 展示横幅广告
     *
     * @param type
     */
    public static void showBannerAd(final int type) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The banner type is passed through unchanged; its meaning is left to
        // AdFacade.showBannerAd.
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().showBannerAd(type);
            }
        });
    }

    /**
     * 隐藏/取消横幅广告
     */
    public static void dismissBannerAd() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Hiding is posted like showing, so a show followed by a dismiss runs in the order the two
        // calls were made.
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().hideBannerAd();
            }
        });
    }

    /**
     * 发送自定义事件
     *
     * @param eventName
     */
    public static void logEvent(String eventName) {
        // Plain events are tracked as not coming from the bridge.
        logEvent(eventName, false);
    }

    /**
     * 发送自定义事件
     *
     * @param eventName
     * @param isBridge
     */
    public static void logEvent(String eventName, boolean isBridge) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + isBridge);
        // An event whose name equals this decoded value is dropped without tracking; since equals
        // is called on the decoded value, a null eventName fails the match here instead of
        // throwing, as long as decode returns a string.
        if (NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "").equals(eventName)) {
            return;
        }
        // Each accepted event is tracked with a count of 1.
        Analytics.trackEvent(eventName, 1, isBridge);
    }

    /**
     * 发送自定义事件
     *
     * @param eventName
     * @param type
     */
    public static void logEventStatus(String eventName, String type) {
        logEventStatus(eventName, type, false);
    }

    /**
     * 发送自定义事件
     *
     * @param eventName 事件名
     * @param type
     * @param isBridge
     */
    public static void logEventStatus(String eventName, String type, boolean isBridge) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + type + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + isBridge);
        // Same name filter as logEvent: a matching name returns before anything is tracked.
        if (NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "").equals(eventName)) {
            return;
        }
        // The type string is passed through as the event's value instead of a count.
        Analytics.trackEvent(eventName, type, isBridge);
    }

    /**
     * 发送自定义事件
     *
     * @param eventName
     * @param info
     */
    public static void logEventNormal(String eventName, String info) {
        logEventNormal(eventName, info, false);
    }

    /**
     * 发送自定义事件
     *
     * @param eventName
     * @param info
     * @param isBridge
     */
    public static void logEventNormal(String eventName, String info, boolean isBridge) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + isBridge);
        // TextUtils.isEmpty is true for both null and zero-length info, so either case logs an
        // error and tracks nothing.
        if (TextUtils.isEmpty(info)) {
            Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Any exception thrown while tracking the JSON string is printed and swallowed, so it
        // never reaches the game's caller.
        try {
            Analytics.trackJsonString(eventName, info, isBridge);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送自定义事件
     *
     * @param eventName
     * @param dict
     */
    public static void logEventNormal(String eventName, Map<String, Object> dict) {
        logEventNormal(eventName, dict, false);
    }

    /**
     * 发送自定义事件
     *
     * @param eventName
     * @param dict
     * @param isBridge
     */
    public static void logEventNormal(String eventName, Map<String, Object> dict, boolean isBridge) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + isBridge);
        // Unlike the string form, the map form has no empty check or try block; dict, null or not,
        // goes to Analytics as given and any exception propagates.
        Analytics.trackEvent(eventName, dict, isBridge);
    }

    /**
     * 仅输出传入的 Debug 开关值
     *
     * @param debug
     */
    public static void setLogDebug(boolean debug) {
        // Only logs the flag; no logging level or other setting is changed.
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + debug);
    }

    /**
     * 上报异常
     *
     * @param errorMsg
     */
    public static void reportError(String errorMsg) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        AnalyticsHelper.reportError(errorMsg);
    }

    /**
     * 上报事件
     *
     * @param eventName
     */
    public static void onEvent(final String eventName) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Posted, and the context is fetched from AppHolder when the task runs rather than when
        // the call is made.
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixraRen.Analytics.onEvent(AppHolder.getContext(), eventName);
            }
        });
    }

    /**
     * 上报事件
     *
     * @param eventName
     * @param label
     */
    public static void onEvent(final String eventName, final String label) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixraRen.Analytics.onEvent(AppHolder.getContext(), eventName, label);
            }
        });
    }

    /**
     * 上报事件（JSON 参数）
     *
     * @param eventName
     * @param map
     */
    public static void onEventMap(final String eventName, final String map) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Parsing happens on the caller's thread; if it returns null the event is not reported at
        // all and nothing is posted.
        final Map<String, String> jsonMap = ixraRen.CommonUtils.parseJsonStrToMap(map);
        if (jsonMap != null) {
            AppHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ixraRen.Analytics.onEvent(AppHolder.getContext(), eventName, jsonMap);
                }
            });
        }
    }

    /**
     * 上报事件
     *
     * @param eventName
     * @param map
     */
    public static void onEventMap(final String eventName, final Map<String, String> map) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        if (map != null) {
            AppHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ixraRen.Analytics.onEvent(AppHolder.getContext(), eventName, map);
                }
            });
        }
    }

    /**
     * 上报带数值的事件（JSON 参数）
     *
     * @param eventName
     * @param map
     * @param value
     */
    public static void onEventValue(final String eventName, final String map, final int value) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Unlike onEventMap, a null parse result is replaced by an empty map, so the event is
        // still reported with its value but without parameters.
        Map<String, String> jsonMap = ixraRen.CommonUtils.parseJsonStrToMap(map);
        if (jsonMap == null) {
            jsonMap = new HashMap<>();
        }
        onEventValue(eventName, jsonMap, value);
    }

    /**
     * 上报带数值的事件
     *
     * @param eventName
     * @param map
     * @param value
     */
    public static void onEventValue(final String eventName, final Map<String, String> map, final int value) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // A null map skips the report; the JSON overload above never passes null, so this branch
        // only matters for direct Map callers.
        if (map != null) {
            AppHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ixraRen.Analytics.onEventValue(AppHolder.getContext(), eventName, map, value);
                }
            });
        }
    }

    /**
     * 游戏日志输出
     *
     * @param msg 内容
     */
    public static void gameLog(String msg) {
        // The game's message is logged as given, with no prefix from this class.
        Log.v(TAG, msg);
    }

    /**
     * 是否 InApp iap 初始化完成
     *
     * @return
     */
    public static boolean isBillingInitSuccess() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Read on the caller's thread and logged before returning, so the log shows the exact
        // value handed back to the game.
        boolean result = RalriMex.SdkFacade.getInstance().isBillingInitSuccess();
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + result);
        return result;
    }

    /**
     * 是否 InApp iap 初始化完成(callback)
     */
    public static void Qhykmya_legend(Object callback) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        boolean result = RalriMex.SdkFacade.getInstance().isBillingInitSuccess();
        // Callback form of isBillingInitSuccess; it skips the result log and reports the value
        // through CallBackToJS.
        ExportJavaFunction.CallBackToJS(callback, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * 发起购买流程
     *
     * @param productId
     */
    public static void launchBillingFlow(String productId) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + productId);
        // The purchase flow is started directly on the caller's thread; it is not posted to the
        // handler.
        RalriMex.SdkFacade.getInstance().launchBillingFlow(productId);
    }

    /**
     * 消耗iap购买的订单
     *
     * @param jsontext
     */
    public static void consumeBillingIapPurchase(String jsontext) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + jsontext);
        // The JSON text is logged and handed to SdkFacade unparsed.
        RalriMex.SdkFacade.getInstance().consumeBillingIapPurchase(jsontext);
    }

    /**
     * 是否有网络
     */
    public static boolean isNetworkAvailable() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Checked synchronously against the application context each time; nothing is cached.
        return ixraRen.DeviceInfo.isNetworkConnected(AppHolder.getContext());
    }

    /**
     * 是否有网络(callback)
     */
    public static void WU9mdzA_legend(Object callback) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        boolean result = ixraRen.DeviceInfo.isNetworkConnected(AppHolder.getContext());
        ExportJavaFunction.CallBackToJS(callback, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * 获取国家语言码
     */
    public static String countryLanguageCode() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Locale.toString joins language, country and variant with underscores and appends script
        // or extension parts after them, so it can carry more than two parts.
        String countryLanguageCode = AppHolder.getContext().getResources().getConfiguration().locale.toString();
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + countryLanguageCode);
        // Empty results skip the normalization and are returned as they are.
        if (!TextUtils.isEmpty(countryLanguageCode)) {
            countryLanguageCode = countryLanguageCode.replace(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            // The code is split after the replacement; when more than two parts come back, only
            // the first two are kept, so parts a, b, c become a joined to b by the decoded
            // separator; one or two parts leave the replaced string unchanged.
            String[] lang_country = countryLanguageCode.split(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if (lang_country.length > 2) {
                countryLanguageCode = lang_country[0] + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + lang_country[1];
            }
        }
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + countryLanguageCode);
        return countryLanguageCode;
    }

    /**
     * 获取国家语言码(callback)
     */
    public static void DralaRen(Object callback) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Reuses countryLanguageCode, so the callback gets the same trimmed value and the same log
        // lines.
        String result = countryLanguageCode();
        ExportJavaFunction.CallBackToJS(callback, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * 获取国家码
     */
    public static String countryCode() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Uses the JVM default locale, which can differ from the resources configuration locale
        // read by countryLanguageCode; getCountry returns an empty string when that locale has no
        // country.
        String countryCode = Locale.getDefault().getCountry();
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + countryCode);
        return countryCode;
    }

    /**
     * 获取国家码(callback)
     */
    public static void talmeRo(Object callback) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        String result = countryCode();
        ExportJavaFunction.CallBackToJS(callback, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * 获取国家码（根据IP）
     */
    public static String ipCountryCode() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The country comes from SdkFacade rather than from the device locale.
        String countryCode = RalriMex.SdkFacade.getInstance().getIpCountryCode();
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + countryCode);
        return countryCode;
    }

    /**
     * 获取国家码（根据IP，callback）
     */
    public static void BelreRix(Object callback) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Calls SdkFacade directly instead of ipCountryCode, so only the entry log is written
        // before the callback.
        String result = RalriMex.SdkFacade.getInstance().getIpCountryCode();
        ExportJavaFunction.CallBackToJS(callback, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * 获取服务器时间（毫秒）
     */
    public static float serverTimeMillis() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        return RalriMex.SdkFacade.getInstance().getServerTimeMillis();
    }

    /**
     * Same facade value as serverTimeMillis, returned with long type.
     */
    public static long serverTimeMillisLong() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        return RalriMex.SdkFacade.getInstance().getServerTimeMillis();
    }

    /**
     * 获取服务器时间（毫秒，callback）
     */
    public static void ixriZo(Object callback) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The callback receives the facade value held as a long.
        long result = RalriMex.SdkFacade.getInstance().getServerTimeMillis();
        ExportJavaFunction.CallBackToJS(callback, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * 打开Debug信息
     */
    public static void showMediationDebugger() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The activity comes from BridgeState; any exception from opening the debugger is printed
        // and swallowed.
        try {
            AdPlatform.showMediationDebugger(BridgeState.getInstance().getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 震动（单次脉冲）
     */
    public static void vibrateOneShot(final int ms, final int amplitude) {
        // None of the vibration methods log; each posts its work and reads the context when the
        // task runs.
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrationHelper.vibrate(AppHolder.getContext(), ms, amplitude);
            }
        });
    }

    /**
     * 震动（波动效果）
     *
     * @param timings
     * @param repeatCount
     */
    public static void vibrateWaveform(final String timings, final int repeatCount) {
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The timings arrive as a JSON string that VibrationHelper.vibrateFromJson parses
                // on the handler thread, with repeatCount passed through.
                VibrationHelper.vibrateFromJson(AppHolder.getContext(), timings, repeatCount);
            }
        });
    }

    /**
     * 取消震动
     */
    public static void vibrateCancel() {
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A cancel is posted to the same handler as the vibrate calls, so it runs after
                // any vibration posted before it.
                VibrationHelper.cancel(AppHolder.getContext());
            }
        });
    }

    /**
     * pMax 获得实验 Id
     *
     * @param ids
     */
    public static void pMaxGetConfig(String ids) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

        // The list is created before parsing so that requestPMaxConfig is called even when parsing
        // fails.
        List<Integer> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(ids);
            JSONArray jsonArray = jsonObject.getJSONArray(NjVGPhg_legend.StringDecoder.decode(new byte[]{87, 87, 10, 85, 60, 89, 80, 75}, ""));
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to Integer; an element stored as another type throws and
                // stops the loop, leaving the ids added so far, so an array of 1, 2 and a string
                // yields the list 1, 2.
                list.add((Integer) jsonArray.get(i));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached in all cases; malformed input or a missing key sends an empty or partial list
        // instead of skipping the request.
        RalriMex.SdkFacade.getInstance().requestPMaxConfig(list);
    }

    /**
     * 创建 pMax
     *
     * @param type
     * @param view
     * @param planId
     */
    public static void pMaxCreate(int type, String view, String planId) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        try {
            // Exceptions from creating the pMax entry are printed and swallowed so the game's call
            // returns normally.
            RalriMex.SdkFacade.getInstance().pMaxCreate(type, view, planId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 创建 stuff
     *
     * @param type
     * @param view
     */
    public static void stuffCreate(int type, String view) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        try {
            // Same handling as pMaxCreate: any exception from createOrder is printed and not
            // rethrown.
            RalriMex.SdkFacade.getInstance().createOrder(type, view);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void nDoGguv_legend() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Asks SdkFacade for all orders; nothing is returned here.
        RalriMex.SdkFacade.getInstance().requestAllOrders();
    }

    /**
     * 设置订单信息
     *
     * @param jsonOrder
     */
    public static void orderHistory(String jsonOrder) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The JSON order text is passed unparsed to SdkFacade.requestOrders.
        RalriMex.SdkFacade.getInstance().requestOrders(jsonOrder);
    }

    /**
     * 更新订单状态
     *
     * @param jsonObject
     */
    public static void updateOrderState(String jsonObject) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The JSON state text goes to SdkFacade unparsed and on the caller's thread.
        RalriMex.SdkFacade.getInstance().updateOrderState(jsonObject);
    }

    /**
     * 打开商店页面
     *
     * @param targetPackage 需要跳转的安卓应用包名，为空时使用本应用
     */
    public static void openAppInPlay(final String targetPackage) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String packageName = targetPackage;
                // An empty or null package falls back to this app's own id, and the fallback is
                // resolved inside the posted task.
                if (TextUtils.isEmpty(targetPackage)) {
                    packageName = utils.AppUtils.getAppId(AppHolder.getContext());
                }
                // The activity and net-opt tracking id are read when the task runs, so they
                // reflect state at that moment rather than at the time of the call.
                ixraRen.CommonUtils.openStorePage(BridgeState.getInstance().getActivity(), packageName, RalriMex.SdkFacade.getInstance().getNetOptTrackingId());
            }
        });
    }

    /**
     * 打开浏览器
     *
     * @param url 网页地址
     */
    public static void openWebPage(final String url) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + url);
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The activity is fetched from BridgeState when the posted task runs; the URL is
                // passed through unchanged.
                ixraRen.CommonUtils.openWebPage(BridgeState.getInstance().getActivity(), url);
            }
        });
    }

    /**
     * 检查APP是否安装
     *
     * @param targetPackage 需要检查的安卓应用包名
     */
    public static boolean checkAppInstalled(String targetPackage) {
        // Synchronous and unlogged; the package name is passed through as given.
        return ixraRen.CommonUtils.checkAppInstalled(AppHolder.getContext(), targetPackage);
    }

    /**
     * 获取功能开关
     *
     * @param key
     * @return
     */
    public static boolean getEnableFunc(final String key) {
        // The remote-config readers below run synchronously without logging and pass each key and
        // default to SdkFacade unchanged.
        return RalriMex.SdkFacade.getInstance().getEnableFunc(key);
    }

    /**
     * 获取 Bool 类型的值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean getBooleanValue(final String key, final boolean defaultValue) {
        return RalriMex.SdkFacade.getInstance().getBooleanValue(key, defaultValue);
    }

    /**
     * 获取 number 类型的值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static float getNumberValue(final String key, final float defaultValue) {
        return RalriMex.SdkFacade.getInstance().getNumberValue(key, defaultValue);
    }

    /**
     * 获取 string 类型的值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getStringValue(final String key, final String defaultValue) {
        return RalriMex.SdkFacade.getInstance().getStringValue(key, defaultValue);
    }


    /**
     * 展示图标广告
     *
     * @param unitId
     * @param width
     * @param height
     * @param posX
     * @param posY
     * @param isPixel
     */
    public static void adFlyShowIconAd(final String unitId, final int width, final int height, final int posX, final int posY, final boolean isPixel) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + unitId);
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // All size, position and isPixel values are passed through unchanged; how they are
                // interpreted is left to AdFacade.
                calbeRia.AdFacade.getInstance().adFlyShowIconAd(unitId, width, height, posX, posY, isPixel);
            }
        });
    }

    /**
     * 隐藏图标广告
     */
    public static void adFlyHideIconAd(final String unitId) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + unitId);
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().adFlyHideIconAd(unitId);
            }
        });
    }

    /**
     * 加载图标广告
     */
    public static void okSpinLoadIconAd(final String adUnitID) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + adUnitID);
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().okSpinLoadIconAd(adUnitID);
            }
        });
    }

    /**
     * 是否准备好图标广告
     */
    public static boolean okSpinIsIconReady(final String adUnitID) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + adUnitID);
        // The readiness check runs on the caller's thread, and the result is logged before it is
        // returned.
        boolean result = calbeRia.AdFacade.getInstance().okSpinIsIconReady(adUnitID);
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + result);
        return result;
    }


    /**
     * 展示图标广告
     */
    public static void okSpinShowIconAd(final String adUnitID, final int width, final int height, final int posX, final int posY) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + adUnitID);

        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Shown on the handler thread with the size and position passed through as given.
                calbeRia.AdFacade.getInstance().okSpinShowIconAd(adUnitID, width, height, posX, posY);
            }
        });
    }

    /**
     * 隐藏图标广告
     */
    public static void okSpinHideIconAd(final String adUnitID) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + adUnitID);

        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().okSpinHideIconAd(adUnitID);
            }
        });
    }

    /**
     * 是否准备好互动广告
     */
    public static boolean okSpinIsInteractiveReady(final String adUnitID) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + adUnitID);
        // Synchronous check; unlike okSpinIsIconReady, the result is not logged.
        return calbeRia.AdFacade.getInstance().okSpinIsInteractiveReady(adUnitID);
    }

    /**
     * 展示互动广告
     */
    public static void okSpinOpenInteractive(final String adUnitID) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + adUnitID);
        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().okSpinOpenInteractive(adUnitID);
            }
        });
    }

    /**
     * 展示图标广告
     */
    public static void flatAdsShowIconAd(final String placement, final int width, final int height, final int posX, final int posY) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + placement);

        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Posted with the placement and geometry passed through unchanged.
                calbeRia.AdFacade.getInstance().flatAdsShowIconAd(placement, width, height, posX, posY);
            }
        });
    }

    /**
     * 隐藏图标广告
     */
    public static void flatAdsHideIconAd(final String placement) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + placement);

        AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calbeRia.AdFacade.getInstance().flatAdsHideIconAd(placement);
            }
        });
    }

    public static void NjVGPhg_legend(String className, String methodName, Object callback) {
        // The class name, method name and callback go straight to AdPlatform.callStatic, with no
        // logging or checking in this method.
        AdPlatform.callStatic(className, methodName, callback);
    }
}
