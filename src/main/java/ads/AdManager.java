/*
 * Acts as one shared front end between the app and several ad managers. init hands the activity to
 * each manager and registers listeners that turn their callbacks into the app's AdListener calls
 * and analytics events. Show requests go to AdPriorityManager by placement. When no rewarded video
 * is ready, an interstitial is shown instead, and interstitialFallbackShown makes the interstitial
 * callbacks also send rewarded-style events and grant the reward on close. The three handle
 * methods each parse a JSON config and keep applying it until their flag is set. The listener
 * fields are read at each callback, so they can be set before or after init.
 */
package ads;

import calbeRia.BannerAdManager;
import calbeRia.InterstitialAdManager;
import calbeRia.RewardedAdManager;

import analytics.Analytics;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.SdkLog;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.AdPlatform;

import java.util.Date;

import calbeRia.AdListener;

import BelteNix.InterstitialAdListener;
import BelteNix.InterstitialAd;
import BelteNix.RewardedAdListener;
import BelteNix.RewardedAd;
import ElneFen.AdPriorityManager;

import org.json.JSONArray;
import org.json.JSONObject;

import util.StringDecoder;

public class AdManager {
    /**
     * Created once in the static block, after TAG is assigned; every getInstance call returns this
     * same object.
     */
    private static final AdManager INSTANCE;
    private static String TAG;
    
    static {
        AdManager.TAG = StringDecoder.decode(new byte[0], "");
        INSTANCE = new AdManager();
    }
    
    /**
     * App-supplied receivers for each ad type; any of them may be null, and every forwarding
     * callback checks before calling it.
     */
    private AdListener bannerListener;
    private AdListener interstitialListener;
    /**
     * Wall-clock milliseconds of the last interstitial display or close; stays 0 until the first
     * interstitial callback arrives.
     */
    private long lastInterstitialCloseTime;
    private AdListener rewardedListener;
    /**
     * Each applied flag makes its handle method return early once set; the flag is set only after
     * a non-empty array has been passed on.
     */
    private boolean interstitialPriorityApplied;
    // Set when an interstitial is shown in place of a missing rewarded video
    private boolean interstitialFallbackShown;
    private boolean iconConfigApplied;
    private boolean sdkPriorityApplied;
    
    private AdManager() {
        this.sdkPriorityApplied = false;
        this.iconConfigApplied = false;
        this.interstitialPriorityApplied = false;
        this.interstitialFallbackShown = false;
        this.bannerListener = null;
        this.interstitialListener = null;
        this.rewardedListener = null;
        this.lastInterstitialCloseTime = 0L;
    }
    
    public static AdManager getInstance() {
        return AdManager.INSTANCE;
    }
    
    /**
     * Builds a params object holding the action, plus detail, network and placement only when each
     * is neither null nor empty. It then wraps params in an event object with one fixed entry and
     * passes it to Analytics.trackEvent. Any exception from building or tracking is printed here
     * and does not reach the ad callback that called this method.
     */
    private void sendEvent(final String action, final String detail, final String network, final String placement) {
        try {
            final JSONObject event = new JSONObject();
            final JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[0], ""), action);
            if (!TextUtils.isEmpty(detail)) {
                params.put(StringDecoder.decode(new byte[0], ""), detail);
            }
            if (!TextUtils.isEmpty(network)) {
                params.put(StringDecoder.decode(new byte[0], ""), network);
            }
            if (!TextUtils.isEmpty(placement)) {
                params.put(StringDecoder.decode(new byte[0], ""), placement);
            }
            event.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            event.put(StringDecoder.decode(new byte[0], ""), params);
            Analytics.trackEvent(StringDecoder.decode(new byte[0], ""), event);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Only stores the reference; the banner wrapper reads the field on each callback, so a
     * replacement applies from the next event.
     */
    public void setBannerListener(final AdListener bannerListener) {
        this.bannerListener = bannerListener;
    }
    
    public void setRewardedListener(final AdListener rewardedListener) {
        this.rewardedListener = rewardedListener;
    }
    
    public void setInterstitialListener(final AdListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }
    
    /**
     * Returns at once for null or empty input or after an SDK priority has been applied. It also
     * returns if the feature switch is off or either of two keys is missing. The first array goes
     * to AdPriorityManager and is the only one that sets the flag. The second goes to
     * MediationMiscSdk. Example: first array empty, second holding two entries: only
     * MediationMiscSdk is updated, the flag stays false, and a later call can apply both again.
     */
    public void handleSdkPriority(final String json) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
        SdkLog.v(AdManager.TAG, StringDecoder.decode(new byte[0], "") + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (this.sdkPriorityApplied) {
            return;
        }
        try {
            final JSONObject config = new JSONObject(json);
            // Both keys must be present even though each array is then checked separately for null
            // or empty.
            if (!com.appsflyer.FeatureSwitches.isMiscMediationEnabled() || !config.has(StringDecoder.decode(new byte[0], "")) || !config.has(StringDecoder.decode(new byte[0], ""))) {
                return;
            }
            final JSONArray sdkPriority = config.optJSONArray(StringDecoder.decode(new byte[0], ""));
            final JSONArray miscPriority = config.optJSONArray(StringDecoder.decode(new byte[0], ""));
            if (sdkPriority != null && sdkPriority.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                AdPriorityManager.getInstance().setSdkPriority(sdkPriority);
                this.sdkPriorityApplied = true;
            }
            if (miscPriority != null && miscPriority.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                MediationMiscSdk.setSdkPriority(miscPriority);
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Same flow as handleSdkPriority, but for interstitial order. Only a non-empty first array
     * sets interstitialPriorityApplied, so a config whose first array is empty can be handled
     * again later. JSON that fails to parse leaves both priority targets unchanged.
     */
    public void handleAdsInterstitialPriority(final String json) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
        SdkLog.v(AdManager.TAG, StringDecoder.decode(new byte[0], "") + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (this.interstitialPriorityApplied) {
            return;
        }
        try {
            final JSONObject config = new JSONObject(json);
            if (!com.appsflyer.FeatureSwitches.isMiscMediationEnabled() || !config.has(StringDecoder.decode(new byte[0], "")) || !config.has(StringDecoder.decode(new byte[0], ""))) {
                return;
            }
            final JSONArray interstitialPriority = config.optJSONArray(StringDecoder.decode(new byte[0], ""));
            final JSONArray miscPriority = config.optJSONArray(StringDecoder.decode(new byte[0], ""));
            if (interstitialPriority != null && interstitialPriority.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                AdPriorityManager.getInstance().setAdsInterstitialPriority(interstitialPriority);
                this.interstitialPriorityApplied = true;
            }
            if (miscPriority != null && miscPriority.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                MediationMiscSdk.setAdsInterstitialPriority(miscPriority);
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Needs a single key. Only a non-empty array reaches MediationMiscSdk and marks the icon
     * config applied; an empty array leaves the method open for a later call.
     */
    public void handleIconAdConfig(final String json) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
        SdkLog.v(AdManager.TAG, StringDecoder.decode(new byte[0], "") + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (this.iconConfigApplied) {
            return;
        }
        try {
            final JSONObject config = new JSONObject(json);
            if (!com.appsflyer.FeatureSwitches.isMiscMediationEnabled() || !config.has(StringDecoder.decode(new byte[0], ""))) {
                return;
            }
            final JSONArray iconConfig = config.optJSONArray(StringDecoder.decode(new byte[0], ""));
            if (iconConfig != null && iconConfig.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                MediationMiscSdk.setIconAdConfig(iconConfig);
                this.iconConfigApplied = true;
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Sets the platform activity first, then registers the rewarded, interstitial and banner
     * listeners. Ads whose callbacks fire before this runs have no listener from this class to
     * forward them.
     */
    public void init(final Activity activity, final ViewGroup container) {
        AdPlatform.setActivity(activity);
        this.setupRewardedCallbacks(activity);
        this.setupInterstitialCallbacks(activity);
        this.setupBannerCallbacks(activity, container);
    }
    
    /**
     * Matches the fallback in the show methods. Example: no rewarded video but an interstitial
     * ready for "level_end" gives true, and a following showRewardedVideo("level_end") shows that
     * interstitial.
     */
    public boolean hasRewardedVideo(final String placement) {
        return AdPriorityManager.getInstance().hasRewardedVideo(placement) || this.hasInterstitialAd(placement);
    }
    
    /**
     * Sends only an analytics event with the placement; it does not show or check any ad.
     */
    public void sendRewardedEvent(final String placement) {
        this.sendEvent(StringDecoder.decode(new byte[0], ""), null, null, placement);
    }
    
    public void sendInterstitialEvent(final String placement) {
        this.sendEvent(StringDecoder.decode(new byte[0], ""), null, null, placement);
    }
    
    /**
     * Same branching as showRewardedVideo, but sends no request event before showing.
     */
    public void showRewardedOrInterstitial(final String placement) {
        if (AdPriorityManager.getInstance().hasRewardedVideo(placement)) {
            AdPriorityManager.getInstance().showRewardedVideo(placement);
        }
        else {
            // Set before the show call so that the interstitial display and close callbacks treat
            // this ad as a rewarded substitute.
            this.interstitialFallbackShown = true;
            AdPriorityManager.getInstance().showInterstitialAd(placement);
        }
    }
    
    public void showRewardedVideo(final String placement) {
        // Logs the request before checking availability, so the event is sent even when the
        // fallback interstitial is shown instead.
        this.sendEvent(StringDecoder.decode(new byte[0], ""), null, null, placement);
        if (AdPriorityManager.getInstance().hasRewardedVideo(placement)) {
            AdPriorityManager.getInstance().showRewardedVideo(placement);
        }
        else {
            this.interstitialFallbackShown = true;
            AdPriorityManager.getInstance().showInterstitialAd(placement);
        }
    }
    
    public boolean hasInterstitialAd(final String placement) {
        return AdPriorityManager.getInstance().hasInterstitialAd(placement);
    }
    
    public void showInterstitialAd(final String placement) {
        // Clears the fallback flag so a plain interstitial neither sends rewarded-style events nor
        // calls the rewarded listener's onAdRewarded.
        this.interstitialFallbackShown = false;
        AdPriorityManager.getInstance().showInterstitialAd(placement);
    }
    
    /**
     * adShowType is passed through unchanged; its meaning is defined by BannerAdManager.
     */
    public void showBannerAd(final int adShowType) {
        BannerAdManager.getInstance().showBannerAd(adShowType);
    }
    
    public void hideBannerAd() {
        BannerAdManager.getInstance().refreshAd();
    }
    
    public long getLastInterstitialCloseTime() {
        return this.lastInterstitialCloseTime;
    }
    
    /**
     * Uses the device wall clock, the same value as System.currentTimeMillis, so a clock change on
     * the device shifts later comparisons.
     */
    private void updateLastInterstitialCloseTime() {
        this.lastInterstitialCloseTime = new Date().getTime();
    }
    
    private void setupRewardedCallbacks(final Activity activity) {
        // The rewarded manager gets the activity here, while its callbacks arrive through
        // AdPriorityManager's listener.
        RewardedAdManager.getInstance().setActivity(activity);
        AdPriorityManager.getInstance().setOutVideoAdListener(new RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(final RewardedAd adInfo) {
                // Network and placement come from the ad that was actually shown, not from the
                // placement the app requested.
                AdManager.this.sendEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), adInfo.getNetwork(), adInfo.getPlacement());
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdDisplayed(adInfo.getPlacement());
                }
            }
            
            @Override
            public void onRewardedAdCompleted(final RewardedAd adInfo) {
                // Completion both logs an event and is the only point on the true rewarded path
                // where onAdRewarded is called.
                AdManager.this.sendEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), adInfo.getNetwork(), adInfo.getPlacement());
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdRewarded(adInfo.getPlacement());
                }
            }
            
            @Override
            public void onRewardedAdClick(final RewardedAd adInfo) {
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdClicked(adInfo.getPlacement());
                }
            }
            
            @Override
            public void onRewardedAdClosed(final RewardedAd adInfo) {
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdClosed(adInfo.getPlacement());
                }
                // After a rewarded ad closes, InterstitialAdManager's last-shown time is updated
                // as if an interstitial had been shown.
                InterstitialAdManager.getInstance().updateLastShownTime();
            }
        });
    }
    
    private void setupInterstitialCallbacks(final Activity activity) {
        // Same split as the rewarded setup: the activity goes to InterstitialAdManager and the
        // listener goes to AdPriorityManager.
        InterstitialAdManager.getInstance().setActivity(activity);
        AdPriorityManager.getInstance().setOutInterstitialAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(final InterstitialAd adInfo) {
                // Only an interstitial shown as a rewarded substitute sends this event; a plain
                // interstitial shows with no analytics here.
                if (AdManager.this.interstitialFallbackShown) {
                    AdManager.this.sendEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), adInfo.getNetwork(), adInfo.getPlacement());
                }
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdDisplayed(adInfo.getPlacement());
                }
                // The time is stamped on display as well as on close, so
                // getLastInterstitialCloseTime returns whichever of the two happened last.
                AdManager.this.updateLastInterstitialCloseTime();
            }
            
            @Override
            public void onInterstitialAdClick(final InterstitialAd adInfo) {
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdClicked(adInfo.getPlacement());
                }
            }
            
            @Override
            public void onInterstitialAdClosed(final InterstitialAd adInfo) {
                // For a substitute interstitial, the close logs an event and grants the reward,
                // calling onAdRewarded before onAdClosed in the same order as a real rewarded ad.
                if (AdManager.this.interstitialFallbackShown) {
                    AdManager.this.sendEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), adInfo.getNetwork(), adInfo.getPlacement());
                    if (AdManager.this.rewardedListener != null) {
                        AdManager.this.rewardedListener.onAdRewarded(adInfo.getPlacement());
                        AdManager.this.rewardedListener.onAdClosed(adInfo.getPlacement());
                    }
                }
                // Runs whether or not the fallback flag is set, so after a substitute interstitial
                // both the rewarded and the interstitial listener get onAdClosed.
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdClosed(adInfo.getPlacement());
                }
                AdManager.this.updateLastInterstitialCloseTime();
            }
        });
    }
    
    private void setupBannerCallbacks(final Activity activity, final ViewGroup container) {
        // Passes every banner event through unchanged to bannerListener when one is set.
        // init(activity, container) is then called on the value that setListener returns.
        BannerAdManager.getInstance().setListener(new AdListener() {
            @Override
            public void onAdLoaded(final String placementId) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdLoaded(placementId);
                }
            }
            
            @Override
            public void onAdLoadFailed(final String placementId) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdLoadFailed(placementId);
                }
            }
            
            @Override
            public void onAdDisplayed(final String placementId) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdDisplayed(placementId);
                }
            }
            
            @Override
            public void onAdClicked(final String placementId) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdClicked(placementId);
                }
            }
            
            @Override
            public void onAdRewarded(final String placementId) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdRewarded(placementId);
                }
            }
            
            @Override
            public void onAdClosed(final String placementId) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdClosed(placementId);
                }
            }
        }).init(activity, container);
    }
}
