package com.applovin.mediation;

// Stand-in for AppLovin MAX (not served here): why a load or a show failed.
public interface MaxError {
    String getMessage();

    String getAdLoadFailureInfo();
}
