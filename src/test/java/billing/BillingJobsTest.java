/*
 * Drives BillingSdk through setup, catalogue queries, a purchase flow, signature checks and
 * consumption, and records every callback the game would get as one string in the game list, so
 * each test can compare the exact sequence. setUp resets the app, the BillingClient's SKUs and
 * purchases, and the static billing key before each test, so neither a key nor a catalogue carries
 * over between tests. start() initializes the SDK on a fresh activity and idles the looper so the
 * connection completes. It then reads BillingManager's private billingHelper, so tests can feed
 * purchase updates to it directly.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.Sdk;

/** The Play-billing jobs through the billing facade, against the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingJobsTest {
    /**
     * Purchase JSON also used by BillingWorldsTest; its purchaseToken t1 and orderId o1 are the
     * values the consume calls pass.
     */
    static final String JSON = "{\"productId\":\"gem\",\"purchaseToken\":\"t1\",\"orderId\":\"o1\"}";
    /**
     * Each callback appends one line, so comparing toString() checks both which callbacks fired
     * and in what order.
     */
    final List<String> game = new ArrayList<>();
    private final BillingCallback callback = new BillingCallback() {
        @Override
        public void onPurchaseSuccess(String data, String signature) {
            game.add("purchase " + data);
        }

        @Override
        public void onSubscriptionSuccess(String data) {
            game.add("subscription " + data);
        }

        @Override
        public void onQueryCompleted() {
            game.add("queried");
        }

        @Override
        public void onPaymentFailed(int responseCode) {
            // A response code of 0 is skipped, so only non-zero failures show up; the
            // purchase-flow test expects failed 1.
            if (responseCode != 0) game.add("failed " + responseCode);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        Sdk.freshApp();
        BillingClient.reset();
        // The signature test depends on starting with no key, since with no key no purchase is
        // delivered.
        BillingGlobals.billingKey = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Idling before reading the field lets the connection callback run, so isBillingInitSuccess
     * already reads true; the helper is taken from BillingManager's private field by reflection.
     */
    private BillingHelper start() {
        BillingSdk.initialize(activity, callback);
        Sdk.idle();
        return Sdk.get(BillingManager.getInstance(), "billingHelper");
    }

    /**
     * Signs the UTF-8 bytes of data with SHA1withRSA and returns Base64 with NO_WRAP, so the
     * signature stays one line inside a Purchase or a JSON frame.
     */
    static String sign(KeyPair keys, String data) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    @Test
    public void setupAnswersReadyAndProductDetailsComeFromTheStoreCatalogue() throws Exception {
        // Destroying first shows isBillingInitSuccess is false before initialization; the final
        // destroy shows it drops back to false.
        BillingSdk.destroy(activity);
        assertFalse(BillingSdk.isBillingInitSuccess());
        start();
        assertTrue(BillingSdk.isBillingInitSuccess());
        // A catalogue entry with an empty type, whose price, title and currency are read back
        // below.
        BillingClient.addSkuDetails(new SkuDetails("{\"productId\":\"gem\",\"type\":\"\",\"price\":\"$1\",\"title\":\"Gem\","
                + "\"price_amount_micros\":1000000,\"price_currency_code\":\"USD\"}"));
        // A null second argument queries no subscription SKUs, and exactly one queried callback is
        // expected.
        BillingSdk.querySkus(new String[] {"gem"}, null);
        Sdk.idle();
        assertEquals("[queried]", game.toString());
        assertEquals("$1", BillingSdk.getPrice("gem"));
        assertEquals("Gem", BillingSdk.getTitle("gem"));
        assertEquals("USD", BillingSdk.getCurrencyCode("gem"));
        assertTrue(BillingSdk.isSkuAvailable("gem"));
        assertFalse(BillingSdk.isSkuAvailable("coin"));
        BillingSdk.destroy(activity);
        assertFalse(BillingSdk.isBillingInitSuccess());
    }

    @Test
    public void aPurchaseFlowEndsUnpaid() throws Exception {
        start();
        // Before any query gem is unknown, so launching records nothing.
        BillingSdk.launchBillingFlow("gem");
        Sdk.idle();
        assertEquals("an unknown product starts no flow", "[]", game.toString());
        BillingClient.addSkuDetails(new SkuDetails("{\"productId\":\"gem\",\"type\":\"\"}"));
        BillingSdk.querySkus(new String[] {"gem"}, null);
        Sdk.idle();
        // Once gem has been queried the flow starts and ends with response code 1, which
        // onPaymentFailed records as failed 1.
        BillingSdk.launchBillingFlow("gem");
        Sdk.idle();
        assertEquals("[queried, failed 1]", game.toString());
    }

    @Test
    public void onlyAPurchaseSignedWithTheBillingKeyReachesTheGame() throws Exception {
        BillingHelper helper = start();
        // gem is queried only as a subscription; the queried line this adds is cleared just below
        // so only deliveries are counted.
        BillingSdk.querySkus(null, new String[] {"gem"});
        Sdk.idle();
        game.clear();
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();

        // The signature is valid, but no billing key is set, so the update is dropped.
        helper.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(JSON, sign(keys, JSON))));
        Sdk.idle();
        assertEquals("no key set: nothing is delivered", 0, game.size());

        // The public key in its standard encoded form as one-line Base64, the form setBillingKey
        // receives.
        BillingSdk.setBillingKey(Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        // The signature covers {} rather than JSON, so it fails against the key that is now set.
        helper.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(JSON, sign(keys, "{}"))));
        Sdk.idle();
        assertEquals("a bad signature: nothing is delivered", 0, game.size());

        // Stored under the empty type and validly signed, so refreshPurchases finds it as owned.
        BillingClient.addPurchase("", new Purchase(JSON, sign(keys, JSON)));
        BillingSdk.refreshPurchases();
        Sdk.idle();
        // both SKU types are hidden (""), so the in-app and the subscription queries each find the purchase
        assertEquals("an owned, signed purchase is restored", 2, game.size());
        // The first delivered line is a subscription carrying the purchase JSON.
        assertTrue(game.get(0).startsWith("subscription {\"productId\":\"gem\""));
    }

    @Test
    public void ownedPurchasesAreRestoredAndConsumedOncePerToken() throws Exception {
        BillingHelper helper = start();
        // An owned in-app purchase with token t1, so the consume calls below match an owned
        // purchase.
        BillingClient.addPurchase("inapp", new Purchase(JSON, "s"));
        int[] consumed = {0};
        // The original listener is kept so acknowledgements still reach it, while the replacement
        // only counts consumes.
        BillingHelper.Listener listener = Sdk.get(helper, "listener");
        Sdk.set(helper, "listener", new BillingHelper.Listener() {
            @Override
            public void onBillingResponse(int responseCode) {
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onConsumed(String purchaseToken, int responseCode) {
                consumed[0]++;
                assertEquals(0, responseCode);
            }

            @Override
            public void onPurchaseAcknowledged(Purchase purchase) {
                listener.onPurchaseAcknowledged(purchase);
            }
        });
        // The same token is consumed twice; the assertion shows the listener hears one consume,
        // with response 0.
        helper.consumePurchase("t1", "o1");
        helper.consumePurchase("t1", "o1");
        Sdk.idle();
        assertEquals(1, consumed[0]);
    }
}
