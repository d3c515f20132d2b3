/*
 * Checks the static holders that capture the application at start-up and the shared-preferences
 * helpers built on them. setUp drops the cached preference objects so each test works against the
 * new Robolectric application. AppHolder.init must run before its getters are read. Its new-day
 * and first-launch flags depend on the launch day that earlier init calls left in preferences.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.appsflyer.AppHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import ixraRen.CommonUtils;
import report.AppContextHolder;
import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HoldersAndPrefsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Sdk.freshPrefs();
    }

    @Test
    public void holdersKeepTheAppTheMainHandlerAndTheLaunchDay() {
        // One init fills three holders: AppHolder, AppContextHolder and AppEnvironment all return
        // the same application, and the handler is bound to the main looper.
        AppHolder.init(app);
        assertSame(app, AppHolder.getContext());
        assertSame(app, AppContextHolder.getContext());
        assertSame(app, calbeRia.AppEnvironment.getContext());
        assertSame(Looper.getMainLooper(), AppHolder.getHandler().getLooper());
        assertTrue(AppHolder.getIsNewDay());
        assertTrue(AppHolder.isFirstLaunch());

        // A second init on the same day sees the day the first one stored, so both flags turn
        // false.
        AppHolder.init(app);
        assertFalse("same day", AppHolder.getIsNewDay());
        assertFalse("launched before", AppHolder.isFirstLaunch());

        // Writing an earlier day under the launch-time key makes the next init see a new day.
        // First launch stays false because a launch is already on record.
        CommonUtils.putAndCommitKey(app, com.appsflyer.PreferenceKeys.APP_LAUNCH_TIME_KEY, "20000101");
        AppHolder.init(app);
        assertTrue(AppHolder.getIsNewDay());
        assertFalse(AppHolder.isFirstLaunch());
        // Elapsed time follows the main looper's clock, so idling the looper for 5 ms moves the
        // value by exactly 5.
        long first = AppHolder.getMillisSinceLaunch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        assertEquals(first + 5, AppHolder.getMillisSinceLaunch());
    }

    @Test
    public void typedPrefsShareOneFileAndANullContextGivesTheDefault() {
        // Each typed put lands in the one preferences file named after the package, as the direct
        // getInt read further down shows. SharedPrefsHelper reads that same file.
        CommonUtils.putAndCommitKey(app, "i", 7);
        CommonUtils.putAndCommitKey(app, "l", 8L);
        CommonUtils.putAndCommitKey(app, "f", 1.5f);
        CommonUtils.putAndCommitKey(app, "s", "x");
        CommonUtils.putAndCommitKey(app, "b", true);
        assertEquals(7, CommonUtils.getByKey(app, "i", 0));
        assertEquals(8L, CommonUtils.getByKey(app, "l", 0L));
        assertEquals(1.5f, CommonUtils.getByKey(app, "f", 0f), 0);
        assertEquals("x", CommonUtils.getByKey(app, "s", ""));
        assertTrue(CommonUtils.getByKey(app, "b", Boolean.FALSE));
        assertEquals("x", TalnoVo.SharedPrefsHelper.getByKey(app, "s", ""));
        assertEquals(7, app.getSharedPreferences(app.getPackageName(), 0).getInt("i", 0));
        // With a null context the getter skips preferences and returns the given default, here 5.
        assertEquals(5, CommonUtils.getByKey(null, "i", 5));
    }

    @Test
    public void jsonValueWriterAndDebuggableFlag() throws Exception {
        JSONObject o = new JSONObject();
        TalnoVo.SharedPrefsHelper.putValue(o, "a", 5L);
        TalnoVo.SharedPrefsHelper.putValue(o, "b", "v");
        assertEquals(5L, o.getLong("a"));
        assertEquals("v", o.getString("b"));
        // The expected value is computed straight from the FLAG_DEBUGGABLE bit of the application
        // info, so both helpers must agree with it however the test build sets that bit.
        boolean debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        assertEquals(debuggable, TalnoVo.SharedPrefsHelper.isDebuggable(app));
        assertEquals(debuggable, utils.AppUtils.isDebuggable(app));
    }

    @Test
    public void eventTokenMapIsReplacedOnlyByANonNullMap() {
        TalnoVo.SdkContext.init(app);
        Map<String, String> m = new HashMap<>();
        m.put("buy", "tok");
        // Setting a null map is ignored and the earlier map instance stays in place, which
        // assertSame checks by identity.
        TalnoVo.SdkContext.setEventTokens(m);
        TalnoVo.SdkContext.setEventTokens(null);
        assertSame(m, TalnoVo.SdkContext.getEventTokens());
        assertSame(app, TalnoVo.SdkContext.getContext());
    }
}
