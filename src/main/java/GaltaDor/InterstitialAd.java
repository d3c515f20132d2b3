package GaltaDor;

import calbeRia.XV8Pd8h_legend_2;

import android.content.Context;

public class InterstitialAd extends BelteNix.NjVGPhg_legend_2 {
    public InterstitialAd(Context mContext, String mPlacementId) {
        super(mContext, mPlacementId);
        brileTia(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        XV8Pd8h_legend_2.zenmeVio().RenvaVex(new calbeRia.NjVGPhg_legend_2() {
            @Override
            public void onAdLoaded(String placementId) {

            }

            @Override
            public void onAdRewarded(String placementId) {

            }

            @Override
            public void BelteNix(String placementId) {
                addShowCount();
                if (NYBNKHE_legend() != null) {
                    NYBNKHE_legend().onInterstitialAdShowed(InterstitialAd.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (NYBNKHE_legend() != null) {
                    NYBNKHE_legend().onInterstitialAdClick(InterstitialAd.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (NYBNKHE_legend() != null) {
                    NYBNKHE_legend().onInterstitialAdClosed(InterstitialAd.this);
                }
            }

            @Override
            public void XV8Pd8h_legend(String placementId) {

            }
        });
    }

    @Override
    public boolean isAdReady() {
        return XV8Pd8h_legend_2.zenmeVio().hasInterstitialAd("");
    }

    @Override
    public void showAd(String yourPlacementId) {
        RTUJrgo_legend(yourPlacementId);
        XV8Pd8h_legend_2.zenmeVio().showInterstitialAd(yourPlacementId);
    }
}
