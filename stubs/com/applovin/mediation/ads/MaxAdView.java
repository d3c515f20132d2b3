package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

// Stand-in for AppLovin MAX (not served here): a banner view. A load completing while the view
// has a parent is an impression (displayed + revenue paid); a click on a loaded banner is an ad
// click; auto-refresh reloads every 30 s on the main looper until stopped; destroy also drops the listeners.
public class MaxAdView extends FrameLayout {
    private static final long REFRESH_MILLIS = 30 * 1000;

    private final StandInAd ad;
    private boolean refreshing;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
            ad.handler.postDelayed(this, REFRESH_MILLIS);
        }
    };

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        ad = new StandInAd(adUnitId, activity, false);
        setClickable(true);
    }

    public void setListener(MaxAdViewAdListener listener) {
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public void loadAd() {
        ad.load(new Runnable() {
            @Override
            public void run() {
                if (getParent() != null) {
                    ad.impression();
                }
            }
        });
    }

    /**
     * MAX banners refresh on their own once loaded. This stub refreshes only after
     * startAutoRefresh().
     */
    public void startAutoRefresh() {
        if (!refreshing) {
            refreshing = true;
            ad.handler.postDelayed(refresh, REFRESH_MILLIS);
        }
    }

    public void stopAutoRefresh() {
        refreshing = false;
        ad.handler.removeCallbacks(refresh);
    }

    public void destroy() {
        stopAutoRefresh();
        ad.listener = null;
        ad.revenueListener = null;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (ad.isReady()) {
            ad.click();
        }
        return true;
    }
}
