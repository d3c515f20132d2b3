package network;

import androidx.annotation.Nullable;

import okhttp3.Response;
import okhttp3.WebSocket;

/** The outcome of one racing websocket call (proxy.ProxyCall). */
public interface HttpCallback {
    /**
     * Sent at most once per call, on the main looper, only while the call is still running.
     */
    void onSuccess(WebSocket call, Response response);

    void onError(WebSocket call, int code, String message);

    /**
     * The response is null when no reply was received, as when the URL is rejected up front.
     */
    void onFailure(WebSocket call, Throwable t, @Nullable Response response);
}
