package ElneFen;

import BelteNix.ElneFen_2;
import BelteNix.XV8Pd8h_legend_2;

import calbeRia.GaltaDor_2;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPriorityManager {

    private static AdPriorityManager sInstance;

    private final String TAG = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");

    private List<ElneFen_2> videoAdList = null;
    private XV8Pd8h_legend_2 outVideoAdListener;
    private XV8Pd8h_legend_2 videoAdListener;
    private boolean videoAdNeedLoad = false;
    private List<BelteNix.NjVGPhg_legend_2> interstitialAdList = null;
    private BelteNix.RenvaVex_2 outInterstitialAdListener;
    private BelteNix.RenvaVex_2 interstitialAdListener;
    private boolean interstitialAdNeedLoad = false;

    private AdPriorityManager() {
        videoAdList = new ArrayList<>();
        videoAdListener = new XV8Pd8h_legend_2() {
            @Override
            public void onRewardedAdShowed(ElneFen_2 ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdShowed(ad);
                }
            }

            @Override
            public void onRewardedAdCompleted(ElneFen_2 ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdCompleted(ad);
                }
            }

            @Override
            public void onRewardedAdClick(ElneFen_2 ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClick(ad);
                }

            }

            @Override
            public void onRewardedAdClosed(ElneFen_2 ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClosed(ad);
                }

                notifyVideoAdsNeedLoad();
            }
        };
        interstitialAdList = new ArrayList<>();
        interstitialAdListener = new BelteNix.RenvaVex_2() {
            @Override
            public void onInterstitialAdShowed(BelteNix.NjVGPhg_legend_2 interstitialAd) {
                if (getOutInterstitialAdListener() != null) {
                    getOutInterstitialAdListener().onInterstitialAdShowed(interstitialAd);
                }
            }

            @Override
            public void onInterstitialAdClick(BelteNix.NjVGPhg_legend_2 interstitialAd) {
                if (getOutInterstitialAdListener() != null) {
                    getOutInterstitialAdListener().onInterstitialAdClick(interstitialAd);
                }
            }

            @Override
            public void onInterstitialAdClosed(BelteNix.NjVGPhg_legend_2 interstitialAd) {
                if (getOutInterstitialAdListener() != null) {
                    getOutInterstitialAdListener().onInterstitialAdClosed(interstitialAd);
                }

                notifyInterstitialAdsNeedLoad();
            }
        };
    }

    public static AdPriorityManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdPriorityManager();
        }
        return sInstance;
    }

    public void init() {
        videoAdList.clear();
        GaltaDor.RenvaVex_2 defaultVideoAd = new GaltaDor.RenvaVex_2(calbeRia.RenvaVex_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        defaultVideoAd.NjVGPhg_legend(videoAdListener);
        videoAdList.add(defaultVideoAd);

        interstitialAdList.clear();
        GaltaDor.NjVGPhg_legend_2 defaultInterstitialAd = new GaltaDor.NjVGPhg_legend_2(calbeRia.RenvaVex_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        defaultInterstitialAd.NjVGPhg_legend(interstitialAdListener);
        interstitialAdList.add(defaultInterstitialAd);
    }

    public void setOutVideoAdListener(XV8Pd8h_legend_2 listener) {
        this.outVideoAdListener = listener;
    }

    public XV8Pd8h_legend_2 getOutVideoAdListener() {
        return this.outVideoAdListener;
    }

    public void setOutInterstitialAdListener(BelteNix.RenvaVex_2 listener) {
        this.outInterstitialAdListener = listener;
    }

    public BelteNix.RenvaVex_2 getOutInterstitialAdListener() {
        return this.outInterstitialAdListener;
    }

    public void setSdkPriority(List<Map<String, Object>> list) {
        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        try {
            if (list != null && list.size() > 0) {
                videoAdList.clear();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> map = list.get(i);
                    String sdkName = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
                    int perDayMinShow = -1;
                    int perHourMinShow = -1;
                    try {
                        sdkName = (String) (map.get(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "")));
                        Object perDayValue = map.get(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                        if (perDayValue != null) {
                            String perDayText = perDayValue.toString();
                            try {
                                perDayMinShow = (int) Double.parseDouble(perDayText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Object perHourValue = map.get(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                        if (perHourValue != null) {
                            String perHourText = perHourValue.toString();
                            try {
                                perHourMinShow = (int) Double.parseDouble(perHourText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + sdkName + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + perDayMinShow + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + perHourMinShow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(sdkName, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
                        ElneFen_2 videoAd = new GaltaDor.RenvaVex_2(calbeRia.RenvaVex_2.getContext(), sdkName);
                        videoAd.NjVGPhg_legend(perDayMinShow);
                        videoAd.RenvaVex(perHourMinShow);
                        videoAd.NjVGPhg_legend(videoAdListener);
                        videoAdList.add(videoAd);
                    } else if (TextUtils.equals(sdkName, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
                        ElneFen_2 altVideoAd = new GaltaDor.ElneFen_2(calbeRia.RenvaVex_2.getContext(), sdkName);
                        altVideoAd.NjVGPhg_legend(perDayMinShow);
                        altVideoAd.RenvaVex(perHourMinShow);
                        altVideoAd.NjVGPhg_legend(videoAdListener);
                        videoAdList.add(altVideoAd);
                    } else {
                        ElneFen_2 videoAd = new GaltaDor.RenvaVex_2(calbeRia.RenvaVex_2.getContext(), sdkName);
                        videoAd.NjVGPhg_legend(perDayMinShow);
                        videoAd.RenvaVex(perHourMinShow);
                        videoAd.NjVGPhg_legend(videoAdListener);
                        videoAdList.add(videoAd);
                    }
                }
            } else {
                videoAdList.clear();
                GaltaDor.RenvaVex_2 defaultVideoAd = new GaltaDor.RenvaVex_2(calbeRia.RenvaVex_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                defaultVideoAd.NjVGPhg_legend(videoAdListener);
                videoAdList.add(defaultVideoAd);
            }
        } catch (Exception e) {
            videoAdList.clear();
            GaltaDor.RenvaVex_2 defaultVideoAd = new GaltaDor.RenvaVex_2(calbeRia.RenvaVex_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
            defaultVideoAd.NjVGPhg_legend(videoAdListener);
            videoAdList.add(defaultVideoAd);
        }
        if (isNewDay()) {
            if (null != videoAdList && videoAdList.size() > 0) {
                for (int i = 0; i < videoAdList.size(); i++) {
                    ElneFen_2 adBase = videoAdList.get(i);
                    adBase.onNewDay();
                }
            }
        }
    }

    public void setSdkPriority(JSONArray array) {
        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        try {
            if (null != array && array.length() > 0) {
                videoAdList.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject map = array.optJSONObject(i);
                    String sdkName = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
                    int perDayMinShow = -1;
                    int perHourMinShow = -1;
                    try {
                        sdkName = (String) (map.opt(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "")));
                        Object perDayValue = map.opt(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                        if (perDayValue != null) {
                            String perDayText = perDayValue.toString();
                            try {
                                perDayMinShow = (int) Double.parseDouble(perDayText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Object perHourValue = map.opt(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                        if (perHourValue != null) {
                            String perHourText = perHourValue.toString();
                            try {
                                perHourMinShow = (int) Double.parseDouble(perHourText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + sdkName + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + perDayMinShow + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + perHourMinShow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(sdkName, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
                        ElneFen_2 videoAd = new GaltaDor.RenvaVex_2(calbeRia.RenvaVex_2.getContext(), sdkName);
                        videoAd.NjVGPhg_legend(perDayMinShow);
                        videoAd.RenvaVex(perHourMinShow);
                        videoAd.NjVGPhg_legend(videoAdListener);
                        videoAdList.add(videoAd);
                    } else if (TextUtils.equals(sdkName, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
                        ElneFen_2 altVideoAd = new GaltaDor.ElneFen_2(calbeRia.RenvaVex_2.getContext(), sdkName);
                        altVideoAd.NjVGPhg_legend(perDayMinShow);
                        altVideoAd.RenvaVex(perHourMinShow);
                        altVideoAd.NjVGPhg_legend(videoAdListener);
                        videoAdList.add(altVideoAd);
                    } else {
                        ElneFen_2 videoAd = new GaltaDor.RenvaVex_2(calbeRia.RenvaVex_2.getContext(), sdkName);
                        videoAd.NjVGPhg_legend(perDayMinShow);
                        videoAd.RenvaVex(perHourMinShow);
                        videoAd.NjVGPhg_legend(videoAdListener);
                        videoAdList.add(videoAd);
                    }
                }
            } else {
                videoAdList.clear();
                GaltaDor.RenvaVex_2 defaultVideoAd = new GaltaDor.RenvaVex_2(calbeRia.RenvaVex_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                defaultVideoAd.NjVGPhg_legend(videoAdListener);
                videoAdList.add(defaultVideoAd);
            }
        } catch (Exception e) {
            videoAdList.clear();
            GaltaDor.RenvaVex_2 defaultVideoAd = new GaltaDor.RenvaVex_2(calbeRia.RenvaVex_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
            defaultVideoAd.NjVGPhg_legend(videoAdListener);
            videoAdList.add(defaultVideoAd);
        }
        if (isNewDay()) {
            if (null != videoAdList && videoAdList.size() > 0) {
                for (int i = 0; i < videoAdList.size(); i++) {
                    ElneFen_2 adBase = videoAdList.get(i);
                    adBase.onNewDay();
                }
            }
        }
    }

    public void setAdsInterstitialPriority(JSONArray array) {
        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        try {
            if (null != array && array.length() > 0) {
                interstitialAdList.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject map = array.optJSONObject(i);
                    String sdkName = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
                    int perDayMinShow = -1;
                    int perHourMinShow = -1;
                    try {
                        sdkName = (String) (map.opt(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "")));
                        Object perDayValue = map.opt(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                        if (perDayValue != null) {
                            String perDayText = perDayValue.toString();
                            try {
                                perDayMinShow = (int) Double.parseDouble(perDayText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Object perHourValue = map.opt(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                        if (perHourValue != null) {
                            String perHourText = perHourValue.toString();
                            try {
                                perHourMinShow = (int) Double.parseDouble(perHourText);
                            } catch (Exception ignored) {
                                // a malformed count is treated as unset
                            }
                        }
                        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + sdkName + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + perDayMinShow + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + perHourMinShow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(sdkName, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
                        BelteNix.NjVGPhg_legend_2 interstitialAd = new GaltaDor.NjVGPhg_legend_2(calbeRia.RenvaVex_2.getContext(), sdkName);
                        interstitialAd.NjVGPhg_legend(perDayMinShow);
                        interstitialAd.RenvaVex(perHourMinShow);
                        interstitialAd.NjVGPhg_legend(interstitialAdListener);
                        interstitialAdList.add(interstitialAd);
                    } else if (TextUtils.equals(sdkName, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
                        BelteNix.NjVGPhg_legend_2 altInterstitialAd = new GaltaDor.calbeRia_2(calbeRia.RenvaVex_2.getContext(), sdkName);
                        altInterstitialAd.NjVGPhg_legend(perDayMinShow);
                        altInterstitialAd.RenvaVex(perHourMinShow);
                        altInterstitialAd.NjVGPhg_legend(interstitialAdListener);
                        interstitialAdList.add(altInterstitialAd);
                    } else {
                        BelteNix.NjVGPhg_legend_2 interstitialAd = new GaltaDor.NjVGPhg_legend_2(calbeRia.RenvaVex_2.getContext(), sdkName);
                        interstitialAd.NjVGPhg_legend(perDayMinShow);
                        interstitialAd.RenvaVex(perHourMinShow);
                        interstitialAd.NjVGPhg_legend(interstitialAdListener);
                        interstitialAdList.add(interstitialAd);
                    }
                }
            } else {
                interstitialAdList.clear();
                GaltaDor.NjVGPhg_legend_2 defaultInterstitialAd = new GaltaDor.NjVGPhg_legend_2(calbeRia.RenvaVex_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                defaultInterstitialAd.NjVGPhg_legend(interstitialAdListener);
                interstitialAdList.add(defaultInterstitialAd);
            }
        } catch (Exception e) {
            interstitialAdList.clear();
            GaltaDor.NjVGPhg_legend_2 defaultInterstitialAd = new GaltaDor.NjVGPhg_legend_2(calbeRia.RenvaVex_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
            defaultInterstitialAd.NjVGPhg_legend(interstitialAdListener);
            interstitialAdList.add(defaultInterstitialAd);
        }
        if (isNewDay()) {
            if (null != interstitialAdList && interstitialAdList.size() > 0) {
                for (int i = 0; i < interstitialAdList.size(); i++) {
                    BelteNix.NjVGPhg_legend_2 adBase = interstitialAdList.get(i);
                    adBase.onNewDay();
                }
            }
        }
    }

    public boolean hasRewardedVideo(String eventName) {
        boolean result = false;
        if (null != videoAdList && videoAdList.size() > 0) {
            for (int i = 0; i < videoAdList.size(); i++) {
                ElneFen_2 adBase = videoAdList.get(i);
                if (adBase.isVideoReady() || result) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            result = GaltaDor_2.zKjCofY_legend().hasRewardedVideo(eventName);
        }
        return result;
    }

    private boolean isNewDay() {
        return calbeRia.RenvaVex_2.getIsNewDay();
    }

    // Shows the first ready video ad, otherwise hands over to the default provider
    private void showRewardedVideoFallback(String eventName) {
        boolean result = false;
        if (null != videoAdList && videoAdList.size() > 0) {
            for (int i = 0; i < videoAdList.size(); i++) {
                ElneFen_2 adBase = videoAdList.get(i);
                if (adBase.isVideoReady()) {
                    adBase.showVideoAd(eventName);
                    result = true;
                    break;
                }
            }
        }
        if (!result) {
            GaltaDor_2.zKjCofY_legend().showRewardedVideo(eventName);
        }
    }

    public void showRewardedVideo(String eventName) {
        if (null != videoAdList && videoAdList.size() > 0) {
            boolean success = false;
            boolean needReload = false;
            int mSize = videoAdList.size();
            if (mSize == 1) {
                ElneFen_2 adBase = videoAdList.get(0);
                if (adBase.isVideoReady()) {
                    adBase.showVideoAd(eventName);
                    success = true;
                } else {
                    success = false;
                }
                needReload = true;
            } else {
                for (int i = 0; i < mSize; i++) {
                    ElneFen_2 adBase = videoAdList.get(i);
                    if (adBase.canShowAd()) {
                        if (adBase.SCtkcB3_legend()&&i==mSize-1) {
                            needReload = true;
                        }
                        adBase.showVideoAd(eventName);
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
            if (!success) {
                showRewardedVideoFallback(eventName);
            }
            videoAdNeedLoad = false;
            if (needReload) {
                videoAdNeedLoad = true;
                for (int i = 0; i < videoAdList.size(); i++) {
                    ElneFen_2 adBase = videoAdList.get(i);
                    adBase.obdaVio();
                }
            }
        } else {
            GaltaDor_2.zKjCofY_legend().showRewardedVideo(eventName);
        }
    }

    public void showInterstitialAd(String eventName) {
        if (null != interstitialAdList && interstitialAdList.size() > 0) {
            boolean success = false;
            boolean needReload = false;
            int mSize = interstitialAdList.size();
            if (mSize == 1) {
                BelteNix.NjVGPhg_legend_2 adBase = interstitialAdList.get(0);
                if (adBase.isAdReady()) {
                    adBase.showAd(eventName);
                    success = true;
                } else {
                    success = false;
                }
                needReload = true;
            } else {
                for (int i = 0; i < mSize; i++) {
                    BelteNix.NjVGPhg_legend_2 adBase = interstitialAdList.get(i);
                    if (adBase.canShowAd()) {
                        if (adBase.SCtkcB3_legend()&&i==mSize-1) {
                            needReload = true;
                        }
                        adBase.showAd(eventName);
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
            if (!success) {
                showInterstitialAdFallback(eventName);
            }
            interstitialAdNeedLoad = false;
            if (needReload) {
                interstitialAdNeedLoad = true;
                for (int i = 0; i < interstitialAdList.size(); i++) {
                    BelteNix.NjVGPhg_legend_2 adBase = interstitialAdList.get(i);
                    adBase.obdaVio();
                }
            }
        } else {
            calbeRia.XV8Pd8h_legend_2.zenmeVio().showInterstitialAd(eventName);
        }
    }

    public boolean hasInterstitialAd(String eventName) {
        boolean result = false;
        if (null != interstitialAdList && interstitialAdList.size() > 0) {
            for (int i = 0; i < interstitialAdList.size(); i++) {
                BelteNix.NjVGPhg_legend_2 adBase = interstitialAdList.get(i);
                if (adBase.isAdReady() || result) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            result = calbeRia.XV8Pd8h_legend_2.zenmeVio().hasInterstitialAd(eventName);
        }
        return result;
    }

    // Shows the first ready interstitial ad, otherwise hands over to the default provider
    private void showInterstitialAdFallback(String eventName) {
        boolean result = false;
        if (null != interstitialAdList && interstitialAdList.size() > 0) {
            for (int i = 0; i < interstitialAdList.size(); i++) {
                BelteNix.NjVGPhg_legend_2 adBase = interstitialAdList.get(i);
                if (adBase.isAdReady()) {
                    adBase.showAd(eventName);
                    result = true;
                    break;
                }
            }
        }
        if (!result) {
            calbeRia.XV8Pd8h_legend_2.zenmeVio().showInterstitialAd(eventName);
        }
    }

    private void notifyVideoAdsNeedLoad() {
        if (videoAdNeedLoad) {
            if (null != videoAdList && videoAdList.size() > 0) {
                for (int i = 0; i < videoAdList.size(); i++) {
                    ElneFen_2 adBase = videoAdList.get(i);
                    adBase.obdaVio();
                }
            }
        }
    }

    private void notifyInterstitialAdsNeedLoad() {
        if (interstitialAdNeedLoad) {
            if (null != interstitialAdList && interstitialAdList.size() > 0) {
                for (int i = 0; i < interstitialAdList.size(); i++) {
                    BelteNix.NjVGPhg_legend_2 adBase = interstitialAdList.get(i);
                    adBase.obdaVio();
                }
            }
        }
    }
}
