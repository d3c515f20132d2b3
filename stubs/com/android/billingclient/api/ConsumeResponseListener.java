/* Stand-in for the Google Play Billing client (not served here): answers a consumeAsync call with the token. */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
