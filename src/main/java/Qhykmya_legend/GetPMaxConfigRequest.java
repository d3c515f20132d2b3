package Qhykmya_legend;

import java.util.List;

import tellaTro.Envelope;
import tellaTro.MessageTypes;

/** Asks the game server for the experiment items with the given ids. */
public class GetPMaxConfigRequest extends Envelope<GetPMaxConfigRequest.Data> {
    /**
     * The id list starts null, so the caller must set it before sending.
     */
    public static class Data {
        public List<Integer> HfdZDJO_legend;
    }

    public GetPMaxConfigRequest() {
        type = MessageTypes.C2S_GET_P_MAX_CONFIG;
        data = new Data();
    }
}
