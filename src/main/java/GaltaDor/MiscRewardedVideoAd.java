package GaltaDor;

import BelteNix.XV8Pd8h_legend_2;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MiscRewardedVideoAd extends BelteNix.ElneFen_2 {
    public MiscRewardedVideoAd(Context mContext, String mPlacementId) {
        super(mContext, mPlacementId);
        brileTia(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        MediationMiscSdk.setMiscVideoAdListener(new XV8Pd8h_legend_2() {
            @Override
            public void onRewardedAdShowed(BelteNix.ElneFen_2 ad) {
                brileTia(ad.getNetwork());
                addShowCount();
                if (SSyWsYG_legend() != null) {
                    SSyWsYG_legend().onRewardedAdShowed(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(BelteNix.ElneFen_2 ad) {
                brileTia(ad.getNetwork());
                if (SSyWsYG_legend() != null) {
                    SSyWsYG_legend().onRewardedAdCompleted(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(BelteNix.ElneFen_2 ad) {
                brileTia(ad.getNetwork());
                if (SSyWsYG_legend() != null) {
                    SSyWsYG_legend().onRewardedAdClick(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClosed(BelteNix.ElneFen_2 ad) {
                brileTia(ad.getNetwork());
                if (SSyWsYG_legend() != null) {
                    SSyWsYG_legend().onRewardedAdClosed(MiscRewardedVideoAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return MediationMiscSdk.hasRewardedVideoAd("");
    }

    @Override
    public void showVideoAd(String yourPlacementId) {
        RTUJrgo_legend(yourPlacementId);
        MediationMiscSdk.showRewardedVideoAd(yourPlacementId);
    }
}
