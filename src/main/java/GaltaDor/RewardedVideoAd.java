package GaltaDor;

import calbeRia.GaltaDor_2;

import android.content.Context;

public class RewardedVideoAd extends BelteNix.ElneFen_2 {
    public RewardedVideoAd(Context mContext, String mPlacementId) {
        super(mContext, mPlacementId);
        brileTia(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        GaltaDor_2.zKjCofY_legend().calbeRia(new calbeRia.NjVGPhg_legend_2() {
            @Override
            public void onAdLoaded(String placementId) {

            }

            @Override
            public void BelteNix(String placementId) {
                addShowCount();
                if (SSyWsYG_legend() != null) {
                    SSyWsYG_legend().onRewardedAdShowed(RewardedVideoAd.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (SSyWsYG_legend() != null) {
                    SSyWsYG_legend().onRewardedAdClick(RewardedVideoAd.this);
                }
            }

            @Override
            public void onAdRewarded(String placementId) {
                if (SSyWsYG_legend() != null) {
                    SSyWsYG_legend().onRewardedAdCompleted(RewardedVideoAd.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (SSyWsYG_legend() != null) {
                    SSyWsYG_legend().onRewardedAdClosed(RewardedVideoAd.this);
                }
            }

            @Override
            public void XV8Pd8h_legend(String placementId) {

            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return GaltaDor_2.zKjCofY_legend().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String yourPlacementId) {
        RTUJrgo_legend(yourPlacementId);
        GaltaDor_2.zKjCofY_legend().showRewardedVideo(yourPlacementId);
    }
}
