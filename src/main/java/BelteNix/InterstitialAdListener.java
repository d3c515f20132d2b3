/*
 * Callbacks an interstitial ad reports, each receiving the ad itself.
 */
package BelteNix;

// 插屏广告监听器
public interface InterstitialAdListener {
    void onInterstitialAdShowed(InterstitialAd ad); // 广告展示成功
    void onInterstitialAdClick(InterstitialAd ad);  // 广告被点击
    void onInterstitialAdClosed(InterstitialAd ad); // 广告被关闭
}
