/*
 * Launches MainActivity twice. After create it checks that both context holders hold the
 * application, that the activity is current, that the game is marked initialized, and that the
 * content root holds only the launcher mask. After resume it checks that 600 ms of looper time
 * leaves the root empty. Between the launches the application's onCreate runs again over the prefs
 * the first launch wrote, so isFirstLaunch must read false. The version name and code must match
 * BuildConfig.
 */
package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import DralaRen.AppState;
import report.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsTheLauncherMaskUntilTheEngineInitFadesIt() {
        launchShowsTheMaskThenFadesIt();
        assertEquals(BuildConfig.VERSION_NAME, CyvoMex.AppInfo.getVerName(RuntimeEnvironment.getApplication()));
        assertEquals(BuildConfig.VERSION_CODE, CyvoMex.AppInfo.getVerCode(RuntimeEnvironment.getApplication()));

        // a second launch, over the prefs that the first one left
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(com.appsflyer.AppHolder.isFirstLaunch());
        launchShowsTheMaskThenFadesIt();
    }

    private static void launchShowsTheMaskThenFadesIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getContext());
        assertSame(RuntimeEnvironment.getApplication(), com.appsflyer.AppHolder.getContext());
        assertSame(activity, AppState.currentActivity);
        assertTrue(velleTix.BridgeState.getInstance().gameInitialized);
        FrameLayout root = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, root.getChildCount());
        // The root's only child has a background created from the launcher mask mipmap.
        assertEquals(R.mipmap.app_launcher_mask, shadowOf(root.getChildAt(0).getBackground()).getCreatedFromResId());

        controller.start().resume().visible();
        // 600 ms lets the fade finish and the mask be removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, root.getChildCount());
    }
}
