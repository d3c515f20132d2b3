package response;

import java.util.List;

/** The products on sale, each with its server id and its store SKU. */
public class ProductListResponse extends ApiResponse {
    public Products data;

    public static class Products {
        /**
         * In-app products and subscriptions come in separate lists of the same type.
         */
        public List<Product> inAppProducts;
        public List<Product> subscriptions;
    }

    public static class Product {
        public long id;
        public Sku sku;
    }

    public static class Sku {
        public String productId;
    }
}
