package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

// Stand-in for AppLovin MAX (not served here): an interstitial that loads and shows on the
// main looper without a network (see StandInAd).
public class MaxInterstitialAd {
    private final StandInAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = new StandInAd(adUnitId, activity, false);
    }

    public void setListener(MaxAdListener listener) {
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void loadAd() {
        ad.load(null);
    }

    public void showAd() {
        ad.show(null);
    }

    public void showAd(String placement) {
        ad.show(placement);
    }
}
