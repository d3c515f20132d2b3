/*
 * Feeds the login, settings and net-opt stores with replies parsed through the shared Gson, and
 * checks what they keep, save in preferences or pass to the game. setUp resets the app and the
 * server singletons. engine() makes a Cocos2dxActivity current and returns the emptied list of
 * strings the cocos2d-x bridge evaluated, so a test reads what the game was sent, in order.
 * Classes from both TalnoRia and JalmeTor are covered, each with its own LoginResponse model,
 * along with the two event buses.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.appsflyer.SdkStarter;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import TalnoRia.ConfigManager;
import TalnoRia.NetOptManager;
import TalnoRia.SessionManager;
import WU9mdzA_legend.LoginResponse;
import testsupport.Sdk;

/** The game-server stores and dispatchers, fed as the login and server messages feed them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerStoresTest {
    private Application app;

    @Before
    public void setUp() {
        app = Sdk.freshApp();
        Sdk.freshServerSession();
    }

    private static List<String> engine() {
        return Sdk.engine(Robolectric.buildActivity(Cocos2dxActivity.class).setup().get());
    }

    /**
     * Parses reply JSON into the WU9mdzA_legend LoginResponse model that the TalnoRia classes
     * take.
     */
    private static LoginResponse reply(String json) {
        return SdkStarter.getGson().fromJson(json, LoginResponse.class);
    }

    @Test
    public void sessionKeepsTheLoginAndPersistsTheCountryOnlyOnce() {
        SessionManager sessions = new SessionManager();
        // The first payload sets uid u1 and country US. The second replaces the uid, but the
        // country preference keeps US because it is written only once.
        sessions.setPayload(reply("{\"data\":{\"bk1FUtY_legend\":\"u1\",\"tIEG1Wj_legend\":\"US\",\"OAJ0y1x_legend\":{\"k\":1}}}").data);
        sessions.setPayload(reply("{\"data\":{\"bk1FUtY_legend\":\"u2\",\"tIEG1Wj_legend\":\"FR\"}}").data);
        assertEquals("u2", sessions.getUid());
        assertEquals("US", ixraRen.CommonUtils.getByKey(app, com.appsflyer.PreferenceKeys.IP_COUNTRY_KEY, ""));
        // A new SessionManager returns US from getToken, so the token comes from the saved
        // country.
        assertEquals("US", new SessionManager().getToken());

        JalmeTor.SessionStore store = JalmeTor.SessionStore.getInstance();
        // The JalmeTor store keeps the uid as a long, the token as a string and the options as
        // JSON text. Gson parses the untyped number 2 as a double, so it comes back as 2.0.
        store.update(SdkStarter.getGson().fromJson("{\"data\":{\"BAK85uv_legend\":7,\"e2q026w_legend\":\"t\","
                + "\"a3gn04a_legend\":{\"M2wN2mq_legend\":\"DE\"},\"OAJ0y1x_legend\":{\"o\":2}}}", lbvR56a_legend.LoginResponse.class).data);
        assertEquals(7L, store.getUid());
        assertEquals("t", store.getToken());
        assertEquals("{\"o\":2.0}", store.getOptionsJson());
    }

    @Test
    public void settingsAnswerPolicyLookupsAndHandTheirSectionsOn() {
        ConfigManager config = new ConfigManager();
        // The settings section holds a boolean, a numeric 1, a decimal and a string. A string
        // asked for as a number gives the default 7, and a numeric 1 asked for as a switch counts
        // as on.
        config.handleResponse(reply("{\"data\":{\"MpDzp7O_legend\":{\"version\":\"1\",\"yz6y7DR_legend\":{\"flag\":true,\"one\":1,\"n\":2.5,\"s\":\"x\"},"
                + "\"sH7gEH1_legend\":{\"W3pezFo_legend\":3},\"ziPpeCS_legend\":{\"a\":\"b\"}}}}"));
        assertTrue(config.getBooleanValue("flag", false));
        assertTrue("a numeric 1 counts as on", config.getEnableFunc("one"));
        assertFalse(config.getBooleanValue("missing", false));
        assertEquals(2.5f, config.getNumberValue("n", 0), 0);
        assertEquals(7f, config.getNumberValue("s", 7), 0);
        assertEquals("x", config.getStringValue("s", null));
        assertEquals(3f, config.getFloatSetting(), 0);
        // Handling the reply also saves the section holding a and b as JSON text in preferences.
        assertEquals("{\"a\":\"b\"}", ixraRen.CommonUtils.getByKey(app, "", ""));
        // A ConfigManager that has handled no reply returns null settings.
        assertNull(new ConfigManager().getSettings());

        JalmeTor.ConfigManager other = new JalmeTor.ConfigManager();
        other.handleResponse(SdkStarter.getGson().fromJson("{\"data\":{\"YirF8NN_legend\":{\"version\":\"1\","
                + "\"yz6y7DR_legend\":{\"one\":1,\"off\":false}}}}", lbvR56a_legend.LoginResponse.class));
        assertTrue("a numeric 1 counts as on in the other world too", other.getEnableFunc("one"));
        assertFalse(other.getBooleanValue("off", true));
    }

    @Test
    public void sdkKeyConfigStoresOnlyNonEmptyDataAndStartsFromItsDefaults() {
        TalnoVel.ConfigManager keys = TalnoVel.ConfigManager.getInstance();
        // saveData ignores the empty string, so the earlier value stays. saveDataNoCheck writes
        // even an empty one.
        keys.saveData("{\"a\":\"K\"}");
        keys.saveData("");
        assertEquals("{\"a\":\"K\"}", ixraRen.CommonUtils.getByKey(app, "", ""));
        keys.saveDataNoCheck("");
        assertEquals("", ixraRen.CommonUtils.getByKey(app, "", "x"));
        // After init, getStrings equals EncodedStrings.VALUES and no map has been built.
        keys.init();
        assertEquals(com.appsflyer.EncodedStrings.VALUES, keys.getStrings());
        assertNull(keys.getMap());
    }

    @Test
    public void serverItemsAreCompletedFromTheSettingsTimingsAndHandedToTheGame() throws Exception {
        List<String> engine = engine();
        // The settings give item id 1 timing data with frames 2. Only the server item with that id
        // gets the data attached; item 2 goes on without it.
        ConfigManager.getInstance().handleResponse(reply("{\"data\":{\"MpDzp7O_legend\":{\"QFEXjfC_legend\":{\"1\":{\"frames\":2}}}}}"));
        ixriZo.GameEventManager.getInstance().init();
        tellaTro.IncomingMessage message = new tellaTro.IncomingMessage();
        message.type = "";
        message.raw = "{\"data\":{\"I1nWPsT_legend\":[{\"id\":1},{\"id\":2}]}}";
        // Publishing the message on the bus under this event type hands the item list to
        // GameEventManager. idle then runs the posted hand-off that sends the JSON array to the
        // bridge.
        BelreRix.EventBus.getInstance().publish(BelreRix.EventType.t78FQ7U_legend, message);
        Sdk.idle();
        JSONObject first = new org.json.JSONArray(engine.get(0)).getJSONObject(0);
        assertEquals(2, first.getJSONObject("ATIfc4B_legend").getInt("frames"));
        assertFalse(new org.json.JSONArray(engine.get(0)).getJSONObject(1).has("ATIfc4B_legend"));

        // A reply with the error field and no data sends nothing more to the game, so the list
        // keeps its one entry.
        message.raw = "{\"NDMsx00_legend\":\"no\"}";
        BelreRix.EventBus.getInstance().publish(BelreRix.EventType.t78FQ7U_legend, message);
        Sdk.idle();
        assertEquals(1, engine.size());
    }

    @Test
    public void netOptStateReachesTheEngineTheNetOptSdkAndThePrefs() {
        List<String> engine = engine();
        NetOptManager netOpt = new NetOptManager();
        // The default state reaches the game as the string false. An update with the flag on and a
        // rate of 30 sends true, saves the flag in preferences and changes what the manager
        // reports.
        netOpt.refreshDefaultState();
        Sdk.idle();
        assertEquals("false", engine.get(0));
        netOpt.updateState(reply("{\"data\":{\"section\":{\"O3aHmzK_legend\":true,\"cPflWsa_legend\":30}}}").data.section, new JSONObject());
        Sdk.idle();
        assertEquals("true", engine.get(1));
        assertTrue(ixraRen.CommonUtils.getByKey(app, "", Boolean.FALSE));
        assertTrue(netOpt.isEnabled());
        assertEquals(30f, netOpt.getSamplingRate(), 0);
        // The value handed to NetOptCtrl is read from its private config field by reflection.
        assertEquals("", Sdk.get(com.appsflyer.netopt.netopt.NetOptCtrl.getInstance(), "config"));
    }

    @Test
    public void busesCallEachListenerOnceOutsideTheirLock() {
        int[] calls = {0};
        BelreRix.EventListener listener = (event, data) -> calls[0]++;
        // Subscribing the same listener twice still gives one call per event, so a duplicate
        // subscription is not added again.
        BelreRix.EventBus.getInstance().subscribe(listener, BelreRix.EventType.gBf7r89_legend);
        BelreRix.EventBus.getInstance().subscribe(listener, BelreRix.EventType.gBf7r89_legend);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Resuming an activity through the facade publishes the event this listener waits for.
        RalriMex.SdkFacade.getInstance().onActivityResumed(activity);
        assertEquals(1, calls[0]);

        List<Object> received = new ArrayList<>();
        lormeDex.EventBus.getInstance().subscribe((event, data) -> received.add(data), lormeDex.EventType.eUqQ5aE_legend);
        // The static FeatureSwitches flag is turned off for this call so the network change is
        // published on the lormeDex bus. The finally block restores the flag for later tests, even
        // if the call throws.
        Sdk.set(com.appsflyer.FeatureSwitches.class, "appsFlyerWorld", false);
        try {
            RalriMex.SdkFacade.getInstance().onNetworkChanged();
        } finally {
            Sdk.set(com.appsflyer.FeatureSwitches.class, "appsFlyerWorld", true);
        }
        // The first delivery carries Boolean.FALSE as its data.
        assertEquals(Boolean.FALSE, received.get(0));
    }
}
