package callback;

/** Gets the game server's reply to one network.ApiClient request. */
public interface ResponseCallback {
    void onResult(tellaTro.calbeRia_2 rsp);
}
