/*
 * Covers attribution and reporting helpers under Robolectric, with a RecordingQueue installed as
 * Analytics.tracker in setUp. The tests cover Adjust event mapping and attribution forwarding, a
 * one-time SDK start, Crashlytics error recording, timers, the install referrer, a daily counter,
 * and a server push handled in the other world. Library objects such as Adjust,
 * InstallReferrerClient and Crashlytics are primed or inspected through their fields by
 * reflection.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AdjustHelper;
import com.appsflyer.AnalyticsHelper;
import com.appsflyer.SdkStarter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import RenraVo.ReferrerTracker;
import testsupport.RecordingQueue;
import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttributionAndReportsTest {
    private Application app;
    private RecordingQueue recorder;

    @Before
    public void setUp() {
        app = Sdk.freshApp();
        recorder = new RecordingQueue();
        Sdk.set(Analytics.class, "tracker", recorder);
    }

    @Test
    public void adjustTracksMappedEventsAndStoresTheAttributedNetwork() throws Exception {
        // Only names in the parameter map are tracked: buy maps to token tok, and an unknown name
        // returns false.
        AdjustHelper.setParameters(Collections.singletonMap("buy", "tok"));
        AdjustHelper.init(app, "apptoken");
        assertTrue(AdjustHelper.trackEvent("buy", 1.5, "USD", "o1"));
        assertFalse(AdjustHelper.trackEvent("unknown"));
        // The recorded Adjust event keeps the token, the revenue of 1.5 and the order id passed to
        // trackEvent.
        Object event = ((List<?>) Sdk.get(Adjust.class, "events")).get(0);
        assertEquals("tok", Sdk.get(event, "token"));
        assertEquals(1.5, (Double) Sdk.get(event, "revenue"), 0);
        assertEquals("o1", Sdk.get(event, "orderId"));

        AtomicReference<String> forwarded = new AtomicReference<>();
        // The test invokes the listener from Adjust's config by hand with network fb and expects
        // it to forward the attribution to this callback.
        AdjustHelper.setOnAttributionChangedListener(attribution -> forwarded.set(attribution.network));
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "fb";
        OnAttributionChangedListener listener = Sdk.get(Sdk.get(Adjust.class, "config"), "listener");
        listener.onAttributionChanged(attribution);
        assertEquals("fb", forwarded.get());
        // the attribution is reported as JSON; its keys are hidden, so each put replaces the last
        assertEquals("[JsonEventPacket {\"name\":\"\",\"json\":{\"\":{}}} true]", recorder.calls.toString());
    }

    @Test
    public void sdkStartRunsOnceAndStopsInAdjustWhereTheHiddenKeysCollide() {
        Sdk.set(Analytics.class, "tracker", null);
        // Resetting the static flag lets the first init run the full start; the second call is
        // expected to return without throwing.
        Sdk.set(SdkStarter.class, "initialized", false);
        try {
            SdkStarter.init(app, false);
            throw new AssertionError("expected the SDK start to stop");
        } catch (ClassCastException expected) {
            // Analytics.init stored a long under the hidden key that AdjustHelper then reads as a string
        }
        SdkStarter.init(app, false);
    }

    @Test
    public void errorsAreRecordedAndAStringErrorOnlyOncePerVersion() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        List<Throwable> recorded = Sdk.get(crashlytics, "recorded");
        recorded.clear();
        // Two errors are expected from three calls: the report made with the app, and the first
        // string x; the repeated x is not recorded again.
        AnalyticsHelper.reportError(app, "boom");
        AnalyticsHelper.reportError("x");
        AnalyticsHelper.reportError("x");
        assertEquals(2, recorded.size());
        assertEquals("boom", recorded.get(0).getMessage());
    }

    @Test
    public void timersReportTheElapsedTimeOnceAndOutOfRangeValuesOnlyLog() throws Exception {
        // The first endTimer after a 5 ms sleep returns a positive time; the second finds the
        // timer ended and returns 0.
        IxraTra.EventReporter.markStart(app, "t");
        Thread.sleep(5);
        assertTrue(IxraTra.EventReporter.endTimer(app, "t") > 0);
        assertEquals(0, IxraTra.EventReporter.endTimer(app, "t"));
        ShadowLog.clear();
        // The call with 50 and 10 is expected to write exactly one log entry.
        ixraRen.Analytics.trackEventValueInRange(app, "n", null, 50, 10);
        assertEquals(1, ShadowLog.getLogs().size());
    }

    @Test
    public void installReferrerIsStoredAndHandedOnOnlyWhenThereIsOne() throws Exception {
        AtomicReference<String> heard = new AtomicReference<>();
        // The listener stores whatever referrer string it is handed, so null afterwards means
        // nothing was handed on.
        ReferrerTracker.getInstance().setListener(heard::set);
        ReferrerTracker.getInstance().init(app);
        Sdk.idle();
        assertNull(heard.get());

        // The details are built through the declared constructor, made accessible, with the
        // referrer text and two numbers, then set on the client's static field.
        Constructor<ReferrerDetails> details = ReferrerDetails.class.getDeclaredConstructor(String.class, long.class, long.class);
        details.setAccessible(true);
        Sdk.set(InstallReferrerClient.class, "referrerDetails", details.newInstance("utm_source=a", 1L, 2L));
        try {
            ReferrerTracker.getInstance().init(app);
            Sdk.idle();
        } finally {
            // Cleared in finally, so later tests see no referrer details.
            Sdk.set(InstallReferrerClient.class, "referrerDetails", null);
        }
        assertEquals("utm_source=a", heard.get());
        assertEquals("utm_source=a", ReferrerTracker.getInstance().getInstallReferrer());
    }

    @Test
    public void dailyCounterCountsTheFirstRewardThenStopsOnTheSharedKey() {
        // getByKey reads the counter as an int with default 0, so a 1 after the first track means
        // the track was counted.
        ElneFen.DailyCounter.getInstance().track();
        assertEquals(1, ixraRen.CommonUtils.getByKey(app, "", 0));
        ElneFen.DailyCounter.getInstance().track();
        assertEquals("the int counter and the long day stamp share the hidden key", 1, ixraRen.CommonUtils.getByKey(app, "", 0));
    }

    @Test
    public void otherWorldServerMessagesSetTheClockAndReportConversions() {
        // Both handlers are set up before the push is published, so each one receives the message.
        handler.DurationTracker.getInstance().init();
        handler.ConversionHandler.getInstance().init();
        tellaTro.IncomingMessage message = new tellaTro.IncomingMessage();
        message.type = "";
        // The raw text carries 1000; the clock's elapsed time is expected to be at least 1000 ms
        // and under one minute, and the same 1000 appears in the reported JSON.
        message.raw = "{\"\":1000}";
        lormeDex.EventBus.getInstance().publish(lormeDex.EventType.SERVER_PUSH, message);
        long elapsed = handler.DurationTracker.getInstance().getElapsed();
        assertTrue(elapsed >= 1000 && elapsed < 60_000);
        assertTrue(recorder.calls.get(0).startsWith("JsonEventPacket {\"name\":\"\",\"json\":{\"\":1000}}"));
    }
}
