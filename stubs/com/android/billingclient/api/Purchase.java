/* Stand-in for the Google Play Billing client (not served here): a purchase read from its JSON receipt. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    private boolean acknowledged;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
        this.acknowledged = json.optBoolean("acknowledged", false);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    /** The receipt's "purchaseState" 4 means pending; anything else counts as purchased. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 0) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * Play Billing's Purchase has no setter, so its acknowledged flag stays what its JSON says.
     */
    void setAcknowledged() {
        acknowledged = true;
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing", false);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Play Billing also defines UNSPECIFIED_STATE, which this stub never returns.
     */
    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
