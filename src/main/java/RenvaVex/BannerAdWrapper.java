/*
 * Wraps a MaxAdView built from an ad unit id and an activity, and installs its own ad and revenue
 * listeners once, which forward each callback to whatever listeners the caller sets later through
 * setListener and setRevenueListener. The displayed, clicked and revenue callbacks also call
 * AdEventLogger.logAdEvent after forwarding. Each successful load checks whether the view has a
 * parent and stops or restarts auto refresh to match, with autoRefreshEnabled recording the last
 * change. A usual order is construct, set listeners, addToLayout, loadAd, and finally recycle,
 * which detaches and destroys the view.
 */
package RenvaVex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAdWrapper {
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAdView adView = null;
    /**
     * Records the last start or stop made through this wrapper, not the SDK's own state. It starts
     * true, so a load while attached does not call startAutoRefresh again.
     */
    private boolean autoRefreshEnabled = true;

    public BannerAdWrapper(String adUnitId, Activity activity) {
        adView = new MaxAdView(adUnitId, activity);
        // Each callback reads the listener field when it fires, so a listener set after
        // construction still receives events, and while it is null the event is only dropped.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                if(listener != null) {
                    listener.onAdExpanded(ad);
                }
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                if(listener != null) {
                    listener.onAdCollapsed(ad);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // keep refreshing only while the banner is attached to a parent
                if(!isVisible()) {
                    stopAutoRefresh();
                } else if(!autoRefreshEnabled) {
                    startAutoRefresh();
                }
                if(listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if(listener != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if(listener != null) {
                    listener.onAdDisplayed(ad);
                }
                // The log call comes after the caller's listener, so an exception thrown by that
                // listener prevents this entry from being logged.
                AdEventLogger.logAdEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if(listener != null) {
                    listener.onAdHidden(ad);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if(listener != null) {
                    listener.onAdClicked(ad);
                }
                AdEventLogger.logAdEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if(listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }
            }
        });

        // Uses the same pattern as the ad listener: the caller's revenue listener is forwarded if
        // set, and the event is then logged whether or not one is set.
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if(revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }

                AdEventLogger.logAdEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad);
            }

        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * The width and height become FrameLayout.LayoutParams. The view must not already have a
     * parent, because ViewGroup.addView throws IllegalStateException for a child that has one.
     */
    public void addToLayout(FrameLayout layout, int width, int height) {
        layout.addView(adView, new FrameLayout.LayoutParams(width, height));
    }

    /**
     * Here "visible" means only that the view has a parent, not that it is on screen. A null view,
     * or any exception from getParent, counts as not visible.
     */
    private boolean isVisible() {
        boolean result = false;
        if(adView != null) {
            try {
                result = adView.getParent() != null;
            } catch (Exception e) {}
        }

        return result;
    }

    public void loadAd() {
        if(adView != null) {
            this.adView.loadAd();
        }
    }

    /**
     * The flag changes only when the view exists, so it keeps its value if adView is null.
     */
    public void stopAutoRefresh() {
        if(adView != null) {
            this.adView.stopAutoRefresh();
            this.autoRefreshEnabled = false;
        }
    }

    public void startAutoRefresh() {

        if(adView != null) {
            this.adView.startAutoRefresh();
            this.autoRefreshEnabled = true;
        }
    }

    /**
     * View.getParent returns null while the banner is not attached to any layout.
     */
    public ViewParent getParent() {
        return adView.getParent();
    }

    public View getView() {
        return adView;
    }

    /**
     * Refresh is stopped before the view is detached and destroyed. Any exception while detaching
     * is swallowed, so destroy still runs.
     */
    public void recycle() {
        stopAutoRefresh();
        if(adView != null) {
            try {
                if (adView.getParent() != null) {
                    ViewGroup parent = ((ViewGroup) adView.getParent());
                    parent.removeView(adView);
                }
            } catch (Exception e) {}
            adView.destroy();
        }
    }

    public void clean() {

    }
}
