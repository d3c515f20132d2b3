package payapi;

import tellaTro.Envelope;

/** Registers a purchase with the game server so that it is verified. */
public class RegisterPurchaseRequest extends Envelope<RegisterPurchaseRequest.Data> {
    /**
     * All three fields stay null until the caller sets them. The envelope type is fixed in the
     * constructor.
     */
    public static class Data {
        public String purchaseData;
        public String signature;
        public String packageName;
    }

    public RegisterPurchaseRequest() {
        type = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        data = new Data();
    }
}
