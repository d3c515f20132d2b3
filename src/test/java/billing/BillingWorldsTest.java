/*
 * Runs each world's PurchaseManager against a local GameServer and checks what reaches the server
 * and what reaches the Cocos2dx bridge's evaluated list. The server's responder decides the reply
 * to each frame the WebSocket session sends. setUp gives each test a fresh app and server session,
 * clears BillingClient and makes a Cocos2dxActivity the engine. Each test calls the manager's
 * onCreate before logIn, which blocks until the session is authenticated. tearDown stops the
 * server and sets appsFlyerWorld back to true, because two tests switch it off.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.GameServerJobsTest.LOGIN;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import gameserver.GameServer;
import testsupport.Sdk;
import ws.WsSession;

/** Each world's billing manager registering, saving and consuming purchases with the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingWorldsTest {
    private GameServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Application app = Sdk.freshApp();
        Sdk.freshServerSession();
        BillingClient.reset();
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        Sdk.engine(activity);
    }

    @After
    public void tearDown() throws Exception {
        // server stays null when a test never logs in, as in the resume test.
        if (server != null) server.stop(1000);
        // Sets the static switch back to true after the tests that turned it off, so later tests
        // run the appsFlyerWorld path.
        Sdk.set(com.appsflyer.FeatureSwitches.class, "appsFlyerWorld", true);
    }

    /**
     * The session is pointed at the new server's URL before init; each responder returns null for
     * frames it does not answer.
     */
    private void logIn(GameServer.Responder responder) throws Exception {
        server = new GameServer(responder);
        Sdk.setServerUrls(server.url());
        WsSession.getInstance().init();
        Sdk.await(() -> WsSession.getInstance().isAuthenticated());
    }

    @Test
    public void appsFlyerWorldTakesItsConfigKeyAndItemsAtLoginAndRegistersPurchasesWithTheServer() throws Exception {
        ixriZo.PurchaseManager billing = ixriZo.PurchaseManager.getInstance();
        billing.onCreate(activity);
        // a SKU of its own: the billing manager keeps the SKUs that earlier tests queried as subscriptions
        BillingClient.addSkuDetails(new SkuDetails("{\"productId\":\"pack\",\"type\":\"\",\"price\":\"$1\"}"));
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The same purchase JSON with the product renamed to pack; it keeps token t1 for the
        // consume below.
        String json = BillingJobsTest.JSON.replace("gem", "pack");
        BillingClient.addPurchase("", new Purchase(json, BillingJobsTest.sign(keys, json)));
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // Answers the frame carrying deviceId with LOGIN plus, just before its section key, a
        // payConfig listing pack as an in-app SKU, the billing key, and a vip item expiring 99
        // seconds from now.
        logIn(frame -> frame.contains("deviceId") ? LOGIN.replace("\"section\"", "\"payConfig\":{\"productInfo\":"
                + "{\"inAppSkus\":[{\"skuId\":\"pack\"}]}},\"billingKey\":\"" + key + "\",\"items\":[{\"id\":\"vip\","
                + "\"orderId\":\"o9\",\"expireTime\":" + (System.currentTimeMillis() / 1000 + 99) + "}],\"section\"") : null);
        // The key from the login answer is stored globally, and the owned purchase's signature is
        // checked against it.
        assertEquals(key, BillingGlobals.billingKey);
        // the owned purchase, signed with the key from the login, is registered with the server
        Sdk.await(() -> server.received.stream().anyMatch(f -> f.contains("\"purchaseData\":\"{\\\"productId\\\":\\\"pack\\\"")));
        java.util.List<String> engine = Cocos2dxJavascriptJavaBridge.evaluated;
        // Both the pack price $1 and the vip item must reach the engine as evaluated script.
        assertTrue(engine.toString(), engine.stream().anyMatch(js -> js.contains("$1")));
        assertTrue(engine.toString(), engine.stream().anyMatch(js -> js.contains("\"vip\"")));

        // Consuming t1 must send a frame carrying transId t1.
        billing.consumeBillingIapPurchase("t1");
        Sdk.await(() -> server.received.stream().anyMatch(f -> f.contains("\"transId\":\"t1\"")));
    }

    @Test
    public void otherWorldQueriesProductsAfterLoginConsumesByIdAndHandsPaidOrdersToTheGame() throws Exception {
        // Switches to the other world; tearDown switches it back.
        Sdk.set(com.appsflyer.FeatureSwitches.class, "appsFlyerWorld", false);
        nYjxSYD_legend.PurchaseManager billing = nYjxSYD_legend.PurchaseManager.getInstance();
        billing.onCreate(activity);
        logIn(frame -> {
            if (frame.contains("deviceId")) {
                // The answer to the login frame; the test later waits for BillingGlobals.userId to
                // read 5, the number given in this answer.
                return "{\"type\":\"\",\"data\":{\"BAK85uv_legend\":5,\"e2q026w_legend\":\"tok\",\"a3gn04a_legend\":{\"M2wN2mq_legend\":\"DE\"}}}";
            }
            if (frame.contains("platforms")) {
                // Answers a frame mentioning platforms with the same numeric id it was sent,
                // copied out by the regex, and a product list that maps id 7 to gem.
                return "{\"type\":\"\",\"id\":\"" + frame.replaceAll(".*\"id\":\"(\\d+)\".*", "$1") + "\",\"code\":0,"
                        + "\"data\":{\"inAppProducts\":[{\"id\":7,\"sku\":{\"productId\":\"gem\"}}]}}";
            }
            return null;
        });
        Sdk.await(() -> "5".equals(BillingGlobals.userId));

        // The third frame received carries id 42, so the non-numeric x sent nothing before it:
        // login, the product query and this consume make three.
        billing.consumeBillingIapPurchase("x");
        billing.consumeBillingIapPurchase("42");
        Sdk.await(() -> server.received.size() == 3);
        assertTrue(server.received.get(2).contains("\"data\":{\"id\":42}"));

        // A pushed message with status 1 and order id 43 is published on the bus; the engine's
        // last script must be that id as a string plus the product id.
        tellaTro.IncomingMessage push = new tellaTro.IncomingMessage();
        push.type = "";
        push.raw = "{\"status\":1,\"id\":43,\"order\":{\"productId\":\"gem\"}}";
        lormeDex.EventBus.getInstance().publish(lormeDex.EventType.SERVER_PUSH, push);
        Sdk.idle();
        java.util.List<String> engine = Cocos2dxJavascriptJavaBridge.evaluated;
        assertEquals("[{\"orderId\":\"43\",\"id\":\"gem\"}]", engine.get(engine.size() - 1));
    }

    @Test
    public void otherWorldResumeDropsExpiredSubscriptions() {
        Sdk.set(com.appsflyer.FeatureSwitches.class, "appsFlyerWorld", false);
        nYjxSYD_legend.PurchaseManager billing = nYjxSYD_legend.PurchaseManager.getInstance();
        billing.onCreate(activity);
        // the subscription list that tracks them is a hidden message type, so the test tracks one itself
        java.util.List<push.SubscriptionList.Subscription> tracked = Sdk.get(billing, "pendingPurchases");
        tracked.add(new push.SubscriptionList.Subscription());
        // Resuming through the SDK facade must drop it, leaving the list empty.
        RalriMex.SdkFacade.getInstance().onActivityResumed(activity);
        assertTrue(tracked.isEmpty());
    }
}
