/*
 * Keeps priority-ordered lists of rewarded video ads and interstitial ads, built from a
 * configuration list, and shows the first ad in each list that is allowed to show. Each ad is
 * given the same internal listener, which passes every event on to whatever outer listener is set
 * at that moment. The setSdkPriority methods and setAdsInterstitialPriority rebuild a list, and
 * any failure falls back to a single default ad. The show methods walk a list in order and fall
 * back first to any ready ad, then to RewardedAdManager or calbeRia.InterstitialAdManager. A show
 * call can set a reload flag, and the close callback reads that flag to reset session counts
 * again. Until init or a priority setter runs, both lists are empty, so every has and show call
 * goes to those managers.
 */
package ElneFen;

import BelteNix.RewardedAd;
import BelteNix.RewardedAdListener;

import calbeRia.RewardedAdManager;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single shared instance reached through getInstance; list order is priority order, with index 0
 * tried first.
 */
public class AdPriorityManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdPriorityManager sInstance;

    /**
     * Log tag for the Log.v calls in the priority setters.
     */
    private final String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    /**
     * Rewarded ads in priority order; never null after construction, but empty until init or
     * setSdkPriority fills it.
     */
    private List<RewardedAd> videoAdList = null;
    /**
     * Outer listener that receives forwarded rewarded ad events; it may be null, and then events
     * are dropped.
     */
    private RewardedAdListener outVideoAdListener;
    /**
     * Internal listener set on every rewarded ad this class creates; it forwards events to
     * outVideoAdListener.
     */
    private RewardedAdListener videoAdListener;
    /**
     * Set by the last showRewardedVideo call when session counts should be reset; read on each
     * close event and not cleared there.
     */
    private boolean videoAdNeedLoad = false;
    /**
     * Interstitial ads in priority order, filled the same way as videoAdList.
     */
    private List<BelteNix.InterstitialAd> interstitialAdList = null;
    private BelteNix.InterstitialAdListener outInterstitialAdListener;
    private BelteNix.InterstitialAdListener interstitialAdListener;
    /**
     * Interstitial version of videoAdNeedLoad, set by showInterstitialAd and read on interstitial
     * close.
     */
    private boolean interstitialAdNeedLoad = false;

    /**
     * Private so that only getInstance creates the object; it makes both lists empty and builds
     * the two forwarding listeners.
     */
    private AdPriorityManager() {
        videoAdList = new ArrayList<>();
        videoAdListener = new RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(RewardedAd ad) {
                // The outer listener is read at event time, so a listener set after the ads were
                // built still gets their events.
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdShowed(ad);
                }
            }

            @Override
            public void onRewardedAdCompleted(RewardedAd ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdCompleted(ad);
                }
            }

            @Override
            public void onRewardedAdClick(RewardedAd ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClick(ad);
                }

            }

            @Override
            public void onRewardedAdClosed(RewardedAd ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClosed(ad);
                }

                // Runs after the outer listener has handled the close, so the session reset
                // requested by the last show call happens once the ad is dismissed.
                notifyVideoAdsNeedLoad();
            }
        };
        interstitialAdList = new ArrayList<>();
        interstitialAdListener = new BelteNix.InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(BelteNix.InterstitialAd interstitialAd) {
                if (getOutInterstitialAdListener() != null) {
                    getOutInterstitialAdListener().onInterstitialAdShowed(interstitialAd);
                }
            }

            @Override
            public void onInterstitialAdClick(BelteNix.InterstitialAd interstitialAd) {
                if (getOutInterstitialAdListener() != null) {
                    getOutInterstitialAdListener().onInterstitialAdClick(interstitialAd);
                }
            }

            @Override
            public void onInterstitialAdClosed(BelteNix.InterstitialAd interstitialAd) {
                if (getOutInterstitialAdListener() != null) {
                    getOutInterstitialAdListener().onInterstitialAdClosed(interstitialAd);
                }

                // Interstitial version of the reset on close; it only acts if the last
                // showInterstitialAd set interstitialAdNeedLoad.
                notifyInterstitialAdsNeedLoad();
            }
        };
    }

    /**
     * Lazy creation with no locking, so the first call decides when the instance is built.
     */
    public static AdPriorityManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdPriorityManager();
        }
        return sInstance;
    }

    /**
     * Replaces both lists with one default ad each, with no daily or session limit set, and wires
     * each to its internal listener; a later priority setter replaces these lists again.
     */
    public void init() {
        videoAdList.clear();
        // Every ad needs the application context from calbeRia.AppEnvironment, so that environment
        // must be ready before this runs.
        GaltaDor.RewardedVideoAd defaultVideoAd = new GaltaDor.RewardedVideoAd(calbeRia.AppEnvironment.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        defaultVideoAd.setListener(videoAdListener);
        videoAdList.add(defaultVideoAd);

        interstitialAdList.clear();
        GaltaDor.InterstitialAd defaultInterstitialAd = new GaltaDor.InterstitialAd(calbeRia.AppEnvironment.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        defaultInterstitialAd.setListener(interstitialAdListener);
        interstitialAdList.add(defaultInterstitialAd);
    }

    /**
     * Replacing the outer listener takes effect on the next forwarded event, because the internal
     * listeners read it through the getter each time.
     */
    public void setOutVideoAdListener(RewardedAdListener listener) {
        this.outVideoAdListener = listener;
    }

    public RewardedAdListener getOutVideoAdListener() {
        return this.outVideoAdListener;
    }

    /**
     * Same late-binding rule as setOutVideoAdListener, for interstitial events.
     */
    public void setOutInterstitialAdListener(BelteNix.InterstitialAdListener listener) {
        this.outInterstitialAdListener = listener;
    }

    public BelteNix.InterstitialAdListener getOutInterstitialAdListener() {
        return this.outInterstitialAdListener;
    }

    /**
     * Rebuilds videoAdList from configuration maps, one ad per map in list order, reading a name
     * and two counts from each map. A null or empty list, or any exception thrown outside the
     * per-entry guard, leaves exactly one default rewarded ad.
     */
    public void setSdkPriority(List<Map<String, Object>> list) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        try {
            // Clearing happens only after this check, so a null or empty list goes to the default
            // branch instead of leaving videoAdList empty.
            if (list != null && list.size() > 0) {
                videoAdList.clear();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> map = list.get(i);
                    // Starting values for an entry: if reading the map fails, the ad is still
                    // built with this default name and limits of -1.
                    String sdkName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
                    // -1 means no count was given; it is passed straight to setDailyLimit and
                    // setSessionLimit, so the ad class decides what -1 means.
                    int perDayMinShow = -1;
                    int perHourMinShow = -1;
                    try {
                        // The cast throws ClassCastException for a non-String name, and a null map
                        // throws NullPointerException; both are caught below and leave the
                        // defaults above.
                        sdkName = (String) (map.get(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
                        Object perDayValue = map.get(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                        if (perDayValue != null) {
                            String perDayText = perDayValue.toString();
                            try {
                                // Parsing as a double accepts text such as "5" or "5.0", and the
                                // int cast truncates, so "3.7" gives 3 and "-2.9" gives -2. Values
                                // past the int range saturate, so "1e12" gives Integer.MAX_VALUE.
                                perDayMinShow = (int) Double.parseDouble(perDayText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Object perHourValue = map.get(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                        if (perHourValue != null) {
                            String perHourText = perHourValue.toString();
                            try {
                                perHourMinShow = (int) Double.parseDouble(perHourText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + sdkName + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + perDayMinShow + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + perHourMinShow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The first and last branches both build a GaltaDor.RewardedVideoAd, and only
                    // a name equal to the second decoded value gets a
                    // GaltaDor.MiscRewardedVideoAd.
                    if (TextUtils.equals(sdkName, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedAd videoAd = new GaltaDor.RewardedVideoAd(calbeRia.AppEnvironment.getContext(), sdkName);
                        videoAd.setDailyLimit(perDayMinShow);
                        videoAd.setSessionLimit(perHourMinShow);
                        videoAd.setListener(videoAdListener);
                        videoAdList.add(videoAd);
                    } else if (TextUtils.equals(sdkName, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedAd altVideoAd = new GaltaDor.MiscRewardedVideoAd(calbeRia.AppEnvironment.getContext(), sdkName);
                        altVideoAd.setDailyLimit(perDayMinShow);
                        altVideoAd.setSessionLimit(perHourMinShow);
                        altVideoAd.setListener(videoAdListener);
                        videoAdList.add(altVideoAd);
                    } else {
                        RewardedAd videoAd = new GaltaDor.RewardedVideoAd(calbeRia.AppEnvironment.getContext(), sdkName);
                        videoAd.setDailyLimit(perDayMinShow);
                        videoAd.setSessionLimit(perHourMinShow);
                        videoAd.setListener(videoAdListener);
                        videoAdList.add(videoAd);
                    }
                }
            } else {
                videoAdList.clear();
                GaltaDor.RewardedVideoAd defaultVideoAd = new GaltaDor.RewardedVideoAd(calbeRia.AppEnvironment.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                defaultVideoAd.setListener(videoAdListener);
                videoAdList.add(defaultVideoAd);
            }
        } catch (Exception e) {
            videoAdList.clear();
            GaltaDor.RewardedVideoAd defaultVideoAd = new GaltaDor.RewardedVideoAd(calbeRia.AppEnvironment.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            defaultVideoAd.setListener(videoAdListener);
            videoAdList.add(defaultVideoAd);
        }
        // The day rollover is applied to the ads just built, so each one starts its daily count
        // fresh when calbeRia.AppEnvironment reports a new day.
        if (isNewDay()) {
            if (null != videoAdList && videoAdList.size() > 0) {
                for (int i = 0; i < videoAdList.size(); i++) {
                    RewardedAd adBase = videoAdList.get(i);
                    adBase.onNewDay();
                }
            }
        }
    }

    /**
     * Same rebuild as the List overload, but the entries come from a JSONArray.
     */
    public void setSdkPriority(JSONArray array) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        try {
            if (null != array && array.length() > 0) {
                videoAdList.clear();
                for (int i = 0; i < array.length(); i++) {
                    // optJSONObject returns null for an entry that is not a JSON object; the opt
                    // call below then throws, and the entry is added with the default name and
                    // limits.
                    JSONObject map = array.optJSONObject(i);
                    String sdkName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
                    int perDayMinShow = -1;
                    int perHourMinShow = -1;
                    try {
                        // JSONObject.opt returns null for a missing key, so a missing name fails
                        // the String test in TextUtils.equals and takes the last branch.
                        sdkName = (String) (map.opt(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
                        Object perDayValue = map.opt(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                        if (perDayValue != null) {
                            String perDayText = perDayValue.toString();
                            try {
                                perDayMinShow = (int) Double.parseDouble(perDayText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Object perHourValue = map.opt(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                        if (perHourValue != null) {
                            String perHourText = perHourValue.toString();
                            try {
                                perHourMinShow = (int) Double.parseDouble(perHourText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + sdkName + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + perDayMinShow + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + perHourMinShow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(sdkName, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedAd videoAd = new GaltaDor.RewardedVideoAd(calbeRia.AppEnvironment.getContext(), sdkName);
                        videoAd.setDailyLimit(perDayMinShow);
                        videoAd.setSessionLimit(perHourMinShow);
                        videoAd.setListener(videoAdListener);
                        videoAdList.add(videoAd);
                    } else if (TextUtils.equals(sdkName, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedAd altVideoAd = new GaltaDor.MiscRewardedVideoAd(calbeRia.AppEnvironment.getContext(), sdkName);
                        altVideoAd.setDailyLimit(perDayMinShow);
                        altVideoAd.setSessionLimit(perHourMinShow);
                        altVideoAd.setListener(videoAdListener);
                        videoAdList.add(altVideoAd);
                    } else {
                        RewardedAd videoAd = new GaltaDor.RewardedVideoAd(calbeRia.AppEnvironment.getContext(), sdkName);
                        videoAd.setDailyLimit(perDayMinShow);
                        videoAd.setSessionLimit(perHourMinShow);
                        videoAd.setListener(videoAdListener);
                        videoAdList.add(videoAd);
                    }
                }
            } else {
                videoAdList.clear();
                GaltaDor.RewardedVideoAd defaultVideoAd = new GaltaDor.RewardedVideoAd(calbeRia.AppEnvironment.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                defaultVideoAd.setListener(videoAdListener);
                videoAdList.add(defaultVideoAd);
            }
        } catch (Exception e) {
            videoAdList.clear();
            GaltaDor.RewardedVideoAd defaultVideoAd = new GaltaDor.RewardedVideoAd(calbeRia.AppEnvironment.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            defaultVideoAd.setListener(videoAdListener);
            videoAdList.add(defaultVideoAd);
        }
        if (isNewDay()) {
            if (null != videoAdList && videoAdList.size() > 0) {
                for (int i = 0; i < videoAdList.size(); i++) {
                    RewardedAd adBase = videoAdList.get(i);
                    adBase.onNewDay();
                }
            }
        }
    }

    /**
     * Rebuilds interstitialAdList from a JSONArray with the same per-entry parsing, fallback and
     * new-day rules as setSdkPriority. Entries matching the second decoded name become
     * GaltaDor.MiscInterstitialAd, and every other entry becomes GaltaDor.InterstitialAd.
     */
    public void setAdsInterstitialPriority(JSONArray array) {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        try {
            if (null != array && array.length() > 0) {
                interstitialAdList.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject map = array.optJSONObject(i);
                    String sdkName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
                    int perDayMinShow = -1;
                    int perHourMinShow = -1;
                    try {
                        sdkName = (String) (map.opt(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
                        Object perDayValue = map.opt(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                        if (perDayValue != null) {
                            String perDayText = perDayValue.toString();
                            try {
                                perDayMinShow = (int) Double.parseDouble(perDayText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Object perHourValue = map.opt(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                        if (perHourValue != null) {
                            String perHourText = perHourValue.toString();
                            try {
                                perHourMinShow = (int) Double.parseDouble(perHourText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + sdkName + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + perDayMinShow + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + perHourMinShow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(sdkName, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                        BelteNix.InterstitialAd interstitialAd = new GaltaDor.InterstitialAd(calbeRia.AppEnvironment.getContext(), sdkName);
                        interstitialAd.setDailyLimit(perDayMinShow);
                        interstitialAd.setSessionLimit(perHourMinShow);
                        interstitialAd.setListener(interstitialAdListener);
                        interstitialAdList.add(interstitialAd);
                    } else if (TextUtils.equals(sdkName, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                        BelteNix.InterstitialAd altInterstitialAd = new GaltaDor.MiscInterstitialAd(calbeRia.AppEnvironment.getContext(), sdkName);
                        altInterstitialAd.setDailyLimit(perDayMinShow);
                        altInterstitialAd.setSessionLimit(perHourMinShow);
                        altInterstitialAd.setListener(interstitialAdListener);
                        interstitialAdList.add(altInterstitialAd);
                    } else {
                        BelteNix.InterstitialAd interstitialAd = new GaltaDor.InterstitialAd(calbeRia.AppEnvironment.getContext(), sdkName);
                        interstitialAd.setDailyLimit(perDayMinShow);
                        interstitialAd.setSessionLimit(perHourMinShow);
                        interstitialAd.setListener(interstitialAdListener);
                        interstitialAdList.add(interstitialAd);
                    }
                }
            } else {
                interstitialAdList.clear();
                GaltaDor.InterstitialAd defaultInterstitialAd = new GaltaDor.InterstitialAd(calbeRia.AppEnvironment.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                defaultInterstitialAd.setListener(interstitialAdListener);
                interstitialAdList.add(defaultInterstitialAd);
            }
        } catch (Exception e) {
            interstitialAdList.clear();
            GaltaDor.InterstitialAd defaultInterstitialAd = new GaltaDor.InterstitialAd(calbeRia.AppEnvironment.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            defaultInterstitialAd.setListener(interstitialAdListener);
            interstitialAdList.add(defaultInterstitialAd);
        }
        // Only the interstitial list gets the new-day call here; rewarded ads get theirs from
        // setSdkPriority.
        if (isNewDay()) {
            if (null != interstitialAdList && interstitialAdList.size() > 0) {
                for (int i = 0; i < interstitialAdList.size(); i++) {
                    BelteNix.InterstitialAd adBase = interstitialAdList.get(i);
                    adBase.onNewDay();
                }
            }
        }
    }

    /**
     * Answers from the local list when it has ads, and from RewardedAdManager only when the list
     * is empty; the placement is used only in that delegated case.
     */
    public boolean hasRewardedVideo(String placement) {
        boolean result = false;
        if (null != videoAdList && videoAdList.size() > 0) {
            for (int i = 0; i < videoAdList.size(); i++) {
                RewardedAd adBase = videoAdList.get(i);
                // The OR keeps result true once any earlier ad was ready, so the loop returns true
                // if any ad in the list is ready. For example, [ready, not ready] gives true.
                if (adBase.isVideoReady() || result) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            // An empty list means neither init nor setSdkPriority has filled it, so
            // RewardedAdManager decides instead.
            result = RewardedAdManager.getInstance().hasRewardedVideo(placement);
        }
        return result;
    }

    /**
     * Asks calbeRia.AppEnvironment and keeps no state here, so each priority setter call checks
     * again.
     */
    private boolean isNewDay() {
        return calbeRia.AppEnvironment.getIsNewDay();
    }

    // Shows the first ready video ad, otherwise hands over to the default provider
    private void showRewardedVideoFallback(String placement) {
        // This pass tests isVideoReady rather than canShowAd, so it can show an ad that the
        // priority pass in showRewardedVideo skipped.
        boolean result = false;
        if (null != videoAdList && videoAdList.size() > 0) {
            for (int i = 0; i < videoAdList.size(); i++) {
                RewardedAd adBase = videoAdList.get(i);
                if (adBase.isVideoReady()) {
                    adBase.showVideoAd(placement);
                    result = true;
                    break;
                }
            }
        }
        if (!result) {
            RewardedAdManager.getInstance().showRewardedVideo(placement);
        }
    }

    /**
     * With a single ad, shows it only if it is ready. With several ads, shows the first one that
     * canShowAd allows, in priority order. If nothing was shown, showRewardedVideoFallback tries
     * any ready ad and then RewardedAdManager. If the pass set needReload, every ad's session
     * count is reset now and again when the shown ad closes.
     */
    public void showRewardedVideo(String placement) {
        if (null != videoAdList && videoAdList.size() > 0) {
            boolean success = false;
            boolean needReload = false;
            int mSize = videoAdList.size();
            // A single ad skips the limit checks and always asks for a reload, whether or not it
            // could show.
            if (mSize == 1) {
                RewardedAd adBase = videoAdList.get(0);
                if (adBase.isVideoReady()) {
                    adBase.showVideoAd(placement);
                    success = true;
                } else {
                    success = false;
                }
                needReload = true;
            } else {
                // Example with ads A, B and C: A is limited and not last, so nothing is set; B
                // cannot show and is not limited, so needReload is set; C can show and is shown.
                // needReload ends up true.
                for (int i = 0; i < mSize; i++) {
                    RewardedAd adBase = videoAdList.get(i);
                    if (adBase.canShowAd()) {
                        // A reload is asked for when the ad shown is the last one and close to its
                        // limit, since no lower-priority ad remains to take over.
                        if (adBase.isNearLimit()&&i==mSize-1) {
                            needReload = true;
                        }
                        adBase.showVideoAd(placement);
                        success = true;
                        break;
                    }else{
                        // An ad that cannot show but is not limited asks for a reload, while a
                        // limited ad asks only when it is the last one.
                        if(!adBase.isLimited()) {
                            needReload = true;
                        } else {
                            if (i == mSize - 1) {
                                needReload = true;
                            }
                        }
                    }
                }
            }
            // The fallback runs whether or not needReload was set, so a failed priority pass can
            // still show a ready ad or hand over to RewardedAdManager.
            if (!success) {
                showRewardedVideoFallback(placement);
            }
            // The flag is cleared on every show call, so a reload request from an earlier call
            // does not survive a call that does not set it.
            videoAdNeedLoad = false;
            if (needReload) {
                videoAdNeedLoad = true;
                // Session counts are reset right away, and notifyVideoAdsNeedLoad resets them
                // again when a rewarded ad closes.
                for (int i = 0; i < videoAdList.size(); i++) {
                    RewardedAd adBase = videoAdList.get(i);
                    adBase.resetSessionCount();
                }
            }
        } else {
            // An empty list hands the whole call to RewardedAdManager without touching the reload
            // flag.
            RewardedAdManager.getInstance().showRewardedVideo(placement);
        }
    }

    /**
     * Interstitial version of showRewardedVideo with the same single-ad rule, priority pass,
     * fallback and reload handling, using isAdReady and showAd on each ad.
     */
    public void showInterstitialAd(String placement) {
        if (null != interstitialAdList && interstitialAdList.size() > 0) {
            boolean success = false;
            boolean needReload = false;
            int mSize = interstitialAdList.size();
            // As with rewarded ads, one configured interstitial always asks for a reload and is
            // shown only if isAdReady is true.
            if (mSize == 1) {
                BelteNix.InterstitialAd adBase = interstitialAdList.get(0);
                if (adBase.isAdReady()) {
                    adBase.showAd(placement);
                    success = true;
                } else {
                    success = false;
                }
                needReload = true;
            } else {
                for (int i = 0; i < mSize; i++) {
                    BelteNix.InterstitialAd adBase = interstitialAdList.get(i);
                    // canShowAd decides on the priority pass, while showInterstitialAdFallback
                    // uses isAdReady alone.
                    if (adBase.canShowAd()) {
                        if (adBase.isNearLimit()&&i==mSize-1) {
                            needReload = true;
                        }
                        adBase.showAd(placement);
                        success = true;
                        break;
                    }else{
                        if(!adBase.isLimited()) {
                            needReload = true;
                        } else {
                            if (i == mSize - 1) {
                                needReload = true;
                            }
                        }
                    }
                }
            }
            // The fallback shows the first ready interstitial, ignoring limits, before handing
            // over to calbeRia.InterstitialAdManager.
            if (!success) {
                showInterstitialAdFallback(placement);
            }
            // Cleared each call, then set again only if this pass asked for a reload;
            // notifyInterstitialAdsNeedLoad reads it on close.
            interstitialAdNeedLoad = false;
            if (needReload) {
                interstitialAdNeedLoad = true;
                for (int i = 0; i < interstitialAdList.size(); i++) {
                    BelteNix.InterstitialAd adBase = interstitialAdList.get(i);
                    adBase.resetSessionCount();
                }
            }
        } else {
            // An empty list means no interstitials were configured, so the call goes to
            // calbeRia.InterstitialAdManager.
            calbeRia.InterstitialAdManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * True if any local interstitial is ready; the placement is only passed on to
     * calbeRia.InterstitialAdManager when the list is empty.
     */
    public boolean hasInterstitialAd(String placement) {
        boolean result = false;
        if (null != interstitialAdList && interstitialAdList.size() > 0) {
            for (int i = 0; i < interstitialAdList.size(); i++) {
                BelteNix.InterstitialAd adBase = interstitialAdList.get(i);
                // As in hasRewardedVideo, the OR makes one ready ad at any position enough for a
                // true result.
                if (adBase.isAdReady() || result) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            result = calbeRia.InterstitialAdManager.getInstance().hasInterstitialAd(placement);
        }
        return result;
    }

    // Shows the first ready interstitial ad, otherwise hands over to the default provider
    private void showInterstitialAdFallback(String placement) {
        // Scans the list in priority order and stops at the first ready interstitial; an empty
        // list or no ready ad goes to the manager below.
        boolean result = false;
        if (null != interstitialAdList && interstitialAdList.size() > 0) {
            for (int i = 0; i < interstitialAdList.size(); i++) {
                BelteNix.InterstitialAd adBase = interstitialAdList.get(i);
                if (adBase.isAdReady()) {
                    adBase.showAd(placement);
                    result = true;
                    break;
                }
            }
        }
        if (!result) {
            calbeRia.InterstitialAdManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * Called from the rewarded close callback; it resets every ad's session count only when the
     * last showRewardedVideo call asked for a reload.
     */
    private void notifyVideoAdsNeedLoad() {
        // The flag stays set after this runs, so each later close event before the next show call
        // resets the counts again.
        if (videoAdNeedLoad) {
            if (null != videoAdList && videoAdList.size() > 0) {
                for (int i = 0; i < videoAdList.size(); i++) {
                    RewardedAd adBase = videoAdList.get(i);
                    adBase.resetSessionCount();
                }
            }
        }
    }

    /**
     * Interstitial version of notifyVideoAdsNeedLoad, called from the interstitial close callback
     * and controlled by interstitialAdNeedLoad.
     */
    private void notifyInterstitialAdsNeedLoad() {
        if (interstitialAdNeedLoad) {
            if (null != interstitialAdList && interstitialAdList.size() > 0) {
                for (int i = 0; i < interstitialAdList.size(); i++) {
                    BelteNix.InterstitialAd adBase = interstitialAdList.get(i);
                    adBase.resetSessionCount();
                }
            }
        }
    }
}
