package payapi;

import tellaTro.Envelope;

/** Tells the game server that an order was consumed by the game. */
public class ConsumePurchaseRequest extends Envelope<ConsumePurchaseRequest.Data> {
    /**
     * transId stays null until the caller sets it. The envelope type is fixed in the constructor.
     */
    public static class Data {
        public String transId;
    }

    public ConsumePurchaseRequest() {
        type = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        data = new Data();
    }
}
