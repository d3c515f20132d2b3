package com.applovin.mediation;

// Stand-in for AppLovin MAX (not served here): the reward of a rewarded ad (no member is read).
public interface MaxReward {
}
