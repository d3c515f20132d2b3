/*
 * Drives one process-wide BillingHelper: init creates it, querySkus records the in-app and
 * subscription product ids and asks the helper for their details, and the helper reports back
 * through the Listener methods. Query progress is kept in four flags, and once both types count as
 * queried the global callback's onQueryCompleted fires. Acknowledged purchases are verified and
 * routed to onSubscriptionSuccess or onPurchaseSuccess, depending on which recorded set holds the
 * product id. Most getters forward straight to the helper, so init must run before them; destroy
 * releases the helper and nulls the field.
 */
package billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import decoder.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import analytics.Analytics;

class BillingManager implements BillingHelper.Listener {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Both start true, so a type that is never queried blocks neither isBillingInitSuccess nor
     * onQueryCompleted; querySkuDetails clears one until its details arrive.
     */
    private boolean inAppQueried = true;
    private boolean subsQueried = true;
    /**
     * Set only by a successful details response and never reset to false.
     */
    private boolean inAppSuccess = false;
    private boolean subsSuccess = false;

    /**
     * Product ids per type, added to across querySkus calls; onPurchaseAcknowledged uses
     * membership to choose which callback to fire.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subsSkus = new ArraySet<>();

    private BillingHelper billingHelper;

    private BillingManager() {
    }

    /**
     * Needs a ready helper plus either both types queried or both succeeded. A re-query clears a
     * queried flag but not its success flag, so an earlier success keeps this true while the
     * re-query is pending; with no earlier success, a pending subs query gives false.
     */
    public boolean isBillingInitSuccess() {
        boolean querySkuSuccess;
        boolean ret = billingHelper != null && billingHelper.isBillingReady();
        boolean allQueried = inAppQueried && subsQueried;
        boolean allSuccess = inAppSuccess && subsSuccess;
        querySkuSuccess = allQueried || allSuccess;
        boolean value = false;
        if (billingHelper != null && ret && querySkuSuccess) {
            value = true;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + value + StringDecoder.decode(new byte[]{}, "") + ret + StringDecoder.decode(new byte[]{}, "") + inAppQueried + StringDecoder.decode(new byte[]{}, "") + subsQueried + StringDecoder.decode(new byte[]{}, "") + inAppSuccess + StringDecoder.decode(new byte[]{}, "") + subsSuccess);
        return value;
    }

    /**
     * Reads billingHelper with no null check, as do the other plain getters, isPurchased and
     * launchFlow, so init must have run first.
     */
    public String getPrice(String sku) {
        return billingHelper.getPrice(sku);
    }

    public String getTitle(String sku) {
        return billingHelper.getTitle(sku);
    }

    public long getLongValue(String sku) {
        return billingHelper.getPriceAmountMicros(sku);
    }

    public String getDescription(String sku) {
        return billingHelper.getDescription(sku);
    }

    public static BillingManager getInstance() {
        return InstanceHolder.instance;
    }

    public void onResume(Activity activity) {

    }

    public boolean isPurchased(String sku) {
        boolean ret = billingHelper.isPurchased(sku);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + ret);
        return ret;
    }

    public boolean launchFlow(String sku, String accountId, String profileId) {
        boolean ret = billingHelper.launchPurchaseBySku(sku, accountId, profileId);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + ret);
        return ret;
    }

    /**
     * A null or empty array skips that type and leaves its queried flag unchanged. Ids join the
     * sets before querySkuDetails checks the helper, so they are kept even when no query is sent.
     */
    public void querySkus(String[] inAppSkus, String[] subsSkus) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (inAppSkus != null && inAppSkus.length > 0) {
            this.inAppSkus.addAll(Arrays.asList(inAppSkus));
            querySkuDetails(StringDecoder.decode(new byte[]{}, ""), inAppSkus);
        }
        if (subsSkus != null && subsSkus.length > 0) {
            this.subsSkus.addAll(Arrays.asList(subsSkus));
            querySkuDetails(StringDecoder.decode(new byte[]{}, ""), subsSkus);
        }
    }

    private void querySkuDetails(final String type, String[] skus) {
        // Returns before touching the queried flag while the helper's response code is at or below
        // UNSET_RESPONSE_CODE.
        if (billingHelper == null || billingHelper.getBillingResponseCode() <= BillingHelper.UNSET_RESPONSE_CODE) {
            return;
        }
        final List<String> skuLists = new ArrayList<>(Arrays.asList(skus));
        // The type stays unqueried until its details arrive successfully
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), type)) {
            inAppQueried = false;
        } else {
            subsQueried = false;
        }
        final SkuDetailsResponseListener skuDetailsResponseListener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A null result counts as success. On failure this type's queried flag stays
                // false, so the completion check below cannot pass for it.
                if (billingResult != null && billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + type + StringDecoder.decode(new byte[]{}, "") + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{}, "") + billingResult.getDebugMessage());
                } else {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + type);
                    if (skuDetailsList != null) {
                        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + skuDetailsList.size());
                    }
                    if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, ""))) {
                        inAppQueried = true;
                        inAppSuccess = true;
                    } else {
                        subsQueried = true;
                        subsSuccess = true;
                    }
                }

                // Checked on every response, so onQueryCompleted can fire again after a later
                // querySkus call completes.
                if (inAppQueried && subsQueried) {
                    BillingGlobals.callback.onQueryCompleted();
                }
            }
        };
        // The helper calls the listener later, and the flags are changed from inside that
        // callback.
        billingHelper.querySkuDetails(type, skuLists, skuDetailsResponseListener);
    }

    /**
     * Consumption results are only logged.
     */
    @Override
    public void onConsumed(String purchaseToken, int responseCode) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + purchaseToken + StringDecoder.decode(new byte[]{}, "") + responseCode);
    }

    @Override
    public void onPurchaseAcknowledged(Purchase purchase) {
        Log.v(
                TAG, StringDecoder.decode(new byte[]{}, "") + purchase.getSku());
        LogUtil.d(
                TAG, StringDecoder.decode(new byte[]{}, "") + purchase.toString()
                );
        // A purchase with an empty product id is logged and dropped.
        if (TextUtils.isEmpty(purchase.getSku())) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        } else if (billingHelper.verifyPurchase(purchase) && subsSkus.contains(purchase.getSku())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);

            // Stays empty if parsing or the put fails, so the callback then receives an empty
            // string.
            String data = "";
            try {
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                // Adds the stored activity's package name to the purchase JSON, so
                // BillingGlobals.activity must be set, as BillingSdk.initialize does.
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), BillingGlobals.activity.getPackageName());
                data = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BillingGlobals.callback.onSubscriptionSuccess(data);
        } else if (billingHelper.verifyPurchase(purchase) && inAppSkus.contains(purchase.getSku())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, ""), 1, true);
            // In-app purchases pass the raw JSON and signature through unchanged.
            BillingGlobals.callback.onPurchaseSuccess(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onBillingResponse(int responseCode) {
        // Every code the helper reports here reaches the callback as a payment failure.
        BillingGlobals.callback.onPaymentFailed(responseCode);
    }

    @Override
    public void onConnected() {

    }

    public void refreshPurchases() {
        // Queries only when the helper's last response code equals OK; otherwise nothing happens.
        if (billingHelper != null && billingHelper.getBillingResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingHelper.queryPurchases();
        }
    }

    public void init(Activity activity) {
        // This manager becomes the helper's listener; each call replaces the previous reference.
        billingHelper = new BillingHelper(activity, this);
    }

    public void destroy(Activity activity) {
        if (billingHelper != null) {
            billingHelper.destroy();
            // After this, the null-checked methods return their defaults: empty currency, false
            // for subscription and availability.
            billingHelper = null;
        }
    }

    // Lazily created singleton
    private static final class InstanceHolder {
        /**
         * Class initialization guarantees a single instance even under concurrent first calls.
         */
        static final BillingManager instance = new BillingManager();
    }

    public String getCurrencyCode(String sku) {
        // Returns an empty string, not null, when there is no helper.
        return billingHelper != null ? billingHelper.getPriceCurrencyCode(sku) : "";
    }

    public boolean isSubscription(String sku) {
        return billingHelper != null && billingHelper.isSubscriptionSku(sku);
    }

    public boolean isSkuAvailable(String sku) {
        return billingHelper != null && billingHelper.isSkuAvailable(sku);
    }
}
