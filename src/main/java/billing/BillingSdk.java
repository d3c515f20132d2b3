/*
 * Static entry point for host code: initialize stores the activity and callback in BillingGlobals,
 * sets up the BillingManager singleton and records an analytics event, and the other methods
 * forward to that singleton. initialize must run first, because launchFlow posts to the stored
 * activity and the manager's getters need its helper. Results reach the host only through the
 * stored BillingCallback.
 */
package billing;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import decoder.StringDecoder;

import analytics.Analytics;

public class BillingSdk {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void initialize(final Activity activity, final BillingCallback callback) {
        // Debug logging follows whether the app is debuggable.
        LogUtil.setDebug(ixraRen.CommonUtils.isDebuggable(activity));
        BillingGlobals.activity = activity;
        // The callback must be set before any query or purchase response arrives, since the
        // manager calls it with no null check.
        BillingGlobals.callback = callback;
        BillingManager.getInstance().init(activity);

        // Double-brace initialization builds an anonymous ArrayMap subclass holding two decoded
        // key-value pairs for the event.
        ArrayMap<String, Object> param = new ArrayMap<String, Object>() {{
            put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }};
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, ""), param);
    }

    public static void onResume(Activity activity) {
        BillingManager.getInstance().onResume(activity);
    }

    public static void destroy(Activity activity) {
        BillingManager.getInstance().destroy(activity);
    }

    public static void setUserId(String id) {
        // Overwrites any earlier id.
        BillingGlobals.userId = id;
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void querySkus(String[] inAppSkus, String[] subscriptionSkus) {
        BillingManager.getInstance().querySkus(inAppSkus, subscriptionSkus);
    }

    public static void refreshPurchases() {
        BillingManager.getInstance().refreshPurchases();
    }

    public static void launchBillingFlow(final String productId) {
        // Uses empty account and profile ids.
        launchFlow(productId, "", "");
    }

    public static void launchFlow(final String productId, final String accountId, final String profileId) {
        // Posts the flow to the UI thread; the manager's boolean result is discarded, so outcomes
        // arrive only through the callback.
        BillingGlobals.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.getInstance().launchFlow(productId, accountId, profileId);
            }
        });
    }

    public static String getPrice(String sku) {
        return BillingManager.getInstance().getPrice(sku);
    }

    public static String getTitle(String sku) {
        return BillingManager.getInstance().getTitle(sku);
    }

    public static boolean isSkuAvailable(String sku) {
        // False when the manager has no helper; the id and result are logged before returning.
        boolean available = BillingManager.getInstance().isSkuAvailable(sku);
        Log.v(TAG, sku + StringDecoder.decode(new byte[]{}, "") + available);
        return available;
    }

    public static long getLongValue(String sku) {
        return BillingManager.getInstance().getLongValue(sku);
    }

    public static String getDescription(String sku) {
        return BillingManager.getInstance().getDescription(sku);
    }

    public static String getCurrencyCode(String sku) {
        return BillingManager.getInstance().getCurrencyCode(sku);
    }

    public static boolean isSubscription(String sku) {
        return BillingManager.getInstance().isSubscription(sku);
    }

    /** The public key that purchases must be signed with. */
    public static void setBillingKey(String key) {
        // Only stores the key; a later call replaces it.
        BillingGlobals.billingKey = key;
    }
}
