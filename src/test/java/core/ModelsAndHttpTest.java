/*
 * Checks two model rules and the HTTP helper. Sections parsed by the shared Gson instance merge
 * field by field, and entries report whether they are valid from their ttl. The helper runs
 * against a local AnalyticsServer that records each request in order and can be switched to answer
 * with an error status.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.appsflyer.SdkStarter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import IxraTra.NetworkHelper;
import WU9mdzA_legend.NetOptResponse;
import analyticsserver.AnalyticsServer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelsAndHttpTest {

    @Test
    public void sectionsMergeAndEntriesExpire() throws Exception {
        // The holder starts with only order and a negative value. The merge copies the weight, the
        // flag and the positive value 5 from the other section.
        NetOptResponse.Data holder = SdkStarter.getGson().fromJson(
                "{\"heiK3PL_legend\":{\"order\":1,\"cPflWsa_legend\":-1}}", NetOptResponse.Data.class);
        NetOptResponse.State other = SdkStarter.getGson().fromJson(
                "{\"heiK3PL_legend\":{\"weight\":2,\"O3aHmzK_legend\":true,\"cPflWsa_legend\":5}}", NetOptResponse.Data.class).heiK3PL_legend;
        NetOptResponse.State section = holder.heiK3PL_legend;
        section.merge(other, null);
        assertEquals(2f, section.weight, 0);
        assertTrue(section.O3aHmzK_legend);
        assertEquals(5f, section.cPflWsa_legend, 0);
        // A JSON object passed as the second argument overrides the flag even though the other
        // section still says true.
        section.merge(other, new JSONObject("{\"\":false}"));
        assertFalse("the JSON flag wins over the other section's", section.O3aHmzK_legend);

        // With these values a ttl of 0 counts as valid and a ttl of 1 does not. The two entries
        // share an id and compare equal, so equality here does not depend on ttl.
        NetOptResponse.Entry entry = SdkStarter.getGson().fromJson("{\"id\":\"a\",\"ttl\":0}", NetOptResponse.Entry.class);
        NetOptResponse.Entry expired = SdkStarter.getGson().fromJson("{\"id\":\"a\",\"ttl\":1}", NetOptResponse.Entry.class);
        assertTrue(entry.isValid());
        assertFalse(expired.isValid());
        assertEquals(entry, expired);
    }

    @Test
    public void httpHelperFetchesPostsAndReportsFailures() throws Exception {
        // The SDK holders are initialised over cleared preferences before any request is made.
        testsupport.Sdk.freshApp();
        AnalyticsServer server = new AnalyticsServer();
        try {
            server.body = "ok";
            assertEquals("ok", NetworkHelper.fetchString(server.url() + "/a"));
            assertEquals("ok", NetworkHelper.postEncrypted(server.url() + "/b", "d"));
            // The server logs each request as method, path and body in arrival order, so the POST
            // sits at index 1 after the GET.
            assertEquals("POST /b d", server.received.get(1));
            // enqueue returns at once and answers on another thread, so the latch waits up to ten
            // seconds for onResponse.
            CountDownLatch answered = new CountDownLatch(1);
            NetworkHelper.enqueue(server.url() + "/c", new Callback() {
                @Override
                public void onFailure(Call call, java.io.IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    answered.countDown();
                }
            });
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            // With a 500 status, postEncrypted returns null instead of a body.
            server.status = 500;
            assertNull(NetworkHelper.postEncrypted(server.url() + "/b", "d"));
        } finally {
            server.stop();
        }
    }
}
