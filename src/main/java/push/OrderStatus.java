package push;

/** The game server's news of an order: 1 paid (to be consumed), 3 verified. */
public class OrderStatus {
    public long id;
    public int status;
    public Order order;

    public static class Order {
        public String productId;
        public Purchase purchase;
    }

    public static class Purchase {
        /**
         * Left untyped, so readers must check its shape.
         */
        public Object purchaseData;
    }
}
