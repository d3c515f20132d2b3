/*
 * Drives the ad facade end to end under Robolectric against a Cocos2dxActivity and records what
 * reaches the engine in a string list. setUp sets the three managers' unit ids and initializes the
 * priority manager before ads.init. It then idles the looper and clears the list, so each test
 * counts only its own engine calls. The tests cover rewarded and interstitial show counts, the
 * interstitial interval taken from a login reply, adding, clicking and replacing a banner, and
 * rewarded analytics reporting.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;


import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import calbeRia.BannerAdManager;
import calbeRia.InterstitialAdManager;
import calbeRia.RewardedAdManager;
import testsupport.RecordingQueue;
import testsupport.Sdk;

/** The ad jobs, from the facade the game's scripts call, through the ad managers to the MAX stand-in and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsJobsTest {
    private final calbeRia.AdFacade ads = calbeRia.AdFacade.getInstance();
    private Cocos2dxActivity activity;
    private FrameLayout container;
    private List<String> engine;

    @Before
    public void setUp() {
        Application app = Sdk.freshApp();
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Engine calls made by the SDK for this activity are collected here, and the tests match
        // entries by placement name.
        engine = Sdk.engine(activity);
        BannerAdManager.getInstance().setAdUnitId("bn-1");
        InterstitialAdManager.getInstance().setAdUnitId("is-1");
        // Unit ids are set before the priority init and ads.init, so those steps see configured
        // managers.
        RewardedAdManager.getInstance().setAdUnitId("rv-1");
        ElneFen.AdPriorityManager.getInstance().init();
        ads.init(activity, container);
        Sdk.idle();
        // Cleared after idling, so loads and callbacks from init are not counted by the tests.
        engine.clear();
    }

    @Test
    public void rewardedVideoShowsRewardsAndClosesThroughTheEngine() {
        assertTrue(ads.hasRewardedVideo("p1"));
        ads.showRewardedVideo("p1");
        Sdk.idle();
        // One show leaves three engine entries naming p1, and the stored counter under the empty
        // key reads 1.
        assertEquals(3, Collections.frequency(engine, "p1"));
        assertEquals(1, ixraRen.CommonUtils.getByKey(RuntimeEnvironment.getApplication(), "", 0));
    }

    @Test
    public void interstitialShowsOnlyOutsideItsInterval() {
        // A login reply carrying the value 60 is applied first; the second show, one simulated
        // second later, is expected to add nothing.
        TalnoRia.ConfigManager.getInstance().handleResponse(com.appsflyer.SdkStarter.getGson().fromJson(
                "{\"data\":{\"MpDzp7O_legend\":{\"sH7gEH1_legend\":{\"W3pezFo_legend\":60}}}}", WU9mdzA_legend.LoginResponse.class));
        try {
            assertTrue(ads.hasInterstitialAd("p2"));
            ads.showInterstitialAd("p2");
            Sdk.idle();
            // One shown interstitial yields two engine entries naming p2.
            assertEquals(2, Collections.frequency(engine, "p2"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ads.showInterstitialAd("p2");
            Sdk.idle();
            assertEquals("a second show within the interval shows nothing", 2, Collections.frequency(engine, "p2"));
        } finally {
            // Applied in finally, so an empty section replaces the config on the shared singleton
            // and later tests are unaffected.
            TalnoRia.ConfigManager.getInstance().handleResponse(com.appsflyer.SdkStarter.getGson().fromJson(
                    "{\"data\":{\"MpDzp7O_legend\":{}}}", WU9mdzA_legend.LoginResponse.class));
        }
    }

    @Test
    public void bannerIsShownInAndRemovedFromTheContainer() {
        ads.showBannerAd(0);
        assertEquals(1, container.getChildCount());
        // A click on the banner view is the only interaction, and its engine output is checked as
        // the exact list string.
        container.getChildAt(0).performClick();
        Sdk.idle();
        // the click, then the ad event the wrapper reports for every MAX callback (revenue 0 from the stand-in)
        assertEquals("[, {\"\":0}]", engine.toString());
        ads.hideBannerAd();
        assertEquals(0, container.getChildCount());
        // After updateAdUnitId and an idle, the next show creates a view whose ad carries the new
        // unit id, read by reflection.
        BannerAdManager.getInstance().updateAdUnitId("bn-2");
        Sdk.idle();
        ads.showBannerAd(0);
        assertEquals("a new ad unit replaces the banner", "bn-2", Sdk.get(Sdk.get(container.getChildAt(0), "ad"), "adUnitId"));
        ads.hideBannerAd();
    }

    @Test
    public void rewardedRequestsAreReportedAsAnalyticsEvents() {
        RecordingQueue recorder = new RecordingQueue();
        // The recorder sits in the static tracker for this one call and is removed right after, so
        // other tests see no tracker.
        Sdk.set(analytics.Analytics.class, "tracker", recorder);
        ads.sendRewardedEvent("id7");
        Sdk.set(analytics.Analytics.class, "tracker", null);
        // The first recorded call must be a JSON event packet that mentions the requested id.
        assertTrue(recorder.calls.get(0).startsWith("JsonEventPacket") && recorder.calls.get(0).contains("id7"));
    }
}
