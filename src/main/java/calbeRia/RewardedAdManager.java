/*
 * Keeps one rewarded ad, held in a RenvaVex.RewardedAdWrapper, and passes its lifecycle events to
 * an AdListener, tagging each event with the last shown placement. loadAd returns early without an
 * ad unit id or a live activity, so setAdUnitId must run before setActivity. The listener
 * callbacks drive the shared state: a display records displayedAtMillis, hiding clears it and
 * reloads, and load or display failures post retryRunnable on AppHolder's Handler with a doubling
 * delay that any success resets. hasRewardedVideo gates showRewardedVideo and can also start a
 * reload once 45 seconds have passed since a display.
 */
package calbeRia;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedAdManager {

    private static String TAG = "";

    // 单例
    private static final RewardedAdManager INSTANCE = new RewardedAdManager();
    /**
     * Static and written only by showRewardedVideo; every listener callback reports this value, so
     * loads that follow a show still carry the previous place.
     */
    public static String currentPlacement = "";
    // 重试次数
    private int retryAttempt;
    // 广告id
    private String adUnitId = "";
    // 视频展示回调接口
    private AdListener callback;
    // 激励视频广告
    private RenvaVex.RewardedAdWrapper rewardedAd;
    // 广告开始展示的时间
    private long displayedAtMillis;
    // 私有化构造方法
    private RewardedAdManager() {
        retryAttempt = 0;
        displayedAtMillis = 0;
        callback = null;
        // TAG is static but assigned here, when INSTANCE is built during class initialization.
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores nothing despite the name: it tries a load with this activity at once, so adUnitId
     * must already be set or loadAd logs and returns.
     */
    public RewardedAdManager setActivity(Activity activity) {
        loadAd(activity);
        return this;
    }

    // 是否有激励视频
    public boolean hasRewardedVideo(String place) {
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady()) {
            return true;
        }
        // When the ad is not ready after a display, reload only once more than 45 s have passed
        // since onAdDisplayed recorded the time. For example, a display at t=0 followed by a check
        // at t=46000 ms clears the mark and reloads, while a check at t=30000 ms does not. A zero
        // mark skips this branch.
        if (displayedAtMillis > 0) {
            // 广告展示后的 45 秒内不重新加载广告
            long current = System.currentTimeMillis();

            if (current - displayedAtMillis > 45 * 1000) {
                displayedAtMillis = 0;
                rewardedAd.loadAd();
            }
        }
        return false;
    }
    // 显示激励视频
    public void showRewardedVideo(String place) {
        // Does nothing unless the wrapper reports ready; the check itself may trigger a reload as
        // a side effect.
        if (!hasRewardedVideo(place)) {
            return;
        }
        currentPlacement = place;
        rewardedAd.showAd(place);
    }

    public RewardedAdManager setCallback(AdListener callback) {
        this.callback = callback;
        return this;
    }

    public RewardedAdManager setAdUnitId(String id) {
        adUnitId = id;
        return this;
    }

    public RewardedAdManager updateAdUnitId(String id) {
        // Empty or unchanged ids are ignored; otherwise the id is switched and loadAd runs with
        // the activity held by velleTix.BridgeState, which replaces the wrapper and its listener.
        if (TextUtils.isEmpty(id)) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(id, adUnitId)) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        adUnitId = id;
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        loadAd(velleTix.BridgeState.getInstance().getActivity());
        return this;
    }
    // 激励视频广告加载
    private void loadAd(Activity activity) {
        try {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            if (TextUtils.equals(adUnitId, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            // Reached only with a usable id and an activity that is not finishing; a fresh
            // listener is attached on every pass, then a load is requested.
            rewardedAd = RenvaVex.RewardedAdWrapper.getInstance(adUnitId, activity);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    // 广告请求成功
                    if (callback != null) {
                        callback.onAdLoaded(currentPlacement);
                    }
                    resetRetry();
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    // Starts the 45-second window that hasRewardedVideo checks before reloading on
                    // its own.
                    displayedAtMillis = System.currentTimeMillis();
                    // 广告显示
                    if (callback != null) {
                        callback.onAdDisplayed(currentPlacement);
                    }
                    resetRetry();
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // 广告被关闭
                    displayedAtMillis = 0;
                    // displayedAtMillis was cleared just above, which turns off the delayed reload
                    // in hasRewardedVideo, because this callback reloads immediately.
                    if (callback != null) {
                        callback.onAdClosed(currentPlacement);
                    }
                    resetRetry();
                    if (rewardedAd != null) {
                        rewardedAd.loadAd();
                    }
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    // 广告被点击
                    if (callback != null) {
                        callback.onAdClicked(currentPlacement);
                    }
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                            NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
                    // 广告请求失败
                    if (callback != null) {
                        callback.onAdLoadFailed(currentPlacement);
                    }
                    // Each load failure schedules one delayed retry; the success callbacks reset
                    // the counter.
                    scheduleRetry();
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    // A failed display sends nothing to the callback; it is only logged and a
                    // retry is scheduled.
                    Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                            NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
                    // 广告显示失败
                    scheduleRetry();
                }

                @Override
                public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                    // 给用户发放奖励
                    if (callback != null) {
                        callback.onAdRewarded(currentPlacement);
                    }
                }

                @Override
                public void onRewardedVideoStarted(MaxAd maxAd) {
                    // 广告视频开始播放
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd maxAd) {
                    // 广告视频播放结束
                }
            });
            rewardedAd.loadAd();
        } catch (Exception e) {
            // Exceptions during setup are printed and swallowed, so the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * Reloads the wrapper already held instead of calling loadAd(Activity), so a retry keeps the
     * current id and listener.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
            }
        }
    };

    // 按 2 的重试次数次方（秒）延迟重新加载，次数上限为 9
    private void scheduleRetry() {
        // Clamps the exponent at 9, so the longest wait is 2^9 = 512 s; attempts 0, 1 and 2 give 1
        // s, 2 s and 4 s. The counter can reach 10 after a call, but it is clamped back on the
        // next one.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        double delay = Math.pow(2, retryAttempt);
        // The cast applies to delay before the multiply, so the value in milliseconds is always a
        // whole number of seconds.
        com.appsflyer.AppHolder.getHandler().postDelayed(retryRunnable, (int) delay * 1000);
        retryAttempt++;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }
}
