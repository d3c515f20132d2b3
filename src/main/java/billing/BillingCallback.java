/*
 * Receives billing outcomes: verified purchases, subscriptions, finished product queries and
 * failures.
 */
package billing;

public interface BillingCallback {
    void onPurchaseSuccess(String data, String signature);

    void onSubscriptionSuccess(String data);

    void onQueryCompleted();

    void onPaymentFailed(int responseCode);
}
