package network;

import com.appsflyer.SdkStarter;

import java.util.HashMap;
import java.util.Map;

import callback.ResponseCallback;
import tellaTro.Envelope;
import ws.WsClient;

/**
 * Requests to the game server over WsClient: each is sent with its own id, and the server's message that carries the
 * same id is handed to that request's callback.
 */
public class ApiClient implements lormeDex.EventListener {
    private static ApiClient instance;
    private final Map<String, ResponseCallback> callbacks = new HashMap<>();
    private long nextId;

    /**
     * Subscribes on first use, so the server's messages reach the waiting callbacks.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
            lormeDex.EventBus.getInstance().subscribe(instance, lormeDex.EventType.SERVER_PUSH);
        }
        return instance;
    }

    /** Sends the request; false when it could not be sent. */
    public boolean send(String command, Object data, ResponseCallback callback) {
        Envelope<Object> request = new Envelope<>();
        request.type = command;
        // Ids start at 1 and grow by one with each send. The id pairs a reply with its callback.
        request.id = String.valueOf(++nextId);
        request.data = data;
        callbacks.put(request.id, callback);
        if (WsClient.getInstance().sendMessage(request)) {
            return true;
        }
        // Removed when sending fails, so no callback waits for a reply that will never come.
        callbacks.remove(request.id);
        return false;
    }

    @Override
    public void onEvent(lormeDex.EventType event, Object data) {
        tellaTro.IncomingMessage message = (tellaTro.IncomingMessage) data;
        Envelope<?> reply = SdkStarter.getGson().fromJson(message.raw, Envelope.class);
        // remove rather than get, so each callback runs at most once. Messages with no id, or with
        // an unknown id, are ignored.
        ResponseCallback callback = reply.id == null ? null : callbacks.remove(reply.id);
        if (callback != null) {
            callback.onResult(message);
        }
    }
}
