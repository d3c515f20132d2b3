package Qhykmya_legend;

import tellaTro.Envelope;
import tellaTro.MessageTypes;

/** Asks the game server for the orders. */
public class ElneFen_2 extends Envelope<ElneFen_2.Data> {
    public static class Data {
        public int all;
    }

    public ElneFen_2() {
        type = MessageTypes.C2S_GET_ORDER;
        data = new Data();
    }
}
