package model;

import java.util.List;

/** The purchases the account holds: where a purchase came from, its SKU, and the owned items. */
public class PurchaseInfo {
    public String source;
    public String sku;
    public List<Item> items;

    /**
     * One owned item, with its order id and expiry time in seconds.
     */
    public static class Item {
        public String id;
        public String orderId;
        /** Seconds. */
        public long expireTime;
    }
}
