/*
 * The contract shared by the dispatcher and each engine sender: twenty-one callbacks, each taking
 * one value from the SDK. The rewarded, interstitial and banner ad events return void. The
 * net-opt, billing-list, order, PMax config and revenue callbacks return a boolean whose meaning
 * each implementation decides.
 */
package velleTix;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.SkuInfo;

import java.util.List;

/** What the SDK hands the game engine: ad callbacks, net-opt state, server items and billing lists. */
public interface EngineSender {
    boolean onNetOptChanged(boolean enabled);

    boolean onNetOptTrackingId(String value);

    void onRewardedVideoAdDisplayed(String value);

    void onRewardedVideoAdClicked(String value);

    void onRewardedVideoAdRewarded(String value);

    void onRewardedVideoAdClosed(String value);

    void onInterstitialAdDisplayed(String value);

    void onInterstitialAdClicked(String value);

    void onInterstitialAdClosed(String value);

    void onBannerAdDisplayed(String value);

    void onBannerAdClicked(String value);

    void onBannerAdClosed(String value);

    /**
     * Billing data arrives as SDK model lists rather than as strings, so each implementation
     * decides how the lists reach the engine.
     */
    boolean onInAppSkus(List<SkuInfo> items);

    boolean onOrdersToConsume(List<OrderInfo> items);

    boolean onSubscriptionSkus(List<SkuInfo> items);

    boolean onSubscriptions(List<SubscriptionInfo> items);

    boolean onPMaxConfig(String value);

    boolean onOrderCreated(String value);

    boolean onOrderStateUpdated(String value);

    boolean onOrderList(String value);

    boolean onAdRevenue(String value);
}
