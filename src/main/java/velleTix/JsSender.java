/*
 * Turns each EngineSender callback into one call of the abstract sendEvent, which receives an
 * event name from NjVGPhg_legend.StringDecoder.decode and a string payload, so a subclass
 * implements only that method. String arguments mostly pass through unchanged, and the four list
 * callbacks become JSON text via SdkStarter's Gson. Boolean methods return whatever sendEvent
 * reports, while void methods drop that result. The class holds no state, so any ordering or
 * threading rules belong to the subclass.
 */
package velleTix;

import com.appsflyer.SdkStarter;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuInfo;

import java.util.List;

public abstract class JsSender implements EngineSender {
    public void z3YOxvz_legend() {
        // Neither the name nor the payload comes from an argument.
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
    }

    public void ngNR4QF_legend(String value) {
        // Concatenating with an empty string sends a null value as the text "null" rather than as
        // a null reference, unlike pass-through methods such as onNetOptTrackingId.
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), "" + value);
    }

    public boolean onNetOptChanged(boolean enabled) {
        // The boolean becomes the payload text; for example, enabled = false is sent as "false".
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), "" + enabled);
    }

    public boolean onNetOptTrackingId(String value) {
        // Passed through as-is, so a null value reaches sendEvent as null.
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public void onRewardedVideoAdDisplayed(String value) {
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public void onRewardedVideoAdClicked(String value) {
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public void onRewardedVideoAdRewarded(String value) {
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public void onRewardedVideoAdClosed(String value) {
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public void onInterstitialAdDisplayed(String value) {
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public void onInterstitialAdClicked(String value) {
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public void onInterstitialAdClosed(String value) {
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public void onBannerAdDisplayed(String value) {
        // The payload is the literal empty string, so value is not forwarded; onBannerAdClicked
        // and onBannerAdClosed do the same.
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), "");
    }

    public void onBannerAdClicked(String value) {
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), "");
    }

    public void onBannerAdClosed(String value) {
        this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), "");
    }

    public boolean onInAppSkus(List<SkuInfo> items) {
        // Gson writes the list as a JSON array; for example, two SkuInfo entries become a
        // two-element array, and a null list is written as the text null.
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), SdkStarter.getGson().toJson(items));
    }

    public boolean onOrdersToConsume(List<OrderInfo> items) {
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), SdkStarter.getGson().toJson(items));
    }

    public boolean onSubscriptionSkus(List<SkuInfo> items) {
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), SdkStarter.getGson().toJson(items));
    }

    public boolean onSubscriptions(List<SubscriptionInfo> items) {
        // Same conversion as onInAppSkus, applied to SubscriptionInfo entries.
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), SdkStarter.getGson().toJson(items));
    }

    public boolean onPMaxConfig(String value) {
        // This method and the ones after it forward the caller's string unchanged, so any JSON
        // shape of these payloads comes from the caller.
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public boolean onOrderStateUpdated(String value) {
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public boolean onOrderList(String value) {
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public boolean onOrderCreated(String value) {
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public boolean dKfO4C2_legend(String value) {
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    public boolean onAdRevenue(String value) {
        return this.sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[0], ""), value);
    }

    // Receives the event name and its payload for every callback above.
    protected abstract boolean sendEvent(String event, String payload);
}
