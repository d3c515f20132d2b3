/*
 * Singleton that builds one banner ad wrapper, loads it, and attaches its view at the bottom of a
 * host container or of the activity's content. init must run first: it stores the activity and
 * container, starts a load, and then computes the banner size. The wrapper is held in a static
 * field, so any further load is skipped until refreshAd recycles the wrapper and clears the field.
 * Wrapper events are forwarded to the AdListener. After a failed load, the next showBannerAd call
 * reloads instead of showing.
 */
package calbeRia;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class BannerAdManager {
    /**
     * Banner size in pixels: the full screen width, and that width divided by 6.4, truncated. For
     * example, 1080 px wide gives 168 px high. Both are zero until init runs.
     */
    private int width, height;
    private Activity activity = null;
    private ViewGroup container = null;
    private AdListener listener = null;
    private String adUnitId = "";
    /**
     * Set by the load-failure callback and cleared by each load attempt that passes the checks in
     * loadAd. While it is true, showBannerAd reloads instead of showing.
     */
    private boolean loadFailed = false;
    private static String TAG = "";
    /**
     * Static, so it outlives any one activity. Null means no banner exists, and the next loadAd
     * may create one.
     */
    private static RenvaVex.BannerAdWrapper bannerAd;
    private static final BannerAdManager INSTANCE = new BannerAdManager();

    static {
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[] {  },"");
    }

    private BannerAdManager() {
    }

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }
    
    /**
     * loadAd runs before width and height are set. This works because the sizes are only read
     * later, when the banner is shown.
     */
    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        loadAd();

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = (int)(width / 6.4f);
    }

    /**
     * Logs an error and returns early when the unit id is empty or equals a decoded constant id,
     * or when the activity is missing or finishing.
     */
    private void loadAd() {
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

        loadFailed = false;

        // An existing banner is kept unchanged. Replacing it, for example after a unit id change,
        // must go through refreshAd, which clears this field first.
        if (bannerAd != null) {
            return;
        }

        bannerAd = new RenvaVex.BannerAdWrapper(adUnitId, activity);
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdLoaded("");
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                // showBannerAd reads this flag, so the next show call triggers a fresh load
                // instead of attaching a failed banner.
                loadFailed = true;
                Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[] {  },""), NjVGPhg_legend.StringDecoder.decode(new byte[] {  },"") + maxError.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed("");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdDisplayed("");
                }
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClosed("");
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClicked("");
                }
            }

            // Display failures, expansion and collapse are not forwarded to the AdListener.
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }
        });
        bannerAd.loadAd();
    }

    /**
     * Only checks that init has supplied an activity. It does not check whether that activity is
     * finishing.
     */
    private boolean isAvailable() {
        return activity != null;
    }

    /**
     * adShowType is not read. The checks run in order: a failed load triggers refreshAd and
     * returns; a missing banner or activity returns; a view that already has a parent returns, so
     * the banner is never added twice.
     */
    public void showBannerAd(int adShowType) {
        if (loadFailed) {
            refreshAd();
            return;
        }

        if (bannerAd == null || !isAvailable()) {
            return;
        }

        if (bannerAd.getView().getParent() != null) {
            return;
        }

        if (container != null) {
            // FrameLayout hosts anchor the banner with bottom gravity, and RelativeLayout hosts
            // use ALIGN_PARENT_BOTTOM. Any other container, or no container at all, falls back to
            // adding the view to the activity content, centered at the bottom.
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                container.addView(bannerAd.getView(), layoutParams);
            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(bannerAd.getView(), layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.bottomMargin = 0;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                activity.addContentView(bannerAd.getView(), layoutParams);
            }
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.bottomMargin = 0;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(bannerAd.getView(), layoutParams);
        }

        // Auto refresh starts only after the view has been attached.
        bannerAd.startAutoRefresh();
    }

    /**
     * Recycles the static banner and sets it to null, so loadAd builds a new one with the current
     * unit id. Without the null reset, loadAd would return early at its existing-banner check.
     */
    public void refreshAd() {
        if (bannerAd != null) {
            bannerAd.recycle();
            bannerAd = null;
        }
        if (!isAvailable()) {
            return;
        }
        loadAd();
    }

    public BannerAdManager setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public BannerAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Ignores empty or unchanged ids. Otherwise it stores the new id and posts refreshAd to the
     * AppHolder handler, so the banner is rebuilt on that handler's thread rather than the
     * caller's.
     */
    public BannerAdManager updateAdUnitId(String adUnitId) {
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
        com.appsflyer.AppHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                refreshAd();
            }
        });
        return this;
    }
}
