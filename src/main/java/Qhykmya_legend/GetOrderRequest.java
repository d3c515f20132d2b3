package Qhykmya_legend;

import tellaTro.Envelope;
import tellaTro.MessageTypes;

/** Asks the game server for the orders. */
public class GetOrderRequest extends Envelope<GetOrderRequest.Data> {
    public static class Data {
        public int all;
    }

    /**
     * Sets the message type and an empty payload. Data.all stays zero unless set.
     */
    public GetOrderRequest() {
        type = MessageTypes.C2S_GET_ORDER;
        data = new Data();
    }
}
