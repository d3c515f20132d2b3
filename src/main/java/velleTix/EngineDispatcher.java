/*
 * Forwards each EngineSender callback unchanged to one current sender and returns that sender's
 * result. The sender starts as a LoggingSender. selectSender replaces it only while the bridge's
 * activity is a Cocos2dxActivity or a CocosActivity, and any other activity, or null, keeps the
 * previous sender. Callbacks made before selectSender, or under another engine, therefore reach
 * the LoggingSender. A later selectSender call swaps the target for every call that follows.
 */
package velleTix;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.SkuInfo;
import com.cocos.lib.CocosActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.List;

import ZalveTo.Cocos2dxJsSender;
import ZalveTo.CocosCreatorJsSender;

/** Hands each SDK callback to the sender of the engine that hosts the game; until one is chosen, it only logs. */
public class EngineDispatcher implements EngineSender {
    private static final EngineDispatcher INSTANCE = new EngineDispatcher();
    /**
     * Replaced wholesale by selectSender, and every forwarding method reads it afresh, so no call
     * holds on to an earlier sender.
     */
    private EngineSender sender = new LoggingSender();

    public static EngineDispatcher getInstance() {
        return INSTANCE;
    }

    /** Chooses the sender by the engine activity that is current. */
    public void selectSender() {
        // Held as Object so the instanceof tests below can match either engine's activity class; a
        // null activity matches neither and leaves the sender as it was.
        Object activity = BridgeState.getInstance().getActivity();
        // Tested first, so an activity that is an instance of both classes gets the Cocos2dx
        // sender.
        if (activity instanceof Cocos2dxActivity) {
            sender = new Cocos2dxJsSender();
        } else if (activity instanceof CocosActivity) {
            // Each selection builds a new sender, so calling selectSender again discards the
            // previous instance.
            sender = new CocosCreatorJsSender();
        }
    }

    /**
     * The boolean results come straight from the current sender; the dispatcher adds no meaning of
     * its own.
     */
    public boolean onNetOptChanged(boolean enabled) {
        return sender.onNetOptChanged(enabled);
    }

    public boolean onNetOptTrackingId(String value) {
        return sender.onNetOptTrackingId(value);
    }

    /**
     * The ad callbacks return void, so the caller gets no sign of whether the engine received
     * them.
     */
    public void onRewardedVideoAdDisplayed(String value) {
        sender.onRewardedVideoAdDisplayed(value);
    }

    public void onRewardedVideoAdClicked(String value) {
        sender.onRewardedVideoAdClicked(value);
    }

    public void onRewardedVideoAdRewarded(String value) {
        sender.onRewardedVideoAdRewarded(value);
    }

    public void onRewardedVideoAdClosed(String value) {
        sender.onRewardedVideoAdClosed(value);
    }

    public void onInterstitialAdDisplayed(String value) {
        sender.onInterstitialAdDisplayed(value);
    }

    public void onInterstitialAdClicked(String value) {
        sender.onInterstitialAdClicked(value);
    }

    public void onInterstitialAdClosed(String value) {
        sender.onInterstitialAdClosed(value);
    }

    public void onBannerAdDisplayed(String value) {
        sender.onBannerAdDisplayed(value);
    }

    public void onBannerAdClicked(String value) {
        sender.onBannerAdClicked(value);
    }

    public void onBannerAdClosed(String value) {
        sender.onBannerAdClosed(value);
    }

    /**
     * Lists are passed on as given, so an empty or null list reaches the sender as it is.
     */
    public boolean onInAppSkus(List<SkuInfo> items) {
        return sender.onInAppSkus(items);
    }

    public boolean onOrdersToConsume(List<OrderInfo> items) {
        return sender.onOrdersToConsume(items);
    }

    public boolean onSubscriptionSkus(List<SkuInfo> items) {
        return sender.onSubscriptionSkus(items);
    }

    public boolean onSubscriptions(List<SubscriptionInfo> items) {
        return sender.onSubscriptions(items);
    }

    public boolean onPMaxConfig(String value) {
        return sender.onPMaxConfig(value);
    }

    public boolean onOrderCreated(String value) {
        return sender.onOrderCreated(value);
    }

    public boolean onOrderStateUpdated(String value) {
        return sender.onOrderStateUpdated(value);
    }

    public boolean onOrderList(String value) {
        return sender.onOrderList(value);
    }

    public boolean onAdRevenue(String value) {
        return sender.onAdRevenue(value);
    }
}
