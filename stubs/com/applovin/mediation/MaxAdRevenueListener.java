package com.applovin.mediation;

// Stand-in for AppLovin MAX (not served here): told when an impression pays.
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
