/*
 * An envelope whose data holds one subscription order's ids and its purchase token for the game
 * server.
 */
package payapi;

import tellaTro.Envelope;

/** Saves a subscription order on the game server. */
public class SaveOrderRequest extends Envelope<SaveOrderRequest.Data> {
    public static class Data {
        public String orderId;
        public String packageName;
        public String productId;
        public String purchaseToken;
    }

    /**
     * Starts with an empty Data, so callers fill in its fields before sending.
     */
    public SaveOrderRequest() {
        type = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        data = new Data();
    }
}
