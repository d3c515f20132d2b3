/*
 * Keeps at most one wrapper per ad unit id in a static map, each wrapping the MaxRewardedAd for
 * that id. The private constructor installs forwarding ad and revenue listeners once. Those
 * listeners pass every callback to the caller's current listener, and they also call
 * AdEventLogger.logAdEvent for reward, displayed, hidden, clicked and revenue events. A usual
 * order is getInstance, set listeners, loadAd, then isReady before showAd.
 */
package RenvaVex;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdWrapper {

    private MaxRewardedAdListener listener;

    private MaxAdRevenueListener revenueListener;

    private MaxRewardedAd rewardedAd;
    /**
     * Nothing in this class removes entries, so once a wrapper is created it stays for the life of
     * the process. The map is a plain HashMap, and getInstance does its get and put without
     * locking, so calls are expected from one thread.
     */
    private final static Map<String, RewardedAdWrapper> instances = new HashMap<>();

    // one shared wrapper per ad unit id
    public static RewardedAdWrapper getInstance(String adUnitId, Activity activity) {
        // For an id already in the map, the activity argument is ignored. Example:
        // getInstance("a", act1) followed by getInstance("a", act2) returns the same wrapper,
        // built with act1.
        RewardedAdWrapper instance = instances.get(adUnitId);
        if(instance != null) {
            return instance;
        }

        instance = new RewardedAdWrapper(adUnitId, activity);
        instances.put(adUnitId, instance);
        return instance;
    }

    /**
     * This is reached only through getInstance, so the listeners below are installed at most once
     * per ad unit id in this class.
     */
    private RewardedAdWrapper(String adUnitId, Activity activity) {
        this.rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        this.rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                if(listener != null) {
                    listener.onRewardedVideoStarted(ad);
                }
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                if(listener != null) {
                    listener.onRewardedVideoCompleted(ad);
                }
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                if(listener != null) {
                    listener.onUserRewarded(ad, reward);
                }
                // The reward is logged after the caller's listener runs, so an exception thrown
                // there skips this entry.
                AdEventLogger.logAdEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if(listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if(listener != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if(listener != null) {
                    listener.onAdDisplayed(ad);
                }
                AdEventLogger.logAdEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if(listener != null) {
                    listener.onAdHidden(ad);
                }
                AdEventLogger.logAdEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if(listener != null) {
                    listener.onAdClicked(ad);
                }
                AdEventLogger.logAdEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if(listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }
            }
        });


        this.rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if(revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdEventLogger.logAdEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad);
            }

        });
    }

    /**
     * The wrapper is shared per ad unit id, so this replaces the listener for every holder of that
     * id. The last caller to set it receives all callbacks.
     */
    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * This is true only once a load has completed and the ad has not yet been shown, so check it
     * before calling showAd.
     */
    public boolean isReady() {
        return this.rewardedAd.isReady();
    }

    public void showAd() {
        this.rewardedAd.showAd();
    }

    /**
     * The placement string is passed unchanged to the SDK's showAd.
     */
    public void showAd(String placement) {
        this.rewardedAd.showAd(placement);
    }

    public void loadAd() {
        this.rewardedAd.loadAd();
    }
}
