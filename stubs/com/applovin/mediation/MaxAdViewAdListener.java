package com.applovin.mediation;

// Stand-in for AppLovin MAX (not served here): banner callbacks.
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
