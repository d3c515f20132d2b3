/*
 * Singleton that loads an interstitial ad wrapper, shows it for a named placement, and loads the
 * next ad after each close. setActivity or updateAdUnitId builds a new wrapper and starts loading
 * it. Listener events are forwarded with the placement stored by the last show call. Failed loads
 * or displays schedule a reload with exponential backoff on the AppHolder handler, while
 * successful loads, displays and closes reset the backoff. Display and close times are recorded so
 * callers can read when an ad was last on screen.
 */
package calbeRia;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

public class InterstitialAdManager {
    /**
     * Epoch milliseconds of the last display or close. It stays zero until one happens.
     */
    private long lastShownTime = 0L;
    private AdListener listener = null;

    private String adUnitId = "";
    /**
     * Backoff exponent for the next retry. scheduleRetry caps it at 9 before use.
     */
    private int retryAttempt = 0;
    /**
     * Static and public. It is set just before showAd and passed to every listener callback, so
     * load events that follow a close still report the previous placement.
     */
    public static String currentPlacement = "";
    private static String TAG = "";
    /**
     * Reloads whichever wrapper is current when it fires, so a retry pending across updateAdUnitId
     * targets the new unit.
     */
    private final Runnable retryRunnable = new Runnable() {
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };
    private RenvaVex.InterstitialAdWrapper interstitialAd;

    static {
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[] {  },"");
    }

    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 使用传入的activity加载插屏广告
     */
    public InterstitialAdManager setActivity(Activity activity) {
        // Each call starts a fresh load with the given activity. Nothing happens if the unit id or
        // activity checks in loadAd fail.
        loadAd(activity);
        return this;
    }

    /**
     * The placement is not consulted. The result depends only on whether a wrapper exists and
     * reports itself ready.
     */
    public boolean hasInterstitialAd(String placement) {
        if (interstitialAd == null) {
            return false;
        }

        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when no ad is ready. The placement is stored before showing so the display and
     * close callbacks report it.
     */
    public void showInterstitialAd(String placement) {
        if (hasInterstitialAd(placement)) {
            currentPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void updateLastShownTime() {
        lastShownTime = (new Date()).getTime();
    }

    public InterstitialAdManager setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Ignores empty or unchanged ids. A new id triggers an immediate reload, on the caller's
     * thread, using the activity held by BridgeState.
     */
    public InterstitialAdManager updateAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""));
            return this;
        }

        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""));
            return this;
        }

        this.adUnitId = adUnitId;
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""));
        loadAd(velleTix.BridgeState.getInstance().getActivity());
        return this;
    }

    /**
     * Logs an error and returns when the unit id is empty or equals a decoded constant id, or when
     * the activity is missing or finishing.
     */
    private void loadAd(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""));
            return;
        }

        if (TextUtils.equals(adUnitId, NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""))) {
            Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""));
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""));
            return;
        }

        interstitialAd = new RenvaVex.InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(currentPlacement);
                }
                resetRetryCount();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""), NjVGPhg_legend.StringDecoder.decode(new byte[] {  },"") + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed(currentPlacement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed(currentPlacement);
                }
                // A display records the time read by getLastShownTime, and a close records it
                // again.
                updateLastShownTime();
                resetRetryCount();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // After a close, the next ad starts loading at once, before the listener is told
                // of the close.
                resetRetryCount();
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                if (listener != null) {
                    listener.onAdClosed(currentPlacement);
                }
                updateLastShownTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(currentPlacement);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Logs the display error's failure info, then schedules a reload of the current
                // wrapper.
                Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""), NjVGPhg_legend.StringDecoder.decode(new byte[] {  },"") + error.getAdLoadFailureInfo());
                scheduleRetry();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * The delay is 2^retryAttempt seconds: attempts 0, 1 and 2 wait 1 s, 2 s and 4 s, and the cap
     * keeps the wait at most 2^9 = 512 s. The same runnable is posted each time, so overlapping
     * failures can queue more than one reload.
     */
    private void scheduleRetry() {
        if (retryAttempt > 9) retryAttempt = 9;
        int delayMillis = (int) Math.pow(2.0, retryAttempt) * 1000;
        com.appsflyer.AppHolder.getHandler().postDelayed(retryRunnable, delayMillis);
        retryAttempt++;
    }

    private void resetRetryCount() {
        retryAttempt = 0;
    }
}
