package billing;

import android.app.Activity;

/** What the billing facade was started with, and the key that purchases are verified against. */
final class BillingGlobals {
    /**
     * Package-wide statics with no initializer, so each is null until the facade sets it.
     */
    static Activity activity;
    static BillingCallback callback;
    static String userId;
    static String billingKey;
    static String purchaseSource;
}
