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
    private static final AdManager INSTANCE;
    private static String TAG;
    
    static {
        AdManager.TAG = "";
        AdManager.TAG = StringDecoder.decode(new byte[0], "");
        INSTANCE = new AdManager();
    }
    
    private AdListener bannerListener;
    private AdListener interstitialListener;
    private long lastInterstitialCloseTime;
    private AdListener rewardedListener;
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
    
    private void sendEvent(final String s, final String s2, final String s3, final String s4) {
        try {
            final JSONObject jsonObject = new JSONObject();
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put(StringDecoder.decode(new byte[0], ""), s);
            if (!TextUtils.isEmpty(s2)) {
                jsonObject2.put(StringDecoder.decode(new byte[0], ""), s2);
            }
            if (!TextUtils.isEmpty(s3)) {
                jsonObject2.put(StringDecoder.decode(new byte[0], ""), s3);
            }
            if (!TextUtils.isEmpty(s4)) {
                jsonObject2.put(StringDecoder.decode(new byte[0], ""), s4);
            }
            jsonObject.put(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
            jsonObject.put(StringDecoder.decode(new byte[0], ""), jsonObject2);
            Analytics.trackEvent(StringDecoder.decode(new byte[0], ""), jsonObject);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void setBannerListener(final AdListener bannerListener) {
        this.bannerListener = bannerListener;
    }
    
    public void setRewardedListener(final AdListener rewardedListener) {
        this.rewardedListener = rewardedListener;
    }
    
    public void setInterstitialListener(final AdListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }
    
    public void handleSdkPriority(final String s) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
        SdkLog.v(AdManager.TAG, StringDecoder.decode(new byte[0], "") + s);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (this.sdkPriorityApplied) {
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (!com.appsflyer.FeatureSwitches.isMiscMediationEnabled() || !jsonObject.has(StringDecoder.decode(new byte[0], "")) || !jsonObject.has(StringDecoder.decode(new byte[0], ""))) {
                return;
            }
            final JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[0], ""));
            final JSONArray optJSONArray2 = jsonObject.optJSONArray(StringDecoder.decode(new byte[0], ""));
            if (optJSONArray != null && optJSONArray.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                AdPriorityManager.getInstance().setSdkPriority(optJSONArray);
                this.sdkPriorityApplied = true;
            }
            if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                MediationMiscSdk.setSdkPriority(optJSONArray2);
            }
        }
        catch (Exception ex) {}
    }
    
    public void handleAdsInterstitialPriority(final String s) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
        SdkLog.v(AdManager.TAG, StringDecoder.decode(new byte[0], "") + s);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (this.interstitialPriorityApplied) {
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (!com.appsflyer.FeatureSwitches.isMiscMediationEnabled() || !jsonObject.has(StringDecoder.decode(new byte[0], "")) || !jsonObject.has(StringDecoder.decode(new byte[0], ""))) {
                return;
            }
            final JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[0], ""));
            final JSONArray optJSONArray2 = jsonObject.optJSONArray(StringDecoder.decode(new byte[0], ""));
            if (optJSONArray != null && optJSONArray.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                AdPriorityManager.getInstance().setAdsInterstitialPriority(optJSONArray);
                this.interstitialPriorityApplied = true;
            }
            if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                MediationMiscSdk.setAdsInterstitialPriority(optJSONArray2);
            }
        }
        catch (Exception ex) {}
    }
    
    public void handleIconAdConfig(final String s) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
        SdkLog.v(AdManager.TAG, StringDecoder.decode(new byte[0], "") + s);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (this.iconConfigApplied) {
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (!com.appsflyer.FeatureSwitches.isMiscMediationEnabled() || !jsonObject.has(StringDecoder.decode(new byte[0], ""))) {
                return;
            }
            final JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[0], ""));
            if (optJSONArray != null && optJSONArray.length() > 0) {
                Log.v(AdManager.TAG, StringDecoder.decode(new byte[0], ""));
                MediationMiscSdk.setIconAdConfig(optJSONArray);
                this.iconConfigApplied = true;
            }
        }
        catch (Exception ex) {}
    }
    
    public void init(final Activity activity, final ViewGroup viewGroup) {
        AdPlatform.setActivity(activity);
        this.setupRewardedCallbacks(activity);
        this.setupInterstitialCallbacks(activity);
        this.setupBannerCallbacks(activity, viewGroup);
    }
    
    public boolean hasRewardedVideo(final String s) {
        return AdPriorityManager.getInstance().hasRewardedVideo(s) || this.hasInterstitialAd(s);
    }
    
    public void sendRewardedEvent(final String s) {
        this.sendEvent(StringDecoder.decode(new byte[0], ""), null, null, s);
    }
    
    public void sendInterstitialEvent(final String s) {
        this.sendEvent(StringDecoder.decode(new byte[0], ""), null, null, s);
    }
    
    public void showRewardedOrInterstitial(final String s) {
        if (AdPriorityManager.getInstance().hasRewardedVideo(s)) {
            AdPriorityManager.getInstance().showRewardedVideo(s);
        }
        else {
            this.interstitialFallbackShown = true;
            AdPriorityManager.getInstance().showInterstitialAd(s);
        }
    }
    
    public void showRewardedVideo(final String s) {
        this.sendEvent(StringDecoder.decode(new byte[0], ""), null, null, s);
        if (AdPriorityManager.getInstance().hasRewardedVideo(s)) {
            AdPriorityManager.getInstance().showRewardedVideo(s);
        }
        else {
            this.interstitialFallbackShown = true;
            AdPriorityManager.getInstance().showInterstitialAd(s);
        }
    }
    
    public boolean hasInterstitialAd(final String s) {
        return AdPriorityManager.getInstance().hasInterstitialAd(s);
    }
    
    public void showInterstitialAd(final String s) {
        this.interstitialFallbackShown = false;
        AdPriorityManager.getInstance().showInterstitialAd(s);
    }
    
    public void showBannerAd(final int n) {
        BannerAdManager.getInstance().showBannerAd(n);
    }
    
    public void hideBannerAd() {
        BannerAdManager.getInstance().refreshAd();
    }
    
    public long getLastInterstitialCloseTime() {
        return this.lastInterstitialCloseTime;
    }
    
    private void updateLastInterstitialCloseTime() {
        this.lastInterstitialCloseTime = new Date().getTime();
    }
    
    private void setupRewardedCallbacks(final Activity activity) {
        RewardedAdManager.getInstance().setActivity(activity);
        AdPriorityManager.getInstance().setOutVideoAdListener(new RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(final RewardedAd adInfo) {
                AdManager.this.sendEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), adInfo.getNetwork(), adInfo.getPlacement());
                if (AdManager.this.rewardedListener != null) {
                    AdManager.this.rewardedListener.onAdDisplayed(adInfo.getPlacement());
                }
            }
            
            @Override
            public void onRewardedAdCompleted(final RewardedAd adInfo) {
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
                InterstitialAdManager.getInstance().updateLastShownTime();
            }
        });
    }
    
    private void setupInterstitialCallbacks(final Activity activity) {
        InterstitialAdManager.getInstance().setActivity(activity);
        AdPriorityManager.getInstance().setOutInterstitialAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(final InterstitialAd adInfo) {
                if (AdManager.this.interstitialFallbackShown) {
                    AdManager.this.sendEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), adInfo.getNetwork(), adInfo.getPlacement());
                }
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdDisplayed(adInfo.getPlacement());
                }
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
                if (AdManager.this.interstitialFallbackShown) {
                    AdManager.this.sendEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), adInfo.getNetwork(), adInfo.getPlacement());
                    if (AdManager.this.rewardedListener != null) {
                        AdManager.this.rewardedListener.onAdRewarded(adInfo.getPlacement());
                        AdManager.this.rewardedListener.onAdClosed(adInfo.getPlacement());
                    }
                }
                if (AdManager.this.interstitialListener != null) {
                    AdManager.this.interstitialListener.onAdClosed(adInfo.getPlacement());
                }
                AdManager.this.updateLastInterstitialCloseTime();
            }
        });
    }
    
    private void setupBannerCallbacks(final Activity activity, final ViewGroup viewGroup) {
        BannerAdManager.getInstance().setListener(new AdListener() {
            @Override
            public void onAdLoaded(final String s) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdLoaded(s);
                }
            }
            
            @Override
            public void onAdLoadFailed(final String s) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdLoadFailed(s);
                }
            }
            
            @Override
            public void onAdDisplayed(final String s) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdDisplayed(s);
                }
            }
            
            @Override
            public void onAdClicked(final String s) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdClicked(s);
                }
            }
            
            @Override
            public void onAdRewarded(final String s) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdRewarded(s);
                }
            }
            
            @Override
            public void onAdClosed(final String s) {
                if (AdManager.this.bannerListener != null) {
                    AdManager.this.bannerListener.onAdClosed(s);
                }
            }
        }).init(activity, viewGroup);
    }
}
