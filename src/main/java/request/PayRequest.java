package request;

/** Asks the game server to start paying for the product with this id. */
public class PayRequest {
    /**
     * A long, the same type as ProductListResponse.Product.id, not the string store SKU.
     */
    public long productId;
}
