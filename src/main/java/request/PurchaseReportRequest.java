package request;

/** Reports a purchase to the game server for verification. */
public class PurchaseReportRequest {
    /**
     * The same three fields as RegisterPurchaseRequest.Data, nested under purchase.
     */
    public Purchase purchase;

    public static class Purchase {
        public String purchaseData;
        public String signature;
        public String packageName;
    }
}
