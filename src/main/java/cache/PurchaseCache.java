package cache;

import model.PurchaseInfo;

/** The purchases the account holds, as the account layer last received them. */
public class PurchaseCache {
    private static final PurchaseCache INSTANCE = new PurchaseCache();
    /**
     * Public and null until the account layer assigns it; readers must check.
     */
    public PurchaseInfo purchaseInfo;

    public static PurchaseCache getInstance() {
        return INSTANCE;
    }
}
