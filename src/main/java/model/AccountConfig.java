package model;

import java.util.List;

/** The account's configuration from the game server: the products on sale and the app's billing key. */
public class AccountConfig {
    /**
     * The nesting runs ConfigInfo, then PayConfig, then ProductInfo, which holds the one-time and
     * subscription SKU lists.
     */
    public static class ConfigInfo {
        public PayConfig payConfig;
    }

    public static class PayConfig {
        public ProductInfo productInfo;
    }

    public static class ProductInfo {
        public List<Sku> inAppSkus;
        public List<Sku> subsSkus;
    }

    public static class Sku {
        public String skuId;
    }

    public static class AppConfig {
        public String billingKey;
    }
}
