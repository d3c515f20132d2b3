package gameserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the game's websocket server (not available here): it listens on 127.0.0.1 on a free port, records
 * every frame it is sent, and answers each with what its responder gives for that frame (nothing when null).
 * It holds no game rules of its own.
 */
public class GameServer extends WebSocketServer {
    /** Gives the reply to a received frame, or null for none. */
    public interface Responder {
        String reply(String frame);
    }

    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    public volatile int connections;
    private volatile Responder responder;
    private final CountDownLatch started = new CountDownLatch(1);

    public GameServer(Responder responder) throws InterruptedException {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.responder = responder;
        setReuseAddr(true);
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    public void setResponder(Responder responder) {
        this.responder = responder;
    }

    /** Sends a frame to every connected client. */
    public void push(String frame) {
        broadcast(frame);
    }

    /** Closes every connection, as a server that goes away would. */
    public void closeAll() {
        for (WebSocket connection : getConnections()) {
            connection.close(1001, "going away");
        }
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        connections++;
    }

    @Override
    public void onMessage(WebSocket connection, String frame) {
        received.add(frame);
        String reply = responder.reply(frame);
        if (reply != null) {
            connection.send(reply);
        }
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
