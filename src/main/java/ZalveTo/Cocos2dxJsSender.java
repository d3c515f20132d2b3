/*
 * Forwards native SDK callbacks, such as ad display, click, reward and close, net-option changes,
 * SKU and order lists and order results, to the JavaScript side of a Cocos2d-x game. Each callback
 * override picks a fixed event name and a payload and hands both to sendEvent. sendEvent checks
 * the shared BridgeState, builds one script string and queues it for evaluation on the GL thread.
 * The front of that script comes from getEventPrefix, which reads BridgeState's channel settings
 * on every call.
 */
package ZalveTo;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkStarter;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuInfo;

import velleTix.BridgeState;
import velleTix.JsSender;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxJsSender extends JsSender {
    /**
     * Prefix used when the channel code is not 1 and BridgeState holds no channel name.
     */
    private final String defaultEventPrefix;


    /**
     * Prefix used whenever BridgeState's channel code is 1, even if a channel name is also set.
     */
    private final String alternateEventPrefix;


    /**
     * Channel code 1 wins over a non-empty channel name, which wins over the default. For example,
     * code 2 with channel "abc" yields "abc", and code 2 with an empty or null channel yields
     * defaultEventPrefix.
     */
    private String getEventPrefix() {
        if (BridgeState.getInstance().getChannelCode() == 1) {
            return alternateEventPrefix;
        }

        if (!TextUtils.isEmpty(BridgeState.getInstance().getChannel())) {
            return BridgeState.getInstance().getChannel();
        } else {
            return defaultEventPrefix;
        }
    }

    /**
     * Both prefixes are final, so they are fixed for the life of this sender.
     */
    public Cocos2dxJsSender() {
        defaultEventPrefix = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        alternateEventPrefix = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    // Builds a JS call from the event name and payload and runs it on the GL thread.
    @Override
    protected boolean sendEvent(final String eventName, final String data) {
        // Events raised before BridgeState marks the game initialized are dropped with a log line
        // and false, not queued for later.
        if (!BridgeState.getInstance().gameInitialized) {
            Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
        // The prefix is read per call, so a channel change in BridgeState affects the next event
        // sent.
        final String script = getEventPrefix()
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + data
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        // Only a Cocos2dxActivity offers runOnGLThread; any other activity, or null, fails
        // instanceof and makes the send return false.
        if (BridgeState.getInstance().getActivity() instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) BridgeState.getInstance().getActivity()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // This runs later on the GL thread, so the true returned below means only that
                    // the script was queued, not that evaluation succeeded.
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void z3YOxvz_legend() {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void ngNR4QF_legend(String adName) {
        // Concatenating with "" turns a null adName into the text "null" rather than passing null
        // on.
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adName + "");
    }

    @Override
    public boolean onNetOptChanged(boolean enabled){
        // The flag becomes the text "true" or "false".
        return sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "" + enabled);
    }

    @Override
    public boolean onNetOptTrackingId(String trackingId) {
        return sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), trackingId);
    }

    @Override
    public void onRewardedVideoAdDisplayed(String adName) {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adName);
    }

    @Override
    public void onRewardedVideoAdClicked(String adName) {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adName);
    }

    @Override
    public void onRewardedVideoAdRewarded(String adName) {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adName);
    }

    @Override
    public void onRewardedVideoAdClosed(String adName) {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adName);
    }

    @Override
    public void onInterstitialAdDisplayed(String adName) {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adName);
    }

    @Override
    public void onInterstitialAdClicked(String adName) {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adName);
    }

    @Override
    public void onInterstitialAdClosed(String adName) {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adName);
    }

    @Override
    public void onBannerAdDisplayed(String adName) {
        // Banner callbacks ignore adName and always send an empty payload.
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClicked(String adName) {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClosed(String adName) {
        sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean onInAppSkus(List<SkuInfo> skus) {
        // Lists are serialized to JSON with the Gson instance from SdkStarter, and that JSON text
        // becomes the payload.
        return sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                SdkStarter.getGson().toJson(skus));
    }

    @Override
    public boolean onOrdersToConsume(List<OrderInfo> orders) {
        return sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                SdkStarter.getGson().toJson(orders));
    }

    @Override
    public boolean onSubscriptionSkus(List<SkuInfo> skus) {
        return sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                SdkStarter.getGson().toJson(skus));
    }

    @Override
    public boolean onSubscriptions(List<SubscriptionInfo> subscriptions) {
        return sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                SdkStarter.getGson().toJson(subscriptions));
    }

    @Override
    public boolean onPMaxConfig(String jsonStr) {
        // String results are passed through unchanged as the payload.
        return sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), jsonStr);
    }

    @Override
    public boolean onOrderStateUpdated(String result) {
        return sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }

    @Override
    public boolean onOrderList(String result) {
        return sendEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), result);
    }
}
