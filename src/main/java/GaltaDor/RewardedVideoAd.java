/*
 * Adapts the singleton RewardedAdManager to BelteNix.RewardedAd. The constructor sets a callback
 * on the manager that maps displayed, clicked, rewarded and closed events onto this object's
 * listener. The loaded and load-failed events do nothing. isVideoReady and showVideoAd forward to
 * the manager.
 */
package GaltaDor;

import calbeRia.RewardedAdManager;

import android.content.Context;

public class RewardedVideoAd extends BelteNix.RewardedAd {
    public RewardedVideoAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setNetwork(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        RewardedAdManager.getInstance().setCallback(new calbeRia.AdListener() {
            @Override
            public void onAdLoaded(String placementId) {

            }

            @Override
            public void onAdDisplayed(String placementId) {
                // Only the display event increments the show count, and it does so before the
                // listener is told.
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(RewardedVideoAd.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClick(RewardedVideoAd.this);
                }
            }

            @Override
            public void onAdRewarded(String placementId) {
                // The manager's rewarded event is surfaced as onRewardedAdCompleted. Unlike the
                // mediation-SDK wrapper, this class never updates the network from events.
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(RewardedVideoAd.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(RewardedVideoAd.this);
                }
            }

            @Override
            public void onAdLoadFailed(String placementId) {

            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return RewardedAdManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String placementId) {
        // Records the placement, then the manager shows it.
        setPlacementId(placementId);
        RewardedAdManager.getInstance().showRewardedVideo(placementId);
    }
}
