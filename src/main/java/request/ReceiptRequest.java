package request;

/** Sends a subscription receipt to the game server. */
public class ReceiptRequest {
    /**
     * Only the purchase data is sent, with no signature.
     */
    public Receipt receipt;

    public static class Receipt {
        public String purchaseData;
    }
}
