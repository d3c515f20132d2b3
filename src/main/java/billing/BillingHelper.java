/*
 * Wraps the Play BillingClient for one Activity and reports outcomes to a Listener. The
 * constructor builds the client with this object as its purchase listener and starts a connection.
 * querySkuDetails fills skuDetailsMap, which the price getters, the launch methods, isSubscription
 * and reportPurchase all read. Purchases from the billing flow, from queryPurchases and from
 * queryPurchaseHistory all pass through onPurchasesUpdated into handlePurchase, which acknowledges
 * subscriptions or consumes one-time items, records them and reports revenue. Every client call
 * made through runWhenConnected first reconnects when the connected flag is down.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.AnalyticsHelper;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.PurchaseInfo;

/**
 * 支付公共操作类，发起/恢复购买、完成订单
 * 使用方式：
 * 1、初始化，参考
 * if (mBillingHelper == null) {
 * mBillingHelper = new BillingHelper(this, mBillingUpdatesListener);
 * }
 *
 * 2、购买商品/恢复购买，参考
 * mBillingHelper.querySkuDetails(BillingClient.SkuType.INAPP, inApp, buySignIAPCallback);
 *
 * 3、退出Activity，调用mBillingHelper.destroy()
 */
public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * Logging tag for this class, filled in the static block below together with EMPTY.
     */
    private static String TAG = "";
    private static final String EMPTY;

    static {
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        EMPTY = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * A reference to BillingClient
     **/
    private BillingClient billingClient;

    /**
     * Product details keyed by sku, written only by the querySkuDetails callback. Every access in
     * this class locks on the map itself, so the lookup helpers and launchPurchaseBySku see whole
     * updates.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Purchases this session has consumed or acknowledged; isPurchased scans it, and
     * processPurchaseHistory empties it before replaying a fresh query result.
     */
    private final Set<Purchase> acknowledgedPurchases = new HashSet<>();
    /**
     * Result of the latest setup callback, UNSET_RESPONSE_CODE (-1) until the first one arrives;
     * isBillingReady compares it with OK.
     */
    private int billingResponseCode = UNSET_RESPONSE_CODE;
    private Set<String> inAppSkus = new ArraySet<>();
    /**
     * Skus passed to querySkuDetails, split by type; isSubscription falls back to subsSkus for a
     * sku whose details are not yet cached.
     */
    private Set<String> subsSkus = new ArraySet<>();

    /**
     * Used to build the client, to launch the purchase flow and to show the cancel toast;
     * getContext hands it out.
     */
    private final Activity mActivity;
    /**
     * Receives every response code from onPurchasesUpdated, the initial connection, consume
     * results and each acknowledged or consumed purchase.
     */
    private final Listener listener;
    /**
     * True if billing service is connected now.
     */
    private boolean connected;

    /**
     * Tokens already given to consumePurchase, created on the first call and used to skip repeat
     * consumes of the same token.
     */
    private Set<String> consumedTokens;

    /**
     * Constructor - Initializes the billing manager.
     */
    public BillingHelper(Activity activity, Listener updatesListener) {
        LogUtil.d(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

        this.mActivity = activity;
        this.listener = updatesListener;
        //初始化client
        billingClient = BillingClient.newBuilder(this.mActivity).enablePendingPurchases().setListener(this)
                .build();

        // Start setup. This is asynchronous and the specified listener will be called once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        LogUtil.d(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

        // This Runnable is the success action of the first connection only. Reconnects from
        // runWhenConnected pass other Runnables, so listener.onConnected fires at most once per
        // helper, and never if setup does not return OK.
        startConnection(
                new Runnable() {
                    // Go ahead with workflows if connection was done successfully
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onConnected();
                        }
                        Log.d(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                    }
                });
    }

    /**
     * True only after a setup callback returned OK. A later disconnect clears connected but leaves
     * this code, so it can stay true while reconnecting.
     */
    boolean isBillingReady() {
        return billingResponseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Gives the formatted price string from cached details, or "" when the sku has not been
     * fetched yet; containsKey plus the null check also covers a sku mapped to null.
     */
    public String getPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null) {
                    return details.getPrice();
                }
            }
            return "";
        }
    }

    /**
     * Same lookup as getPrice, done through getSkuDetails and returning "" for an unknown sku;
     * getDescription works the same way.
     */
    public String getTitle(String sku) {
        SkuDetails details = getSkuDetails(sku);
        return details != null ? details.getTitle() : "";
    }

    public String getDescription(String sku) {
        SkuDetails details = getSkuDetails(sku);
        return details != null ? details.getDescription() : "";
    }

    /**
     * True once querySkuDetails has cached details for this sku, so it doubles as a check before
     * launchPurchaseBySku.
     */
    public boolean isSkuAvailable(String sku) {
        return getSkuDetails(sku) != null;
    }

    /**
     * Linear scan by sku over the purchases handled since the last history replay; a purchase
     * still waiting for its consume or acknowledge callback is not yet counted.
     */
    public boolean isPurchased(String sku) {
        for (Purchase purchase : acknowledgedPurchases) {
            if (TextUtils.equals(purchase.getSku(), sku)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the purchase is signed with the billing key: SHA1withRSA over its JSON, with the X.509 key in Base64. */
    public boolean verifyPurchase(Purchase purchase) {
        // With no billing key configured, or with a purchase carrying no signature, verification
        // fails rather than passes.
        if (TextUtils.isEmpty(BillingGlobals.billingKey) || TextUtils.isEmpty(purchase.getSignature())) {
            return false;
        }
        // Any failure in between, such as bad Base64, a key that is not an X.509 RSA key or a
        // malformed signature, is caught and reported as false.
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(BillingGlobals.billingKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            // The signature covers the exact UTF-8 bytes of the original JSON from Play, so the
            // JSON must not be reparsed or reformatted before this check.
            signature.update(purchase.getOriginalJson().getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gives the SkuDetails original price string for a cached sku, or "" otherwise.
     */
    public String getOriginalPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null) {
                    return details.getOriginalPrice();
                }
            }
            return "";
        }
    }

    /**
     * Returns the cached SkuDetails, or null for a sku never returned by querySkuDetails.
     */
    public SkuDetails getSkuDetails(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return skuDetailsMap.get(sku);
            }
            return null;
        }
    }

    /**
     * Price in micro-units of the currency, or 0 for an unknown sku; for example, 4990000 means
     * 4.99, the same scaling that reportPurchase divides out.
     */
    public long getPriceAmountMicros(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null) {
                    return details.getPriceAmountMicros();
                }
            }
            return 0;
        }
    }

    /**
     * ISO 4217 currency code from the cached details, or "" when the sku is unknown.
     */
    public String getPriceCurrencyCode(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null) {
                    return details.getPriceCurrencyCode();
                }
            }
            return "";
        }
    }

    /**
     * Called by the {@link BillingClient} when new purchases are detected.
     * 状态更新回调
     * 1、付款状态改变回调
     * 2、手动调用查询所有订单回调
     *
     * @param purchases List of updated purchases if present.
     */
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // The listener sees the raw code before any purchase is handled, including the synthetic
        // OK that processPurchaseHistory passes in.
        listener.onBillingResponse(responseCode);
        // Only an OK result with a list goes on to handlePurchase; an OK with a null list does
        // nothing more.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            LogUtil.d(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            // A cancelled flow shows a short toast on mActivity; other error codes are only logged
            // along with the debug message.
            Toast.makeText(mActivity,
                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Handle any other error codes.
            LogUtil.d(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + responseCode + billingResult.getDebugMessage());
        }
    }

    /**
     * Launches without account or profile ids, since launchPurchase sets them only when both are
     * non-empty.
     */
    public boolean launchPurchaseBySku(String sku) {
        return launchPurchaseBySku(sku, "", "");
    }

    /**
     * 根据sku进行支付
     * 1、通过sku获取对应的SkuDetails
     * 2、发起支付
     */
    public boolean launchPurchaseBySku(String sku, String accountId, String profileId) {
        // Returns false when querySkuDetails has not cached the sku; the flow is launched while
        // the map lock is held.
        synchronized (skuDetailsMap) {
            if (!skuDetailsMap.containsKey(sku)) {
                return false;
            }
            return launchPurchase(skuDetailsMap.get(sku), accountId, profileId);
        }
    }

    /**
     * 发起购买
     * 1、判断支付功能是否开启
     * 2、通过当前activity，发起支付
     */
    public boolean launchPurchase(SkuDetails skuDetails) {
        return launchPurchase(skuDetails, "", "");
    }

    /**
     * 发起支付，设置账户Id
     */
    public boolean launchPurchase(SkuDetails skuDetails, String accountId, String profileId) {
        // Refuses until a setup callback has returned OK, whatever the connected flag says.
        if (!isBillingReady()) {
            return false;
        }
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + accountId
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + profileId);
        BillingFlowParams flowParams;
        // Both ids must be present: with accountId "a1" and profileId "", neither id is attached
        // and plain params are built.
        if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(profileId)) {
            flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(accountId)       //设置账户Id
                    .setObfuscatedProfileId(profileId)
                    .build();
        } else {
            flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        }
        BillingResult result = billingClient.launchBillingFlow(this.mActivity, flowParams);
        // True only means the flow was started; the purchase itself arrives later through
        // onPurchasesUpdated.
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Ends the connection only when the client reports ready; otherwise the client reference is
     * kept.
     */
    public void destroy() {
        LogUtil.d(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * 根据SkuType和Sku获取SkuDetails
     */
    public void querySkuDetails(@BillingClient.SkuType final String type, final List<String> skus,
                                final SkuDetailsResponseListener detailsListener) {
        // Records the skus under inAppSkus when type equals the decoded constant and under
        // subsSkus for any other type, before the query runs and whether or not it succeeds.
        if (TextUtils.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), type)) {
            inAppSkus.addAll(skus);
        } else {
            subsSkus.addAll(skus);
        }

        // The details query runs at once if connected, otherwise after a successful reconnect.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skus).setType(type);
                billingClient.querySkuDetailsAsync(builder.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                // Only an OK result with a list updates the cache, and a later
                                // result for the same sku replaces the earlier one.
                                // detailsListener is called in every case, including errors and a
                                // null list.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                    synchronized (skuDetailsMap) {
                                        for (SkuDetails item : skuDetailsList) {
                                            LogUtil.d(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + item);
                                            skuDetailsMap.put(item.getSku(), item);
                                        }
                                    }
                                }
                                detailsListener.onSkuDetailsResponse(billingResult, skuDetailsList);
                            }
                        });
            }
        });
    }

    /**
     * 接口回调消耗
     *
     * @param purchaseToken
     */
    public void consumePurchase(final String purchaseToken, final String orderNum) {
        // The token is recorded before the consume is sent, so a second call with the same token
        // returns at once, even while the first consume is still pending.
        if (consumedTokens == null) {
            consumedTokens = new HashSet<>();
        } else if (consumedTokens.contains(purchaseToken)) {
            LogUtil.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        consumedTokens.add(purchaseToken);

        final ConsumeResponseListener consumeListener =
                new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String outToken) {
                        // The listener gets the token and response code for each outcome, success
                        // or failure.
                        listener.onConsumed(outToken, billingResult.getResponseCode());
                    }
                };

        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(purchaseToken);
                billingClient.consumeAsync(builder.build(), consumeListener);
            }
        });
    }

    public int getBillingResponseCode() {
        return billingResponseCode;
    }

    /**
     * Each purchase reported as PURCHASED is acknowledged if it is a subscription and consumed
     * otherwise. Only after that callback is it added to acknowledgedPurchases, passed to the
     * listener and reported.
     */
    private void handlePurchase(final Purchase purchase) {
        final PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.source = BillingGlobals.purchaseSource;
        purchaseInfo.sku = purchase.getSku();

        LogUtil.d(TAG, String.format(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                purchase.isAcknowledged(), purchase.getPurchaseState(), purchase.getOriginalJson()));

        // Pending and other non-purchased states stop here, so they are neither consumed nor
        // recorded.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Subscriptions are acknowledged so they remain owned; one-time items are consumed, which
        // in Play Billing also lets them be bought again.
        if (isSubscription(purchase)) {
            //根据purchaseToken发起确认
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            acknowledgedPurchases.add(purchase);
                            listener.onPurchaseAcknowledged(purchase);
                            LogUtil.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                                    + purchase.getOriginalJson());
                            // Revenue for an acknowledged subscription is reported only when the
                            // purchase carries an order id.
                            if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                                reportPurchase(purchase, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                            }
                        }
                    });
        } else {    //一次性商品直接在这里回调消耗
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String outToken) {
                    // A consumed item counts only on an OK result; any other code leaves it
                    // unrecorded and unreported.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        acknowledgedPurchases.add(purchase);
                        listener.onPurchaseAcknowledged(purchase);
                        LogUtil.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                                + purchase.getOriginalJson());
                        reportPurchase(purchase, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                    }
                }
            });
        }

        LogUtil.d(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + purchase
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + purchase.getSignature() + purchase.isAutoRenewing());
    }

    /**
     * Uses the cached details' type when present. Otherwise a sku counts as a subscription if
     * querySkuDetails listed it under subsSkus or if it starts with the decoded prefix constant.
     * For example, an uncached sku that was earlier passed to querySkuDetails with any type other
     * than the compared constant returns true.
     */
    public boolean isSubscription(Purchase purchase) {
        synchronized (skuDetailsMap) {
            return skuDetailsMap.containsKey(purchase.getSku())
                    ? TextUtils.equals(skuDetailsMap.get(purchase.getSku()).getType(),
                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))
                    : (subsSkus.contains(purchase.getSku()) ||
                    purchase.getSku().startsWith(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
        }
    }

    /**
     * Same rule as isSubscription, taking the sku string directly.
     */
    public boolean isSubscriptionSku(String sku) {
        synchronized (skuDetailsMap) {
            return skuDetailsMap.containsKey(sku)
                    ? TextUtils.equals(skuDetailsMap.get(sku).getType(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))
                    : (subsSkus.contains(sku) ||
                    sku.startsWith(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
        }
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener.
     */
    private void processPurchaseHistory(Purchase.PurchasesResult result) {
        // On OK the set is emptied and the list is replayed through onPurchasesUpdated with a
        // synthetic OK result. Each owned purchase therefore goes through handlePurchase again and
        // is re-added once its consume or acknowledge callback arrives. Any other code only logs
        // and leaves the set as it was.
        if (billingClient != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtil.d(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            acknowledgedPurchases.clear();
            BillingResult.Builder builder = BillingResult.newBuilder();
            builder.setResponseCode(BillingClient.BillingResponseCode.OK);
            onPurchasesUpdated(builder.build(), result.getPurchasesList());
        } else {
            LogUtil.d(TAG,
                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + result.getResponseCode()
                    + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Checks if subscriptions are supported for current client
     *
     * @return true if subscriptions are supported.
     */
    public boolean isSubscriptionSupported() {
        // True only when the feature check for the decoded feature constant returns OK; other
        // codes are logged.
        BillingResult billingResult =
                billingClient.isFeatureSupported(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtil.d(TAG,
                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + billingResult.getResponseCode());
        }
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * 查询当前持有的商品
     * 1、一次性商品
     * 2、支持订阅时，合并订阅型商品
     */
    public void queryPurchases() {
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                // Start time for the logged durations of both queries.
                long time = System.currentTimeMillis();
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                LogUtil.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                                + (System.currentTimeMillis() - time)
                                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                // When subscriptions are supported, their query results are appended to the in-app
                // list, but only if that query returned OK; the merged result keeps the in-app
                // response code.
                if (isSubscriptionSupported()) {
                    Purchase.PurchasesResult subscriptionResult = billingClient.queryPurchases(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                    LogUtil.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                            NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                                    + (System.currentTimeMillis() - time)
                                    + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

                    LogUtil.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                            NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                            + subscriptionResult.getResponseCode()
                            + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                            + subscriptionResult.getPurchasesList().size());
                    if (subscriptionResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Example: the in-app query fails and the subscription query succeeds; the
                        // subscriptions are appended, yet processPurchaseHistory sees the failed
                        // in-app code and discards all of them.
                        purchasesResult.getPurchasesList().addAll(subscriptionResult.getPurchasesList());
                    } else {
                        LogUtil.e(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                    }
                } else if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                            NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                } else {
                    LogUtil.d(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                            NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + purchasesResult.getResponseCode());
                }
                processPurchaseHistory(purchasesResult);
            }
        });
    }


    public void queryPurchaseHistory(@BillingClient.SkuType final String type) {
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                // Query the purchase history
                if (type.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    // When type equals the decoded constant checked above and subscriptions are
                    // unsupported, nothing is queried and no callback follows.
                    if (!isSubscriptionSupported()) {
                        return;
                    }
                }
                billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {

                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                List<Purchase> purchases = new ArrayList<>();
                                for (PurchaseHistoryRecord record : purchaseHistoryRecordList) {
                                    // Each history record is rebuilt as a Purchase from its JSON
                                    // and signature, so history takes the same replay path as
                                    // queryPurchases. A record whose JSON does not parse throws
                                    // JSONException, which is caught below and printed.
                                    Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
                                    purchases.add(purchase);
                                }
                                Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(billingResult, purchases);
                                LogUtil.d(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + billingResult
                                        + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + purchasesResult.getPurchasesList());
                                processPurchaseHistory(purchasesResult);
                            } else {
                                Log.d(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                        String.format(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                        billingResult.getResponseCode(), billingResult.getDebugMessage()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Start a startConnection to Play Billing service
     */
    public void startConnection(final Runnable executeOnSuccess) {
        // Each call registers a fresh state listener with its own success action; a disconnect
        // only clears connected, and the next runWhenConnected call starts over.
        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        int responseCode = billingResult.getResponseCode();
                        Log.d(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + responseCode);
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            // connected is set only on OK, before the success action runs, so
                            // calls made from that action go straight to the client.
                            connected = true;
                            if (executeOnSuccess != null) {
                                executeOnSuccess.run();
                            }
                        }
                        // Stored after the success action has run, so code inside that action
                        // still sees the previous value through isBillingReady, which is
                        // UNSET_RESPONSE_CODE on the very first setup.
                        billingResponseCode = responseCode;
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        connected = false;
                    }
                });
    }

    /**
     * When not connected, the work becomes the success action of a new connection and runs only if
     * that setup returns OK. On any other code it is not run, and callbacks such as
     * detailsListener never fire.
     */
    private void runWhenConnected(Runnable executeOnConnected) {
        if (connected) {
            executeOnConnected.run();
        } else {
            startConnection(executeOnConnected);
        }
    }

    /**
     * Initial value of billingResponseCode before any setup callback has arrived.
     */
    public static final int UNSET_RESPONSE_CODE = -1;

    private void reportPurchase(final Purchase purchase, String type) {
        if (purchase == null) {
            return;
        }
        // Without cached details there is no price, so nothing is reported.
        SkuDetails details = getSkuDetails(purchase.getSku());
        if (details == null) {
            return;
        }
        // The event name defaults to one decoded constant and switches to another when type equals
        // a third.
        String eventName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        if (TextUtils.equals(type, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            eventName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        }
        // Micros to currency units: 4990000 becomes 4.99.
        double value = details.getPriceAmountMicros() / 1000000.0;
        String currency = details.getPriceCurrencyCode();
        String label = purchase.getOrderId();

        // Each reporter is called in its own try block, so a failure in AdjustHelper still lets
        // AnalyticsHelper run.
        try {
            com.appsflyer.AdjustHelper.trackEvent(eventName, value, currency, label);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Takes the context from BillingGlobals.activity rather than mActivity; if that is
            // null, the exception is caught and only printed.
            AnalyticsHelper.onEvent(BillingGlobals.activity.getApplicationContext(), eventName,
                    details.getPrice() + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                    + currency + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                    + details.getPriceAmountMicros());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ResponseCallback {
        void onResponse(int responseCode);
    }

    /**
     * onConnected comes only from the constructor's first successful connection; the other three
     * methods are called on each billing response, consume result and recorded purchase.
     */
    public interface Listener {
        void onBillingResponse(int responseCode);
        void onConnected();
        void onConsumed(String purchaseToken, int responseCode);
        void onPurchaseAcknowledged(Purchase purchase);
    }
}
