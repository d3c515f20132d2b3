package callback;

/** Gets the game server's reply to one network.ApiClient request. */
public interface ResponseCallback {
    /**
     * A single method, so call sites can pass a lambda.
     */
    void onResult(tellaTro.IncomingMessage rsp);
}
