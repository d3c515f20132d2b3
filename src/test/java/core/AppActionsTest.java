/*
 * Runs the app-level helpers inside a Robolectric application and checks what they visibly do: the
 * view intents started for store and web pages, launcher lookups through the shadow package
 * manager, the probability edges, private-file storage that writes Base64 text, lenient JSON and
 * Base64 decoding, and the package facts. setUp reads the application once per test. The shadow
 * activity keeps started intents in a queue, so each getNextStartedActivity call takes the oldest
 * one and the asserts must follow the order of the open calls.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import CyvoMex.AppInfo;
import ixraRen.CommonUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppActionsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void storePageCarriesTheTrackingIdAndWebPageOpensTheUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tracking id is URL-encoded into the referrer parameter, so the space in "t 1"
        // becomes %20.
        CommonUtils.openStorePage(activity, "a.b", "t 1");
        assertEquals("market://details?id=a.b&referrer=t%201", shadowOf(activity).getNextStartedActivity().getDataString());
        // With a null tracking id, the referrer parameter is left off and only the package id
        // remains.
        CommonUtils.openStorePage(activity, "a.b", null);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=a.b", store.getDataString());
        CommonUtils.openWebPage(activity, "https://x.test");
        assertEquals("https://x.test", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void installedAppsAreFoundAndAMissingOneShowsAToast() {
        // No launcher activity is registered yet, so the check is false and opening the package
        // falls back to showing a toast.
        assertFalse(CommonUtils.checkAppInstalled(app, "x.y"));
        CommonUtils.openApp(app, "x.y");
        assertNotNull(ShadowToast.getTextOfLatestToast());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "x.y";
        info.activityInfo.name = "x.y.Main";
        // Registering a MAIN/LAUNCHER resolve entry limited to package x.y is enough for
        // checkAppInstalled to report the package as present.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("x.y"), info);
        assertTrue(CommonUtils.checkAppInstalled(app, "x.y"));
        // 100 and 0 are the two edges where the random draw cannot change the result, which keeps
        // these asserts deterministic.
        assertTrue(CommonUtils.isHitProbability(100));
        assertFalse(CommonUtils.isHitProbability(0));
    }

    @Test
    public void privateFilesRoundTripEncoded() throws Exception {
        // The final true turns on encoding: the raw read below shows the file holds the Base64 of
        // the JSON with no line wrapping, and loadFile with the same flag decodes it back.
        CommonUtils.saveFile(app, "c.json", "{\"a\":1}", true);
        assertEquals("{\"a\":1}", CommonUtils.loadFile(app, "c.json", true));
        byte[] raw = Files.readAllBytes(new File(app.getFilesDir(), "c.json").toPath());
        assertEquals("{\"a\":1}", new String(Base64.decode(raw, Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertNotEquals("{\"a\":1}", new String(raw, StandardCharsets.UTF_8));
        // A file that does not exist gives an empty string, not null or an exception.
        assertEquals("", CommonUtils.loadFile(app, "missing.json", true));
    }

    @Test
    public void jsonMapAndBase64Key() {
        // Non-string values come back in string form, so the number 2 becomes "2"; text that is
        // not JSON gives an empty map.
        Map<String, String> map = CommonUtils.parseJsonStrToMap("{\"a\":\"1\",\"b\":2}");
        assertEquals("1", map.get("a"));
        assertEquals("2", map.get("b"));
        assertTrue(CommonUtils.parseJsonStrToMap("not json").isEmpty());
        assertEquals("k", CommonUtils.decodeBase64(Base64.encodeToString("k".getBytes(), Base64.DEFAULT)));
        // Input that is not valid Base64 decodes to an empty string rather than throwing.
        assertEquals("", CommonUtils.decodeBase64("%%%"));
    }

    @Test
    public void packageInfoAndAppId() throws Exception {
        // The expected version name comes from the package manager's own record for this package,
        // and the app id equals the package name.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, AppInfo.getVerName(app));
        assertEquals(app.getPackageName(), utils.AppUtils.getAppId(app));
        assertTrue(AppInfo.isEnabled(app));
    }
}
