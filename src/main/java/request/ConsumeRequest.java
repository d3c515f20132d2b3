package request;

/** Tells the game server that the game consumed the purchase with this id. */
public class ConsumeRequest {
    /**
     * A numeric id, unlike the string transId of ConsumePurchaseRequest.
     */
    public long id;
}
