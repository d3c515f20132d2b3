/*
 * Calls the static methods on velleTix.calbeRia_2 that the game's scripts call, and checks what
 * comes back through each engine's bridge. ExportJavaFunction.calls records asynchronous answers,
 * with the callback at index 0 and the answer at index 2. The Cocos2dx and Cocos bridges each keep
 * a list of evaluated script. setUp resets the app, clears the engine, marks the game
 * uninitialized and clears the recorded calls, because senders drop output until the game's init
 * and several tests depend on that starting point. Tests advance the main looper by fixed times so
 * that posted work and fades finish.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import layaair.game.browser.ExportJavaFunction;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Locale;

import DralaRen.AppState;
import testsupport.RecordingQueue;
import testsupport.Sdk;
import velleTix.BridgeState;
import velleTix.calbeRia_2;

/** The calls the game's scripts make, and what the SDK hands each engine back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeJobsTest {
    /**
     * Any object serves as the callback; the tests only check that it is passed back unchanged.
     */
    private final Object callback = new Object();

    @Before
    public void setUp() {
        Application app = Sdk.freshApp();
        Sdk.engine(null);
        BridgeState.getInstance().gameInitialized = false;
        ExportJavaFunction.calls.clear();
    }

    /**
     * Returns element 2, the answer, of the most recently recorded call.
     */
    private static Object lastAnswer() {
        return ExportJavaFunction.calls.get(ExportJavaFunction.calls.size() - 1)[2];
    }

    @Test
    public void gameInitFadesTheMaskPicksTheEngineSenderAndPushesTheNetOptState() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        AppState.currentActivity = activity;
        utils.OverlayHelper.getInstance().attach(activity, root);
        // Sent before init, so nothing is evaluated.
        velleTix.EngineDispatcher.getInstance().onRewardedVideoAdDisplayed("before");
        assertTrue("senders drop everything before the game's init", Cocos2dxJavascriptJavaBridge.evaluated.isEmpty());

        // Init with cc.B as its last argument; cc.B becomes the channel that prefixes each script
        // sent to the Cocos2dx bridge.
        calbeRia_2.NjVGPhg_legend("a", 0, "k", "cc.B");
        assertTrue(BridgeState.getInstance().gameInitialized);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("cc.B", BridgeState.getInstance().getChannel());
        // The first script after init is the channel plus false, the pushed net-opt state.
        assertEquals("[cc.Bfalse]", Cocos2dxJavascriptJavaBridge.evaluated.toString());
        velleTix.EngineDispatcher.getInstance().onRewardedVideoAdDisplayed("reward1");
        // 600 ms lets the mask fade finish, after which the root has no children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("cc.Breward1", Cocos2dxJavascriptJavaBridge.evaluated.get(1));
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void callbacksGoToTheSenderOfTheHostEngine() {
        // With a CocosActivity current, output goes to CocosJavascriptJavaBridge, and the Cocos2dx
        // list stays empty.
        AppState.currentActivity = Robolectric.buildActivity(CocosActivity.class).setup().get();
        calbeRia_2.init("a");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        velleTix.EngineDispatcher.getInstance().onPMaxConfig("[1]");
        Sdk.idle();
        assertEquals("[1]", CocosJavascriptJavaBridge.evaluated.get(CocosJavascriptJavaBridge.evaluated.size() - 1));
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.isEmpty());
    }

    @Test
    public void adAndBillingCallsAnswerTheGameThroughItsCallbacks() {
        AppState.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Billing is destroyed first, so isBillingInitSuccess is false and the billing call
        // answers false.
        billing.BillingSdk.destroy(AppState.currentActivity);
        // Each callback call must answer the same value as the matching direct query.
        boolean rewarded = calbeRia_2.hasRewardedVideoAd("r");
        calbeRia_2.RenvaVex(callback, "r");
        assertEquals(rewarded, lastAnswer());
        boolean interstitial = calbeRia_2.hasInterstitialAd("i");
        calbeRia_2.calbeRia(callback, "i");
        assertEquals(interstitial, lastAnswer());
        assertFalse(calbeRia_2.isBillingInitSuccess());
        calbeRia_2.Qhykmya_legend(callback);
        assertEquals(false, lastAnswer());
        assertEquals(callback, ExportJavaFunction.calls.get(0)[0]);
    }

    @Test
    public void deviceLocaleAndRemoteConfigAnswers() {
        // A French default locale gives FR both directly and through the callback.
        Locale.setDefault(Locale.FRANCE);
        assertEquals("FR", calbeRia_2.countryCode());
        calbeRia_2.talmeRo(callback);
        assertEquals("FR", lastAnswer());
        assertFalse(calbeRia_2.isNetworkAvailable());
        // A reflective call naming the class and talmeRo adds the second recorded call.
        calbeRia_2.NjVGPhg_legend("velleTix.calbeRia_2", "talmeRo", callback);
        assertEquals("the game's reflective call reaches the named static method", 2, ExportJavaFunction.calls.size());
        assertTrue(calbeRia_2.getBooleanValue("k", true));
        assertEquals(2f, calbeRia_2.getNumberValue("k", 2f), 0);
        ixriZo.calbeRia_2.ahhP6yQ_legend().init();
        // After the init above, server time stays within one second of the local clock.
        assertTrue(Math.abs(calbeRia_2.serverTimeMillisLong() - System.currentTimeMillis()) < 1000);
    }

    @Test
    public void analyticsCallsReachTheFacadeAndEmptyNamesAreDropped() {
        // A RecordingQueue replaces the analytics tracker, and the finally block sets it back to
        // null so later tests record nothing.
        RecordingQueue recorder = new RecordingQueue();
        Sdk.set(analytics.Analytics.class, "tracker", recorder);
        try {
            calbeRia_2.logEvent("lvl");
            // The empty name is dropped, leaving three packets: lvl with value 1, n with its JSON,
            // and one from trackResume.
            calbeRia_2.logEvent("");
            calbeRia_2.logEventNormal("n", "{\"a\":1}");
            RalriMex.SdkFacade.getInstance().trackResume();
        } finally {
            Sdk.set(analytics.Analytics.class, "tracker", null);
        }
        assertEquals("IntEventPacket {\"name\":\"lvl\",\"value\":1} false", recorder.calls.get(0));
        assertEquals("JsonEventPacket {\"name\":\"n\",\"json\":{\"a\":1}} false", recorder.calls.get(1));
        assertTrue(recorder.calls.get(2).startsWith("JsonEventPacket"));
        assertEquals(3, recorder.calls.size());
        // gameLog writes to the Android log, read back here through ShadowLog.
        calbeRia_2.gameLog("hello");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("hello")));
    }

    @Test
    public void storePageBrowserAndMediationDebuggerUseTheEngineActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppState.currentActivity = activity;
        calbeRia_2.openWebPage("https://a.test");
        calbeRia_2.openAppInPlay("x.y");
        calbeRia_2.showMediationDebugger();
        Sdk.idle();
        // openAppInPlay turns the package name into a market details URI.
        assertEquals("market://details?id=x.y", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("https://a.test", shadowOf(activity).getNextStartedActivity().getDataString());
        // The debuggerShown count of 1 shows that showMediationDebugger reached AppLovin once.
        assertEquals(1, (int) Sdk.get(com.applovin.sdk.AppLovinSdk.getInstance(activity), "debuggerShown"));
    }

    @Test
    public void noticeDialogShowsOneAtATimeAfterInitAndOpensItsTarget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppState.currentActivity = activity;
        RalriMex.LauncherDialogs dialogs = RalriMex.LauncherDialogs.getInstance();
        // Before the game's init no dialog is shown.
        RalriMex.SdkFacade.getInstance().showDialog("New version", false, "", "https://e.test/x");
        assertNull("no dialog before the game's init", ShadowAlertDialog.getLatestAlertDialog());
        BridgeState.getInstance().gameInitialized = true;
        RalriMex.SdkFacade.getInstance().showDialog("New version", false, "", "https://e.test/x");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version", shadowOf(dialog).getMessage());
        // While one dialog is open, a second call shows nothing new.
        RalriMex.SdkFacade.getInstance().showDialog("Other", false, "", "");
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // The positive button opens the dialog's URL.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Sdk.idle();
        assertEquals("https://e.test/x", shadowOf(activity).getNextStartedActivity().getDataString());
        // Clears the held dialog, so later tests can show one again.
        Sdk.set(dialogs, "alertDialog", null);
    }
}
