/*
 * Implements EngineSender by writing each callback to the Android log at error level under one
 * shared TAG, with message text from NjVGPhg_legend.StringDecoder.decode. Nothing is forwarded
 * elsewhere and no fields change, so it can stand in wherever an EngineSender is needed without an
 * event consumer. Every boolean callback returns true unconditionally, so callers always see
 * success whatever the argument.
 */
package velleTix;

import android.util.Log;

import com.appsflyer.SubscriptionInfo;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuInfo;

import java.util.List;

public class LoggingSender implements EngineSender {
    /**
     * Static, so it is shared by all instances; every log line in this class uses it as the tag.
     */
    private static String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[0], "");

    public void z3YOxvz_legend() {
        // Logs a fixed decoded message, since the call has no argument to include.
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
    }

    public void ngNR4QF_legend(String value) {
        // Only the decoded message is logged; value is not appended, unlike in onNetOptTrackingId.
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
    }

    public boolean onNetOptChanged(boolean enabled) {
        // The boolean is appended by concatenation; for example, true adds the text "true" after
        // the message.
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], "") + enabled);
        // The result does not depend on the input, so a caller cannot tell this sender from one
        // that delivered the event.
        return true;
    }

    public boolean onNetOptTrackingId(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], "") + value);
        return true;
    }

    public void onRewardedVideoAdDisplayed(String value) {
        // The ad callbacks here append value, and a null value shows up as the text "null" in the
        // log.
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], "") + value);
    }

    public void onRewardedVideoAdClosed(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], "") + value);
    }

    public void onRewardedVideoAdClicked(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], "") + value);
    }

    public void onRewardedVideoAdRewarded(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], "") + value);
    }

    public void onInterstitialAdClicked(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], "") + value);
    }

    public void onInterstitialAdDisplayed(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], "") + value);
    }

    public void onInterstitialAdClosed(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], "") + value);
    }

    public void onBannerAdClicked(String value) {
        // Banner callbacks log only the decoded message and leave out value.
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
    }

    public void onBannerAdDisplayed(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
    }

    public void onBannerAdClosed(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
    }

    public boolean onInAppSkus(List<SkuInfo> items) {
        // The list is neither logged nor read, so an empty, null or long list gives the same log
        // line and the same true result.
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }

    public boolean onOrdersToConsume(List<OrderInfo> items) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }

    public boolean onSubscriptionSkus(List<SkuInfo> items) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }

    public boolean onSubscriptions(List<SubscriptionInfo> items) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }

    public boolean onPMaxConfig(String value) {
        // From here to the end, each String callback logs only a decoded message and returns true;
        // value is never read.
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }

    public boolean onOrderCreated(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }

    public boolean onOrderStateUpdated(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }

    public boolean onOrderList(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }

    public boolean dKfO4C2_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }

    public boolean onAdRevenue(String value) {
        // Like dKfO4C2_legend above, this logs without its argument.
        Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[0], ""));
        return true;
    }
}
