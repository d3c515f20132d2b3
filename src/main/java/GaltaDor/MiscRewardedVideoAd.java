/*
 * Wraps MediationMiscSdk rewarded video behind BelteNix.RewardedAd. The constructor installs a
 * static video listener that handles showed, completed, click and closed events. For each, it
 * copies the reporting ad's network onto this wrapper and re-raises the event with this wrapper as
 * the source. isVideoReady and showVideoAd forward to the SDK.
 */
package GaltaDor;

import BelteNix.RewardedAdListener;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MiscRewardedVideoAd extends BelteNix.RewardedAd {
    public MiscRewardedVideoAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setNetwork(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        MediationMiscSdk.setMiscVideoAdListener(new RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(BelteNix.RewardedAd ad) {
                // The network is updated before the show count and the listener call, so a
                // listener sees the serving network. Only the showed event increments the count.
                setNetwork(ad.getNetwork());
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(BelteNix.RewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    // Like every callback here, this one does nothing further when no listener is
                    // set.
                    getListener().onRewardedAdCompleted(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(BelteNix.RewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClick(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClosed(BelteNix.RewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(MiscRewardedVideoAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return MediationMiscSdk.hasRewardedVideoAd("");
    }

    @Override
    public void showVideoAd(String placementId) {
        // setPlacementId runs before the SDK call, so the wrapper records which placement was
        // requested.
        setPlacementId(placementId);
        MediationMiscSdk.showRewardedVideoAd(placementId);
    }
}
