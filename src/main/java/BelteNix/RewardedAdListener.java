/*
 * Callbacks a rewarded ad reports; watching to the end and closing are separate calls, each
 * receiving the ad.
 */
package BelteNix;

public interface RewardedAdListener {
    // 激励视频广告监听
    void onRewardedAdShowed(RewardedAd ad);     // 广告展示成功
    void onRewardedAdCompleted(RewardedAd ad);  // 用户观看完整个广告
    void onRewardedAdClick(RewardedAd ad);      // 广告被点击
    void onRewardedAdClosed(RewardedAd ad);     // 广告被关闭
}
