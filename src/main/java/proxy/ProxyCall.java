/*
 * Wraps one OkHttp websocket so that several can race for the same connection, and the winner
 * becomes the live socket. Each socket event is posted to the main looper, where the state decides
 * its route. While the state is RUNNING, an open, a close or a failure ends this race entry
 * through HttpCallback and fixes the state. Once markSelected has been called, messages, closing,
 * closed and failure go to the listener given by setListener. Callers must mark the winner and set
 * its listener, and they must recycle or cancel the losers.
 */
package proxy;

import android.os.Handler;
import android.os.Looper;

import network.HttpCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One websocket opened to a candidate URL. Until the race selects it, its outcome goes to the strategy's callback;
 * once selected, it is the live connection and its frames go to the listener set on it. Callbacks run on the main looper.
 */
public class ProxyCall implements WebSocket {
    /**
     * RUNNING is the only state that reports to the race callback. Every other state is final
     * except SUCCESS, which cancel can still turn into CANCELED.
     */
    public enum State { RUNNING, SUCCESS, ERROR, FAILED, CANCELED }

    /**
     * One client is shared by every ProxyCall, so all candidates reuse its connection pool and
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Moves OkHttp's reader-thread callbacks onto the main thread, so the posted runnables read
     * and change the state there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private final HttpCallback callback;
    private WebSocket socket;
    private State state = State.RUNNING;
    private boolean selected;
    private WebSocketListener listener;

    public ProxyCall(String url, HttpCallback callback) {
        this.url = url;
        this.callback = callback;
        try {
            // If building the request or the socket throws, for example on a malformed URL, the
            // call fails at once.
            socket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new Forwarder());
        } catch (final Exception e) {
            state = State.FAILED;
            // The failure is posted rather than called directly, so it reaches the callback only
            // after the constructor has returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ProxyCall.this.callback.onFailure(ProxyCall.this, e, null);
                }
            });
        }
    }

    public State getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public void markSelected() {
        selected = true;
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    /** Drops the listener and closes the connection. */
    public void recycle() {
        // The listener is cleared before closing so that this socket's closing and closed events
        // no longer reach the old listener.
        listener = null;
        close(1000, null);
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket == null ? 0 : socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket != null && socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket != null && socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return socket != null && socket.close(code, reason);
    }

    @Override
    public void cancel() {
        // ERROR and FAILED are kept as they are. From CANCELED, no later event reaches the race
        // callback, because each event checks for RUNNING.
        if (state == State.RUNNING || state == State.SUCCESS) {
            state = State.CANCELED;
        }
        if (socket != null) {
            socket.cancel();
        }
    }

    private class Forwarder extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == State.RUNNING) {
                        state = State.SUCCESS;
                        callback.onSuccess(ProxyCall.this, response);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Text frames are dropped until the call is selected and has a listener, and
                    // binary frames are not forwarded at all.
                    if (selected && listener != null) {
                        listener.onMessage(ProxyCall.this, text);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            // Answers the peer's close frame with the same code so that OkHttp can finish the
            // close and then report onClosed.
            webSocket.close(code, null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (selected && listener != null) {
                        listener.onClosing(ProxyCall.this, code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If the state is still RUNNING here, no open was seen before the close, so
                    // the race gets an error.
                    if (state == State.RUNNING) {
                        state = State.ERROR;
                        callback.onError(ProxyCall.this, code, reason);
                    } else if (selected && listener != null) {
                        listener.onClosed(ProxyCall.this, code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == State.RUNNING) {
                        state = State.FAILED;
                        callback.onFailure(ProxyCall.this, t, response);
                    } else if (selected && listener != null) {
                        listener.onFailure(ProxyCall.this, t, response);
                    }
                }
            });
        }
    }
}
