/* Stand-in for the Google Play Billing client (not served here): answers an acknowledgePurchase call. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
