package Qhykmya_legend;

import java.util.Map;

import tellaTro.Envelope;
import tellaTro.MessageTypes;

/** Creates an order on the game server for a game event. */
public class CreateOrderRequest extends Envelope<CreateOrderRequest.Data> {
    /**
     * Every field starts at null or zero until the caller sets it before sending.
     */
    public static class Data {
        public String email;
        public String type;
        public int a9KmSov_legend;
        public Map<String, String> mYg6yzV_legend;
        public int gOnrC14_legend;
        public String jfoQqLV_legend;
    }

    public CreateOrderRequest() {
        type = MessageTypes.C2S_CREATE_ORDER;
        data = new Data();
    }
}
