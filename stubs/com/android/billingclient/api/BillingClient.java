/*
 * Stand-in for the Google Play Billing client (not served here). It answers "unpaid": the product
 * catalogue, owned purchases and purchase history are empty until a test adds to them through the
 * static add* methods below, and a purchase flow never buys anything. Async answers go to the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<SkuDetails> catalogue = new ArrayList<>();
    private static final List<Typed<Purchase>> owned = new ArrayList<>();
    private static final List<Typed<PurchaseHistoryRecord>> history = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Test hook: puts a product in the catalogue (under its own type). */
    public static synchronized void addSkuDetails(SkuDetails skuDetails) {
        catalogue.add(skuDetails);
    }

    /** Test hook: makes the user own this purchase, of the given SKU type. */
    public static synchronized void addPurchase(String skuType, Purchase purchase) {
        owned.add(new Typed<>(skuType, purchase));
    }

    /** Test hook: adds a past purchase of the given SKU type to the history. */
    public static synchronized void addPurchaseHistoryRecord(String skuType, PurchaseHistoryRecord record) {
        history.add(new Typed<>(skuType, record));
    }

    /** Test hook: empties the catalogue, the owned purchases and the history. */
    public static synchronized void reset() {
        catalogue.clear();
        owned.clear();
        history.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup always succeeds here and onBillingServiceDisconnected is never called, while the Play
     * service can fail to connect or drop the connection.
     */
    public void startConnection(final BillingClientStateListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** While connected, every feature asked about (subscriptions included) is supported. */
    public BillingResult isFeatureSupported(String feature) {
        return ready ? result(BillingResponseCode.OK, "") : disconnected();
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onSkuDetailsResponse(disconnected(), null);
                    return;
                }
                List<SkuDetails> found = new ArrayList<>();
                synchronized (BillingClient.class) {
                    for (SkuDetails details : catalogue) {
                        if (details.getType().equals(params.getSkuType())
                                && params.getSkusList().contains(details.getSku())) {
                            found.add(details);
                        }
                    }
                }
                listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found);
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> found = new ArrayList<>();
        if (!ready) {
            return new Purchase.PurchasesResult(disconnected(), found);
        }
        synchronized (BillingClient.class) {
            for (Typed<Purchase> entry : owned) {
                if (entry.type.equals(skuType)) {
                    found.add(entry.item);
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), found);
    }

    public void queryPurchaseHistoryAsync(final String skuType, final PurchaseHistoryResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onPurchaseHistoryResponse(disconnected(), null);
                    return;
                }
                List<PurchaseHistoryRecord> found = new ArrayList<>();
                synchronized (BillingClient.class) {
                    for (Typed<PurchaseHistoryRecord> entry : history) {
                        if (entry.type.equals(skuType)) {
                            found.add(entry.item);
                        }
                    }
                }
                listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), found);
            }
        });
    }

    /** Nothing is ever bought: the flow ends cancelled, or unavailable for a product not in the catalogue. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult answer;
        if (!ready) {
            answer = disconnected();
        } else if (!inCatalogue(params.getSkuDetails())) {
            answer = result(BillingResponseCode.ITEM_UNAVAILABLE, "Product is not in the catalogue");
        } else {
            answer = result(BillingResponseCode.USER_CANCELED, "No payment can be made here");
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (purchasesUpdatedListener != null) {
                    purchasesUpdatedListener.onPurchasesUpdated(answer, null);
                }
            }
        });
        return answer;
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                String token = params.getPurchaseToken();
                Typed<Purchase> entry = ready ? findOwned(token) : null;
                if (entry != null) {
                    synchronized (BillingClient.class) {
                        owned.remove(entry);
                    }
                }
                listener.onConsumeResponse(tokenResult(entry), token);
            }
        });
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                Typed<Purchase> entry = ready ? findOwned(params.getPurchaseToken()) : null;
                if (entry != null) {
                    // This flips the very Purchase object a caller already holds. Play Billing's
                    // Purchase is read-only, so there a caller sees the change only in a fresh
                    // query.
                    entry.item.setAcknowledged();
                }
                listener.onAcknowledgePurchaseResponse(tokenResult(entry));
            }
        });
    }

    private void post(Runnable answer) {
        mainHandler.post(answer);
    }

    private BillingResult tokenResult(Typed<Purchase> entry) {
        if (!ready) {
            return disconnected();
        }
        return entry != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token");
    }

    private static synchronized Typed<Purchase> findOwned(String purchaseToken) {
        for (Typed<Purchase> entry : owned) {
            if (entry.item.getPurchaseToken().equals(purchaseToken)) {
                return entry;
            }
        }
        return null;
    }

    private static synchronized boolean inCatalogue(SkuDetails wanted) {
        for (SkuDetails details : catalogue) {
            if (wanted != null && details.getSku().equals(wanted.getSku())
                    && details.getType().equals(wanted.getType())) {
                return true;
            }
        }
        return false;
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** An owned purchase or history record with the SKU type it was added under. */
    private static final class Typed<T> {
        final String type;
        final T item;

        Typed(String type, T item) {
            this.type = type;
            this.item = item;
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Play Billing's build throws when no listener is set or pending purchases were not
         * enabled. This one accepts both, and newBuilder ignores the context.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * Only the codes this stub returns are listed, while Play Billing defines more, such as
     * ITEM_ALREADY_OWNED.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }
}
