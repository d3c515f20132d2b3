/*
 * Bridges MediationMiscSdk's interstitial events onto a BelteNix.InterstitialAd. The constructor
 * installs a static listener whose showed, click and closed callbacks copy the network of the ad
 * the SDK reports onto this wrapper. Each callback then re-raises the event with this wrapper as
 * the source. Readiness checks and showing are forwarded to the SDK's static methods.
 */
package GaltaDor;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MiscInterstitialAd extends BelteNix.InterstitialAd {
    public MiscInterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setNetwork(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        MediationMiscSdk.setMiscInterstitialAdListener(new BelteNix.InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(BelteNix.InterstitialAd ad) {
                // Copying the reporting ad's network first means a listener that reads getNetwork
                // on this wrapper sees the network that served the event.
                setNetwork(ad.getNetwork());
                addShowCount();
                if (getListener() != null) {
                    getListener().onInterstitialAdShowed(MiscInterstitialAd.this);
                }
            }

            @Override
            public void onInterstitialAdClick(BelteNix.InterstitialAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onInterstitialAdClick(MiscInterstitialAd.this);
                }
            }

            @Override
            public void onInterstitialAdClosed(BelteNix.InterstitialAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onInterstitialAdClosed(MiscInterstitialAd.this);
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return MediationMiscSdk.hasInterstitialAd("");
    }

    @Override
    public void showAd(String placementId) {
        // The placement is stored on the wrapper before the SDK is asked to show.
        setPlacementId(placementId);
        MediationMiscSdk.showInterstitialAd(placementId);
    }
}
