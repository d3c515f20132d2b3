/*
 * Wraps one interstitial ad from the AppLovin MAX SDK. Its callbacks are relayed to a listener and
 * a revenue listener set by the caller, and display, hide, click and revenue-paid events are also
 * passed to AdEventLogger. Both listener fields are read on each callback, so a listener set after
 * construction still receives later events. A null listener only skips the relay; logging still
 * happens. Load, readiness and show calls forward straight to the SDK object.
 */
package RenvaVex;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdWrapper {

    /**
     * Created once in the constructor and never replaced, so every method acts on the same ad.
     */
    private MaxInterstitialAd interstitialAd;

    private MaxAdListener adListener;
    private MaxAdRevenueListener revenueListener;

    public InterstitialAdWrapper(final String adUnitId, final Activity activity)
    {
        interstitialAd = new MaxInterstitialAd( adUnitId, activity );

        // Registered before any load can start, so no callback is missed. Load-failure and
        // display-failure callbacks only relay and do not log.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {

                if (adListener != null) {
                    adListener.onAdDisplayed(ad);
                }

                // Logs after relaying, so the caller's listener runs before the logger sees the
                // event.
                AdEventLogger.logAdEvent(
                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                        ad);
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdHidden(ad);
                }

                AdEventLogger.logAdEvent(
                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                        ad);
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdClicked(ad);
                }

                AdEventLogger.logAdEvent(
                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                        ad);
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                if (adListener != null) {
                    adListener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                if (adListener != null) {
                    adListener.onAdDisplayFailed(ad, error);
                }
            }
        });

        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }

                // Revenue is logged even when no revenue listener has been set.
                AdEventLogger.logAdEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{},""),NjVGPhg_legend.StringDecoder.decode(new byte[]{},""), ad);
            }
        });
    }

    /**
     * Lets callers confirm a loaded ad is available before calling showAd.
     */
    public boolean isReady()
    {
        return  interstitialAd.isReady();
    }

    public void loadAd()
    {
         interstitialAd.loadAd();
    }

    public void showAd()
    {
         interstitialAd.showAd();
    }

    /**
     * Forwards the given placement name to the SDK along with the show call.
     */
    public void showAd(final String placement)
    {
         interstitialAd.showAd(placement);
    }

    /**
     * Replaces any earlier listener; passing null stops relaying but leaves the logging in place.
     */
    public void setListener(MaxAdListener adListener) {
        this.adListener = adListener;
    }

    public void setRevenueListener (MaxAdRevenueListener listener) {
        revenueListener = listener;
    }
}
