package Qhykmya_legend;

import java.util.HashMap;
import java.util.List;

import tellaTro.Envelope;

/** Updates the state of orders on the game server; each item is the order as the game sends it. */
public class UpdateOrderStateRequest extends Envelope<UpdateOrderStateRequest.Data> {
    public static class Data {
        public List<Order> ZqICgAn_legend;
    }

    /**
     * Each order is a free-form map, so its keys pass through exactly as the game sends them.
     */
    public static class Order extends HashMap<String, Object> {
    }

    public UpdateOrderStateRequest() {
        // The type comes from the decoder, not from MessageTypes.
        type = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        data = new Data();
    }
}
