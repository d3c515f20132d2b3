/*
 * Adapts the singleton InterstitialAdManager to the BelteNix.InterstitialAd base. The constructor
 * registers a listener on the manager that turns displayed, clicked and closed events into calls
 * on this object's own listener. isAdReady and showAd forward to the manager.
 */
package GaltaDor;

import calbeRia.InterstitialAdManager;

import android.content.Context;

public class InterstitialAd extends BelteNix.InterstitialAd {
    public InterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setNetwork(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // Load, reward and load-failure events are ignored here. Each forwarded callback checks
        // getListener for null, because no listener may have been set yet.
        InterstitialAdManager.getInstance().setListener(new calbeRia.AdListener() {
            @Override
            public void onAdLoaded(String placementId) {

            }

            @Override
            public void onAdRewarded(String placementId) {

            }

            @Override
            public void onAdDisplayed(String placementId) {
                // The show count rises before the listener hears of the display.
                addShowCount();
                if (getListener() != null) {
                    getListener().onInterstitialAdShowed(InterstitialAd.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (getListener() != null) {
                    getListener().onInterstitialAdClick(InterstitialAd.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (getListener() != null) {
                    getListener().onInterstitialAdClosed(InterstitialAd.this);
                }
            }

            @Override
            public void onAdLoadFailed(String placementId) {

            }
        });
    }

    @Override
    public boolean isAdReady() {
        return InterstitialAdManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String placementId) {
        // Records the placement on this object, then asks the manager to show that placement.
        setPlacementId(placementId);
        InterstitialAdManager.getInstance().showInterstitialAd(placementId);
    }
}
