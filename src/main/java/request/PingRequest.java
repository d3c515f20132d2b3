package request;

import tellaTro.EchoMessage;
import tellaTro.Envelope;

/** The heartbeat that asks the game server for its time. */
public class PingRequest extends Envelope<Object> {
    /**
     * Carries no data. Only the type is set.
     */
    public PingRequest() {
        type = EchoMessage.C2S_ECHO;
    }
}
