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

import ixraRen.calbeRia_2;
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
        AppHolder.init(app);
        assertSame(app, AppHolder.getContext());
        assertSame(app, AppContextHolder.getContext());
        assertSame(app, calbeRia.RenvaVex_2.getContext());
        assertSame(Looper.getMainLooper(), AppHolder.getHandler().getLooper());
        assertTrue(AppHolder.getIsNewDay());
        assertTrue(AppHolder.isFirstLaunch());

        AppHolder.init(app);
        assertFalse("same day", AppHolder.getIsNewDay());
        assertFalse("launched before", AppHolder.isFirstLaunch());

        calbeRia_2.putAndCommitKey(app, com.appsflyer.PreferenceKeys.APP_LAUNCH_TIME_KEY, "20000101");
        AppHolder.init(app);
        assertTrue(AppHolder.getIsNewDay());
        assertFalse(AppHolder.isFirstLaunch());
        long first = AppHolder.getMillisSinceLaunch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        assertEquals(first + 5, AppHolder.getMillisSinceLaunch());
    }

    @Test
    public void typedPrefsShareOneFileAndANullContextGivesTheDefault() {
        calbeRia_2.putAndCommitKey(app, "i", 7);
        calbeRia_2.putAndCommitKey(app, "l", 8L);
        calbeRia_2.putAndCommitKey(app, "f", 1.5f);
        calbeRia_2.putAndCommitKey(app, "s", "x");
        calbeRia_2.putAndCommitKey(app, "b", true);
        assertEquals(7, calbeRia_2.getByKey(app, "i", 0));
        assertEquals(8L, calbeRia_2.getByKey(app, "l", 0L));
        assertEquals(1.5f, calbeRia_2.getByKey(app, "f", 0f), 0);
        assertEquals("x", calbeRia_2.getByKey(app, "s", ""));
        assertTrue(calbeRia_2.getByKey(app, "b", Boolean.FALSE));
        assertEquals("x", TalnoVo.calbeRia_2.getByKey(app, "s", ""));
        assertEquals(7, app.getSharedPreferences(app.getPackageName(), 0).getInt("i", 0));
        assertEquals(5, calbeRia_2.getByKey(null, "i", 5));
    }

    @Test
    public void jsonValueWriterAndDebuggableFlag() throws Exception {
        JSONObject o = new JSONObject();
        TalnoVo.calbeRia_2.NjVGPhg_legend(o, "a", 5L);
        TalnoVo.calbeRia_2.NjVGPhg_legend(o, "b", "v");
        assertEquals(5L, o.getLong("a"));
        assertEquals("v", o.getString("b"));
        boolean debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        assertEquals(debuggable, TalnoVo.calbeRia_2.RenvaVex(app));
        assertEquals(debuggable, utils.AppUtils.isDebuggable(app));
    }

    @Test
    public void conversionMapIsReplacedOnlyByANonNullMap() {
        TalnoVo.RenvaVex_2.init(app);
        Map<String, String> m = new HashMap<>();
        m.put("buy", "tok");
        TalnoVo.RenvaVex_2.calbeRia(m);
        TalnoVo.RenvaVex_2.calbeRia(null);
        assertSame(m, TalnoVo.RenvaVex_2.lormeDex());
        assertSame(app, TalnoVo.RenvaVex_2.getContext());
    }
}
