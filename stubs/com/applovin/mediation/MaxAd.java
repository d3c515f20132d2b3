package com.applovin.mediation;

// Stand-in for AppLovin MAX (not served here): the ad record handed to listeners.
public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();
}
