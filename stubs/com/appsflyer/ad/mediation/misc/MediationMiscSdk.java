package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import BelteNix.InterstitialAd;
import BelteNix.InterstitialAdListener;
import BelteNix.RewardedAd;
import BelteNix.RewardedAdListener;

// Stand-in for the maker's misc ad mediation SDK (not served here). Interstitial and rewarded ads
// fill when an activity is set and the matching priority list is non-empty; a show reports
// showed -> (completed) -> closed on the main looper to the registered listener with an ad of the
// network named by the first priority entry. Icon ads are plain coloured views added to the
// activity's content view (tagged "adfly:", "okspin:" or "flatads:" + position id); interactive
// ads never fill.
public class MediationMiscSdk {
    private static final String TAG = "MediationMiscSdk";

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Map<String, String> originInfo = new HashMap<>();
    private static boolean newDay;
    private static Activity activity;
    private static InterstitialAdListener interstitialListener;
    private static RewardedAdListener videoListener;
    private static JSONArray videoPriority = new JSONArray();
    private static JSONArray interstitialPriority = new JSONArray();
    private static JSONArray iconConfig = new JSONArray();
    private static final Set<String> loadedOkSpinIcons = new HashSet<>();
    private static final Map<String, View> shownIcons = new HashMap<>();

    public static void init(Application app, Map<String, String> info, boolean isNewDay) {
        application = app;
        originInfo = info == null ? new HashMap<String, String>() : new HashMap<>(info);
        newDay = isNewDay;
        Log.i(TAG, "init, new day " + isNewDay);
    }

    public static void init(Activity act) {
        activity = act;
    }

    public static void setMiscInterstitialAdListener(InterstitialAdListener listener) {
        interstitialListener = listener;
    }

    public static void setMiscVideoAdListener(RewardedAdListener listener) {
        videoListener = listener;
    }

    public static void setSdkPriority(JSONArray priority) {
        videoPriority = priority == null ? new JSONArray() : priority;
    }

    public static void setAdsInterstitialPriority(JSONArray priority) {
        interstitialPriority = priority == null ? new JSONArray() : priority;
    }

    public static void setIconAdConfig(JSONArray config) {
        iconConfig = config == null ? new JSONArray() : config;
    }

    private static boolean hasLiveActivity() {
        return activity != null && !activity.isFinishing();
    }

    // The network of the first priority entry ("sdkName", as the ad priority lists name it).
    private static String firstNetwork(JSONArray priority) {
        JSONObject first = priority.optJSONObject(0);
        return first == null ? "misc" : first.optString("sdkName", "misc");
    }

    public static boolean hasInterstitialAd(String placement) {
        return hasLiveActivity() && interstitialPriority.length() > 0;
    }

    public static void showInterstitialAd(final String placement) {
        if (!hasInterstitialAd(placement)) {
            Log.w(TAG, "no interstitial to show for " + placement);
            return;
        }
        final String network = firstNetwork(interstitialPriority);
        final InterstitialAd ad = new InterstitialAd(activity, "misc-" + network) {
            @Override
            public boolean isAdReady() {
                return hasInterstitialAd(getPlacement());
            }

            @Override
            public void showAd(String placementId) {
                showInterstitialAd(placementId);
            }
        };
        ad.setNetwork(network);
        ad.setPlacementId(placement);
        final InterstitialAdListener listener = interstitialListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdShowed(ad);
                    listener.onInterstitialAdClosed(ad);
                }
            }
        });
    }

    public static boolean hasRewardedVideoAd(String placement) {
        return hasLiveActivity() && videoPriority.length() > 0;
    }

    public static void showRewardedVideoAd(final String placement) {
        if (!hasRewardedVideoAd(placement)) {
            Log.w(TAG, "no rewarded video to show for " + placement);
            return;
        }
        final String network = firstNetwork(videoPriority);
        final RewardedAd ad = new RewardedAd(activity, "misc-" + network) {
            @Override
            public boolean isVideoReady() {
                return hasRewardedVideoAd(getPlacement());
            }

            @Override
            public void showVideoAd(String placementId) {
                showRewardedVideoAd(placementId);
            }
        };
        ad.setNetwork(network);
        ad.setPlacementId(placement);
        final RewardedAdListener listener = videoListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedAdShowed(ad);
                    listener.onRewardedAdCompleted(ad);
                    listener.onRewardedAdClosed(ad);
                }
            }
        });
    }

    // Adds a solid view of widthDp x heightDp, marginBottomDp above the bottom edge and
    // marginSideDp from the left edge (from the right one when mirrored).
    private static void showIcon(String key, int marginSideDp, int marginBottomDp, int widthDp, int heightDp,
                                 boolean mirror) {
        hideIcon(key);
        if (!hasLiveActivity()) {
            Log.w(TAG, "no activity to show icon " + key);
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(widthDp), dp(heightDp),
                Gravity.BOTTOM | (mirror ? Gravity.RIGHT : Gravity.LEFT));
        if (mirror) {
            params.rightMargin = dp(marginSideDp);
        } else {
            params.leftMargin = dp(marginSideDp);
        }
        params.bottomMargin = dp(marginBottomDp);
        View icon = new View(activity);
        icon.setBackgroundColor(Color.rgb(255, 153, 0));
        icon.setTag(key);
        content.addView(icon, params);
        shownIcons.put(key, icon);
    }

    private static void hideIcon(String key) {
        View icon = shownIcons.remove(key);
        if (icon != null && icon.getParent() instanceof ViewGroup) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
    }

    private static int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }

    public static void adFlyShowIconAd(String positionId, int leftMarginDp, int bottomMarginDp, int widthDp,
                                       int heightDp, boolean mirror) {
        showIcon("adfly:" + positionId, leftMarginDp, bottomMarginDp, widthDp, heightDp, mirror);
    }

    public static void adFlyHideIconAd(String positionId) {
        hideIcon("adfly:" + positionId);
    }

    public static void okSpinLoadIconAd(String positionId) {
        loadedOkSpinIcons.add(positionId);
    }

    public static boolean okSpinIsIconReady(String positionId) {
        return loadedOkSpinIcons.contains(positionId);
    }

    public static void okSpinShowIconAd(String positionId, int leftMarginDp, int bottomMarginDp, int widthDp,
                                        int heightDp) {
        if (!okSpinIsIconReady(positionId)) {
            Log.w(TAG, "okSpin icon not loaded: " + positionId);
            return;
        }
        showIcon("okspin:" + positionId, leftMarginDp, bottomMarginDp, widthDp, heightDp, false);
    }

    public static void okSpinHideIconAd(String positionId) {
        hideIcon("okspin:" + positionId);
    }

    public static boolean okSpinIsInteractiveReady(String positionId) {
        return false;
    }

    public static void okSpinOpenInteractive(String positionId) {
        Log.w(TAG, "no interactive ad for " + positionId);
    }

    public static void flatAdsShowIconAd(String positionId, int leftMarginDp, int bottomMarginDp, int widthDp,
                                         int heightDp) {
        showIcon("flatads:" + positionId, leftMarginDp, bottomMarginDp, widthDp, heightDp, false);
    }

    public static void flatAdsHideIconAd(String positionId) {
        hideIcon("flatads:" + positionId);
    }
}
