/*
 * Exercises the analytics layer under Robolectric: the session tracker's callback order, which
 * uploader Analytics.init picks, how events become packets, what login does, and what the
 * uploaders keep queued when nothing can be sent. setUp clears the static Analytics.tracker so
 * each test starts without one. Several tests then install a RecordingQueue there to capture calls
 * as strings.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import midaNix.SessionTracker;
import midaNix.Tracker;
import testsupport.RecordingQueue;
import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsJobsTest {
    private Application app;

    @Before
    public void setUp() {
        app = Sdk.freshApp();
        // The tracker is static and survives between tests in the same class loader, so it is
        // cleared here.
        Sdk.set(Analytics.class, "tracker", null);
    }

    @Test
    public void sessionTrackerReportsSessionsPagesAndPings() {
        List<String> seen = new ArrayList<>();
        // A static flag lets start run once; resetting it lets this test register the tracker
        // again.
        Sdk.set(SessionTracker.class, "started", false);
        new SessionTracker().start(app, new Tracker() {
            @Override
            public void report(String token, long id, long duration) {
                seen.add("end");
            }

            @Override
            public void report(String token, long id, long lastPing, long duration) {
                // Duration is in milliseconds, and integer division by 1000 gives whole seconds,
                // so the expected ping:0 means less than one second.
                seen.add("ping:" + duration / 1000);
            }

            @Override
            public void report(String token, long id, String activity, long from, long duration) {
                seen.add("page:" + activity);
            }

            @Override
            public void onSessionStart() {
                seen.add("start");
            }

            @Override
            public void onSessionEnd() {
                seen.add("pause");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                seen.add("paused");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                seen.add("resumed");
            }
        });
        // The activity is set up, paused and stopped, and 31 simulated seconds then let the
        // delayed work end the session in the order asserted below.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("[start, resumed, paused, page:android.app.Activity, ping:0, pause, end]", seen.toString());
    }

    @Test
    public void facadePicksTheUploaderByAppKeyAndStopsWhereTheHiddenKeysCollide() {
        // A non-default app key gives a FallbackTracker.
        Analytics.init(app, "x");
        assertTrue(Sdk.get(Analytics.class, "tracker") instanceof FallbackTracker);
        Sdk.set(Analytics.class, "tracker", null);
        // With an empty current host, init with the default key is expected to leave no tracker
        // set.
        report.Constants.setCurrentHost("");
        // the default key is the expected one: the events uploader, whose user id and token share the one hidden prefs key
        Analytics.init(app);
        assertNull(Sdk.get(Analytics.class, "tracker"));
    }

    @Test
    public void eventsReachTheUploaderAsPacketsAndEmptyNamesAreDropped() throws Exception {
        RecordingQueue recorder = new RecordingQueue();
        Sdk.set(Analytics.class, "tracker", recorder);
        // Five tracking calls and one is dropped for its empty name, yet five packets arrive,
        // because logAd is expected to record a JSON event at index 3 and an ad packet at index 4.
        Analytics.trackEvent("lvl", 3, true);
        Analytics.trackEvent("", 4, true);
        Analytics.trackFiltered("a", "b");
        Analytics.trackEvent("j", new JSONObject("{\"k\":1}"));
        Analytics.logAd("max", "rv", "u", "p", "id", 0.01, "USD", "US", "c", "{}");
        assertEquals("IntEventPacket {\"name\":\"lvl\",\"value\":3} true", recorder.calls.get(0));
        assertEquals("FilteredEventPacket {\"name\":\"a\",\"value\":\"b\"} false", recorder.calls.get(1));
        assertEquals("JsonEventPacket {\"name\":\"j\",\"json\":{\"k\":1}} false", recorder.calls.get(2));
        assertTrue(recorder.calls.get(3).startsWith("JsonEventPacket"));
        assertTrue(recorder.calls.get(4).startsWith("AdPacket") && recorder.calls.get(4).contains("\"revenue\":0.01"));
        assertEquals(5, recorder.calls.size());
    }

    @Test
    public void loginStoresTheUserAndSendsAgain() {
        RecordingQueue recorder = new RecordingQueue();
        Sdk.set(Analytics.class, "tracker", recorder);
        // Login stores the uid in UserSession and asks the tracker to reset its retry state and
        // send.
        Analytics.onLoginSuccess("u1", "http://h/");
        Sdk.idle();
        assertEquals("u1", report.UserSession.getUid());
        assertEquals("[resetRetryAndSend]", recorder.calls.toString());
    }

    @Test
    public void uploadersQueueEventsAndKeepThemWhenTheyCannotSend() throws Exception {
        Analytics.init(app, "x");
        // The reporter and its private pendingEvents list are reached by reflection; the list is
        // the live queue, so later size checks see its changes.
        report.EventReporter reporter = Sdk.get(Sdk.get(Analytics.class, "tracker"), "reporter");
        Analytics.trackEvent("lvl", 3, true);
        List<?> pending = Sdk.get(reporter, "pendingEvents");
        // A short wait lets any background send attempt finish before the queue is checked.
        Thread.sleep(300);
        // no network answer (the connectivity service name is hidden), so the event stays queued
        assertEquals(1, pending.size());
        java.lang.reflect.Method send = report.EventReporter.class.getDeclaredMethod("sendEvents", List.class);
        send.setAccessible(true);
        // The package-named preferences are cleared before the private sendEvents is called
        // directly with a copy of the queue.
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
        List<Object> batch = new ArrayList<>(pending);
        // The live queue is emptied first, so a size of 1 afterwards can only come from the failed
        // upload putting the event back.
        pending.clear();
        send.invoke(reporter, batch);
        assertEquals("an upload that fails is queued again", 1, pending.size());

        // A separate EventRequestQueue, built directly, checks the same keep-on-failure rule for
        // the events uploader.
        events.EventRequestQueue queue = new events.EventRequestQueue();
        queue.addRequest("", new packets.DefaultPacket(), false);
        queue.sendNow();
        Thread.sleep(300);
        assertEquals("no user id and token stored, no network: the events uploader keeps its queue", 1,
                ((List<?>) Sdk.get(queue, "pendingRequests")).size());
    }
}
