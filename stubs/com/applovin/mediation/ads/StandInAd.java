package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

// Stand-in for AppLovin MAX (not served here): load/ready/show state shared by the three ad classes.
// Loads and shows run on the main looper without a network; it is also the MaxAd and the MaxError
// handed to the listeners (network "AppLovin", revenue 0.0: nothing is earned).
final class StandInAd implements MaxAd, MaxError {
    private static final MaxReward REWARD = new MaxReward() {
    };

    final Handler handler = new Handler(Looper.getMainLooper());
    final String adUnitId;
    private final boolean rewarded;
    Activity activity;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    private boolean ready;
    private String placement = "";
    private String message = "";

    StandInAd(String adUnitId, Activity activity, boolean rewarded) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.rewarded = rewarded;
    }

    boolean isReady() {
        return ready;
    }

    private boolean hasLiveActivity() {
        return activity != null && !activity.isFinishing();
    }

    // Posts the outcome of a load; afterLoaded (may be null) runs right after onAdLoaded.
    void load(final Runnable afterLoaded) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Here a load fails only when there is no live activity and otherwise always fills
                // at once, whereas a MAX load goes to the network and can also fail for no fill or
                // a network error.
                if (!hasLiveActivity()) {
                    ready = false;
                    message = "no live activity to load into";
                    if (listener != null) {
                        listener.onAdLoadFailed(adUnitId, StandInAd.this);
                    }
                    return;
                }
                ready = true;
                message = "";
                if (listener != null) {
                    listener.onAdLoaded(StandInAd.this);
                }
                if (afterLoaded != null) {
                    afterLoaded.run();
                }
            }
        });
    }

    // A full-screen show: displayed, paid, (rewarded: started, completed, rewarded), hidden.
    void show(String showPlacement) {
        if (!ready || !hasLiveActivity()) {
            message = "ad not ready";
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdDisplayFailed(StandInAd.this, StandInAd.this);
                    }
                }
            });
            return;
        }
        ready = false;
        placement = showPlacement == null ? "" : showPlacement;
        handler.post(new Runnable() {
            @Override
            public void run() {
                impression();
                if (rewarded && listener instanceof MaxRewardedAdListener) {
                    MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
                    rewardedListener.onRewardedVideoStarted(StandInAd.this);
                    rewardedListener.onRewardedVideoCompleted(StandInAd.this);
                    rewardedListener.onUserRewarded(StandInAd.this, REWARD);
                }
                // onAdHidden comes in the same posted task as onAdDisplayed, so nothing is ever on
                // screen, unlike a MAX full-screen ad, which stays up until the user closes it.
                if (listener != null) {
                    listener.onAdHidden(StandInAd.this);
                }
            }
        });
    }

    void impression() {
        if (listener != null) {
            listener.onAdDisplayed(this);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(this);
        }
    }

    void click() {
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getNetworkPlacement() {
        return placement;
    }

    @Override
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getAdLoadFailureInfo() {
        return "stand-in ad unit " + adUnitId + ": " + message;
    }
}
