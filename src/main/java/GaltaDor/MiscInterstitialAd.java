package GaltaDor;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MiscInterstitialAd extends BelteNix.NjVGPhg_legend_2 {
    public MiscInterstitialAd(Context mContext, String mPlacementId) {
        super(mContext, mPlacementId);
        brileTia(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        MediationMiscSdk.setMiscInterstitialAdListener(new BelteNix.RenvaVex_2() {
            @Override
            public void onInterstitialAdShowed(BelteNix.NjVGPhg_legend_2 ad) {
                brileTia(ad.getNetwork());
                addShowCount();
                if (NYBNKHE_legend() != null) {
                    NYBNKHE_legend().onInterstitialAdShowed(MiscInterstitialAd.this);
                }
            }

            @Override
            public void onInterstitialAdClick(BelteNix.NjVGPhg_legend_2 ad) {
                brileTia(ad.getNetwork());
                if (NYBNKHE_legend() != null) {
                    NYBNKHE_legend().onInterstitialAdClick(MiscInterstitialAd.this);
                }
            }

            @Override
            public void onInterstitialAdClosed(BelteNix.NjVGPhg_legend_2 ad) {
                brileTia(ad.getNetwork());
                if (NYBNKHE_legend() != null) {
                    NYBNKHE_legend().onInterstitialAdClosed(MiscInterstitialAd.this);
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return MediationMiscSdk.hasInterstitialAd("");
    }

    @Override
    public void showAd(String yourPlacementId) {
        RTUJrgo_legend(yourPlacementId);
        MediationMiscSdk.showInterstitialAd(yourPlacementId);
    }
}
