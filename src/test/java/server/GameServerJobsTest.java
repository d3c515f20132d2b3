/*
 * Drives the WebSocket session end to end against a local GameServer whose responder picks each
 * reply from the frames received so far. setUp resets the app, the singletons and the buses, and
 * makes the server answer only the first frame with LOGIN. logIn points the ws_urls setting at the
 * server, starts the session and runs the looper until it is authenticated. tearDown stops the
 * server with a one-second wait, so the next test starts with no open connection.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import gameserver.GameServer;
import okhttp3.Response;
import proxy.ProxyCall;
import proxy.ProxyManager;
import testsupport.Sdk;
import ws.WsClient;
import ws.WsSession;

/** The game-server jobs against the stand-in server: login, URL racing, requests, heartbeat and reconnect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameServerJobsTest {
    /**
     * The login reply carries the uid u1, a country code, and a section whose flag and value 30
     * the stores pick up.
     */
    public static final String LOGIN = "{\"type\":\"\",\"data\":{\"bk1FUtY_legend\":\"u1\",\"tIEG1Wj_legend\":\"US\","
            + "\"section\":{\"O3aHmzK_legend\":true,\"cPflWsa_legend\":30}}}";
    /**
     * Port 1 on the loopback address refuses connections, which gives a URL that fails to connect.
     */
    private static final String DEAD = "ws://127.0.0.1:1/";
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        Sdk.freshApp();
        Sdk.freshServerSession();
        // The lambda reads the server field only when a frame arrives, after construction has
        // finished. Only the first frame received, the login request, gets LOGIN back; later
        // frames get null.
        server = new GameServer(frame -> server.received.size() == 1 ? LOGIN : null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(1000);
    }

    private void logIn() {
        Sdk.setServerUrls(server.url());
        WsSession.getInstance().init();
        // await runs the main looper between checks, so the work the session posts there can apply
        // the login reply.
        Sdk.await(() -> WsSession.getInstance().isAuthenticated());
    }

    @Test
    public void logsInOnOpenAndHandsTheReplyToTheStores() {
        logIn();
        // The first frame is the login request with a deviceId field. Its reply sets the uid, the
        // sampling rate 30 and the session token in their stores.
        assertTrue(server.received.get(0).contains("\"deviceId\""));
        assertEquals("u1", TalnoRia.SessionManager.getInstance().getUid());
        assertEquals(30f, TalnoRia.NetOptManager.getInstance().getSamplingRate(), 0);
        assertTrue(session.SessionState.getInstance().hasToken());
    }

    @Test
    public void aLoginReplyWithAnErrorLeavesTheSessionUnauthenticated() throws Exception {
        // The reply carries the error field and no data. After the login frame arrives, the test
        // sleeps and drains the looper so the reply has been handled before the check.
        server.setResponder(frame -> "{\"type\":\"\",\"NDMsx00_legend\":\"refused\"}");
        Sdk.setServerUrls(server.url());
        WsSession.getInstance().init();
        Sdk.await(() -> server.received.size() == 1);
        Thread.sleep(200);
        Sdk.idle();
        assertFalse(WsSession.getInstance().isAuthenticated());
    }

    @Test
    public void gameEventRequestsFromTheGameAreSentOnlyAfterLogin() {
        Sdk.setServerUrls(server.url());
        // The key is built from a byte array, and its value [1,2] must appear in the frame sent
        // after login.
        String ids = "{\"" + new String(new byte[] {87, 87, 10, 85, 60, 89, 80, 75}) + "\":[1,2]}";
        velleTix.calbeRia_2.pMaxGetConfig(ids);
        // Before login sendMessage returns false and the earlier pMaxGetConfig call never reaches
        // the server. After login exactly five frames arrive: the login request, then the four
        // calls below in order.
        assertFalse(WsClient.getInstance().sendMessage(new tellaTro.Envelope<Object>()));
        logIn();
        velleTix.calbeRia_2.pMaxGetConfig(ids);
        velleTix.calbeRia_2.stuffCreate(7, "v");
        velleTix.calbeRia_2.nDoGguv_legend();
        velleTix.calbeRia_2.updateOrderState("[{\"orderId\":\"o1\",\"state\":2}]");
        Sdk.await(() -> server.received.size() == 5);
        assertTrue(server.received.get(1).contains("\"HfdZDJO_legend\":[1,2]"));
        assertTrue(server.received.get(2).contains("\"a9KmSov_legend\":7") && server.received.get(2).contains("\"email\":\"v\""));
        assertTrue(server.received.get(3).contains("\"all\":1"));
        assertTrue(server.received.get(4).contains("\"ZqICgAn_legend\":[{\"orderId\":\"o1\",\"state\":2"));
    }

    @Test
    public void heartbeatAsksTheServerTimeAndItsReplySetsTheClock() {
        server.setResponder(frame -> server.received.size() == 1 ? LOGIN : "{\"type\":\"\",\"data\":{\"time\":1000}}");
        logIn();
        ixriZo.calbeRia_2.ahhP6yQ_legend().init();
        // Advancing the looper by the heartbeat interval sends the first heartbeat, a frame with
        // only a type. The reply's time of 1000 then brings the clock within 60,000 of 1,000,000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ixriZo.calbeRia_2.ZgQKUjA_legend));
        Sdk.await(() -> server.received.size() == 2);
        assertEquals("{\"type\":\"\"}", server.received.get(1));
        Sdk.await(() -> Math.abs(ixriZo.calbeRia_2.ahhP6yQ_legend().xPHFnYc_legend() - 1_000_000L) < 60_000);
    }

    @Test
    public void reconnectsAndLogsInAgainWhenTheServerCloses() {
        logIn();
        // From now on every frame gets LOGIN, so the login after reconnecting succeeds. closeAll
        // drops the link, and six seconds of looper time let the session reconnect, two
        // connections in all.
        server.setResponder(frame -> LOGIN);
        server.closeAll();
        Sdk.await(() -> !WsSession.getInstance().isAuthenticated());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Sdk.await(() -> WsSession.getInstance().isAuthenticated());
        assertEquals(2, server.connections);
    }

    @Test
    public void racingPicksTheLiveUrlOrFailsWhenAllAreDead() {
        AtomicReference<String> winner = new AtomicReference<>();
        // A one-element array lets the anonymous callback change the count, since a local captured
        // by the callback must be effectively final.
        int[] failures = {0};
        ProxyManager.Callback callback = new ProxyManager.Callback() {
            @Override
            public void onSuccess(ProxyCall call, Response response) {
                winner.set(call.getUrl());
            }

            @Override
            public void onFailure() {
                failures[0]++;
            }
        };
        // With one dead URL and one live URL, the race reports the live one and ends up weighting
        // it above the dead one.
        ProxyManager.getInstance().start(new String[] {DEAD, server.url()}, callback);
        Sdk.await(() -> winner.get() != null);
        assertEquals(server.url(), winner.get());
        assertTrue(ProxyManager.getInstance().getWeight(server.url()) > ProxyManager.getInstance().getWeight(DEAD));

        // Both URLs refuse connections, so the manager moves to the delayed strategy. The loop
        // advances looper time by a second per check until onFailure has been called once.
        ProxyManager.getInstance().start(new String[] {DEAD, "ws://127.0.0.1:2/"}, callback);
        assertTrue(Sdk.<Object>get(ProxyManager.getInstance(), "currentStrategy") instanceof proxy.DelayedProxyStrategy);
        Sdk.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return failures[0] == 1;
        });
    }
}
