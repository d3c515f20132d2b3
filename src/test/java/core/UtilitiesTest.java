/*
 * Checks small utilities one test at a time: device facts and hashing, JSON getters with defaults,
 * the shared Gson converter, payloads whose keys are empty strings, switchable debug logging and
 * the reflection accessor. The tests share no state, except that the logging test turns the debug
 * switch back off before it ends.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.appsflyer.SdkLog;
import com.appsflyer.SubscriptionInfo;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Set;

import ixraRen.DeviceInfo;
import json.JsonHelper;
import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilitiesTest {

    @Test
    public void deviceInfoRunsAsTheHiddenStringsLetIt() {
        Application app = Sdk.freshApp();
        // A single hex digit is accepted and letters outside the hex range are rejected.
        assertTrue(DeviceInfo.isValidHexSuffix("a"));
        assertFalse(DeviceInfo.isValidHexSuffix("zz"));
        // the digest's algorithm name is hidden, so the input itself is hexed
        assertEquals("6162", DeviceInfo.hashString("ab"));
        // getSystemService("") is null: no network facts
        assertFalse(DeviceInfo.isNetworkConnected(app));
        // getUtdid gives the same value on repeated calls, and the ad-id map returns the settings
        // secure id for the key looked up here.
        assertEquals(DeviceInfo.getUtdid(), DeviceInfo.getUtdid());
        assertEquals(DeviceInfo.getSettingsSecureId(), DeviceInfo.getAdIdMap().get(""));
        // vibrate and cancel are only checked to run without throwing.
        ixraRen.VibrationHelper.vibrate(app, 100L, 10);
        ixraRen.VibrationHelper.cancel(app);
    }

    @Test
    public void jsonHelperFallsBackToTheDefault() throws Exception {
        JSONObject o = new JSONObject("{\"n\":3,\"s\":\"x\",\"o\":{}}");
        // getInt falls back to the default both when the key is missing and when its value is an
        // object, so "missing" and "o" both give 9.
        assertEquals(3, JsonHelper.getInt(o, "n", 0));
        assertEquals(9, JsonHelper.getInt(o, "missing", 9));
        assertEquals(9, JsonHelper.getInt(o, "o", 9));
        assertEquals("x", JsonHelper.getString(o, "s", "d"));
        // A string that is not a boolean gives back the default, here true.
        assertTrue(JsonHelper.getBoolean(o, "s", true));
        // An existing empty object is returned as it is, with zero keys.
        assertEquals(0, JsonHelper.getJSONObject(o, "o", null).length());
    }

    @Test
    public void gsonFacadeUsesTheJavaFieldNames() {
        SubscriptionInfo item = new SubscriptionInfo();
        item.id = "x";
        item.expireTime = 5;
        // The shared converter uses the Java field names as JSON keys, as the exact string
        // comparison shows, and it reads its own output back.
        com.appsflyer.gson.JsonConverter gson = com.appsflyer.SdkStarter.getGson();
        String json = gson.toJson(item);
        assertEquals("{\"id\":\"x\",\"expireTime\":5}", json);
        assertEquals("x", gson.fromJson(json, SubscriptionInfo.class).id);
        // The anonymous TypeToken subclass gives the converter the generic Set<String> type, which
        // a plain class literal cannot carry.
        Set<String> set = gson.fromJson("[\"a\"]", new TypeToken<Set<String>>() {}.getType());
        assertTrue(set.contains("a"));
    }

    @Test
    public void payloadsBuiltWithHiddenKeysKeepTheLastValue() throws Exception {
        // Both payload fields are written under the same key, so only the second value survives in
        // the JSON.
        talmeRo.JsonPayload payload = new talmeRo.JsonPayload();
        payload.firstValue = "a";
        payload.secondValue = "b";
        assertEquals("{\"\":\"b\"}", payload.toJson());
        assertEquals("{\"\":{}}", renraVio.ClientInfo.buildInfo().toString());
        // The constant is read by reflection from a static field; get(null) works because the
        // field is static.
        assertEquals("", tellaTro.MessageTypes.class.getField("S2C_REG_LOGIN").get(null));
    }

    @Test
    public void debugLogOnlyWhenSwitchedOn() {
        // Messages logged while the switch is off are dropped, so only "m" reaches the tag.
        // Turning the switch off again keeps later tests quiet.
        SdkLog.setIsDebug(false);
        SdkLog.d("T", "quiet");
        SdkLog.setIsDebug(true);
        SdkLog.d("T", "m");
        assertEquals(1, ShadowLog.getLogsForTag("T").size());
        assertEquals("m", ShadowLog.getLogsForTag("T").get(0).msg);
        SdkLog.setIsDebug(false);
    }

    /**
     * A private field for the reflection accessor to open.
     */
    static class Holder {
        private String secret = "s";
    }

    @Test
    public void reflectionAccessorOpensPrivateFields() throws Exception {
        Field f = Holder.class.getDeclaredField("secret");
        TaldaRo.ReflectionAccessor.getInstance().makeAccessible(f);
        assertEquals("s", f.get(new Holder()));
        // initializeInstanceForTests runs first; after it, userAgent returns an empty string.
        zenmeVio.Internal.initializeInstanceForTests();
        assertEquals("", zenmeVio.Version.userAgent());
    }
}
