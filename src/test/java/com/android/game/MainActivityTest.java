package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import report.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startBringsMainActivityUpWithTheLauncherMask() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getContext());
        assertSame(RuntimeEnvironment.getApplication(), com.appsflyer.talmeRo_2.getContext());
        FrameLayout root = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, root.getChildCount());
        assertEquals(R.mipmap.app_launcher_mask,
                Shadows.shadowOf(root.getChildAt(0).getBackground()).getCreatedFromResId());
    }
}
