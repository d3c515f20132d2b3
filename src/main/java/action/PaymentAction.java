package action;

/** The payment steps posted on the other world's bus. */
public class PaymentAction {
    /**
     * The only step defined is a product query.
     */
    public enum Type { QUERY_PRODUCTS }
}
