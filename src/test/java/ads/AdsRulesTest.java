/*
 * Checks the rules the ads rest on, each under Robolectric with a fresh app from Sdk.freshApp.
 * Show limits are tested on an anonymous RewardedAd whose show only counts. Priority, revenue
 * thresholds, icon ads and load retries go through the real singletons, with reflection used to
 * reset one-time flags and read private fields.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import BelteNix.RewardedAd;
import calbeRia.InterstitialAdManager;
import testsupport.Sdk;

/** The rules the ad jobs rest on: show limits, config applied once, revenue thresholds, icon ads and load retries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsRulesTest {
    private Application app;

    @Before
    public void setUp() {
        app = Sdk.freshApp();
    }

    @Test
    public void showLimitsCountPerDayAndPerSessionAndResetOnANewDay() {
        // The subclass is always ready and counts a show without displaying anything, so only the
        // limit logic is exercised.
        RewardedAd ad = new RewardedAd(app, "x") {
            @Override
            public boolean isVideoReady() {
                return true;
            }

            @Override
            public void showVideoAd(String placement) {
                addShowCount();
            }
        };
        // With daily limit 2 and session limit 5, one show leaves the ad near its limit and two
        // shows reach the daily limit.
        ad.setDailyLimit(2);
        ad.setSessionLimit(5);
        assertTrue(ad.isNearLimit() == false && ad.canShowAd());
        ad.showVideoAd("p");
        assertTrue(ad.isNearLimit());
        ad.showVideoAd("p");
        assertTrue(ad.isLimited());
        assertFalse(ad.canShowAd());
        // The daily count is persisted under x, the unit id given to the constructor.
        assertEquals(2, ixraRen.CommonUtils.getByKey(app, "x", 0));
        // After onNewDay the ad is no longer limited, even though two shows were made this
        // session.
        ad.onNewDay();
        assertFalse(ad.isLimited());
        // With session limit 1, one more show leaves the ad limited until resetSessionCount runs.
        ad.setSessionLimit(1);
        ad.showVideoAd("p");
        assertTrue(ad.isLimited());
        ad.resetSessionCount();
        assertFalse(ad.isLimited());
    }

    @Test
    public void adPriorityConfigIsAppliedOncePerProcess() {
        // The one-time flag is reset by reflection, because an earlier test in the same process
        // may already have set it.
        Sdk.set(AdManager.getInstance(), "sdkPriorityApplied", false);
        calbeRia.AdFacade.getInstance().handleSdkPriority("{\"\":[{\"\":\"2\"}]}");
        List<RewardedAd> waterfall = Sdk.get(ElneFen.AdPriorityManager.getInstance(), "videoAdList");
        // The first config builds a one-entry waterfall with unit 2; the second config, with units
        // 3 and 4, leaves that entry in place.
        assertEquals(1, waterfall.size());
        assertEquals("2", waterfall.get(0).getAdUnitId());
        calbeRia.AdFacade.getInstance().handleSdkPriority("{\"\":[{\"\":\"3\"},{\"\":\"4\"}]}");
        assertEquals("2", ((List<RewardedAd>) Sdk.get(ElneFen.AdPriorityManager.getInstance(), "videoAdList")).get(0).getAdUnitId());
    }

    @Test
    public void revenueThresholdsCrossedAreLoggedOnce() {
        PelraZo.AdRevenueTracker revenue = PelraZo.AdRevenueTracker.getInstance();
        revenue.init();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
        // Logged events are compared with this baseline, so events logged by other tests do not
        // matter.
        int before = firebase.getLoggedEvents().size();
        revenue.trackAdRevenue("{\"\":0.02}");
        assertEquals("nothing is tracked before the thresholds are set", before, firebase.getLoggedEvents().size());
        // Revenue of 0.02 is tracked once before and once after a threshold of 0.005 is set; only
        // the second call is expected to log.
        revenue.setThresholds("{\"\":0.005}");
        revenue.trackAdRevenue("{\"\":0.02}");
        assertEquals("five thresholds crossed and the pending revenue", before + 6, firebase.getLoggedEvents().size());
    }

    @Test
    public void iconAdsShowAsViewsOnceAnActivityIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Supplies the activity whose content view receives the icon views, which are found by
        // their tag.
        MediationMiscSdk.init(activity);
        calbeRia.AdFacade.getInstance().adFlyShowIconAd("i", 10, 10, 50, 50, false);
        Sdk.idle();
        assertNotNull(activity.findViewById(android.R.id.content).findViewWithTag("adfly:i"));
        calbeRia.AdFacade.getInstance().adFlyHideIconAd("i");
        Sdk.idle();
        assertNull(activity.findViewById(android.R.id.content).findViewWithTag("adfly:i"));
        // The second icon kind is only loaded, then checked for readiness, without being shown.
        calbeRia.AdFacade.getInstance().okSpinLoadIconAd("o");
        Sdk.idle();
        assertTrue(calbeRia.AdFacade.getInstance().okSpinIsIconReady("o"));
    }

    @Test
    public void failedLoadsAreRetriedAfterDoublingDelays() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        InterstitialAdManager interstitials = InterstitialAdManager.getInstance();
        interstitials.setAdUnitId("is-9").setActivity(controller.get());
        calbeRia.RewardedAdManager rewarded = calbeRia.RewardedAdManager.getInstance();
        // The rewarded retry counter is reset by reflection, so the counts below start from zero.
        Sdk.set(rewarded, "retryAttempt", 0);
        rewarded.setAdUnitId("rv-9").setActivity(controller.get());
        // After the activity finishes and the looper idles, each manager's retryAttempt is
        // expected to be 1.
        controller.get().finish();
        Sdk.idle();
        for (Object ads : new Object[] {interstitials, rewarded}) {
            assertEquals(1, (int) Sdk.get(ads, "retryAttempt"));
        }
        // For the interstitial manager, attempt 2 comes after 1 s and a 2 s wait puts attempt 3 at
        // the 3 s mark; the rewarded manager reaches 2 by the 2 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, (int) Sdk.get(interstitials, "retryAttempt"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Object ads : new Object[] {interstitials, rewarded}) {
            assertEquals("the second retry waits 2 s", 2, (int) Sdk.get(ads, "retryAttempt"));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, (int) Sdk.get(interstitials, "retryAttempt"));
    }
}
