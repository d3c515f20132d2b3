/*
 * Callbacks that the ad managers fire on load, load failure, display, close, click and reward
 * events, each tagged with a placement id string.
 */
package calbeRia;

public interface AdListener {
    /**
     * 加载成功时调用。
     */
    void onAdLoaded(String placementId);

    /**
     * 加载失败时调用。
     */
    void onAdLoadFailed(String placementId);

    /**
     * 广告展示时调用。
     */
    void onAdDisplayed(String placementId);

    /**
     * 广告关闭时调用。
     */
    void onAdClosed(String placementId);

    /**
     * 广告被点击时调用。
     */
    void onAdClicked(String placementId);

    /**
     * 获得奖励时调用。
     */
    void onAdRewarded(String placementId);
}
