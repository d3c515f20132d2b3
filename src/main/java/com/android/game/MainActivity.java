package com.android.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import DralaRen.AppState;
import utils.OverlayHelper;

/** The game host: the launcher activity, in whose root the engine's scene would be drawn. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        // Set before the overlay and ads are attached so that code reached from them sees this
        // activity.
        AppState.currentActivity = this;
        OverlayHelper.getInstance().attach(this, root);
        calbeRia.AdFacade.getInstance().init(this, root);
        // The engine's scripts call this once their scene is up; there is no engine here, so the host calls it.
        velleTix.calbeRia_2.init(BuildConfig.CHANNEL);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if no newer instance has replaced it, so a late destroy keeps the current
        // activity's reference.
        if (AppState.currentActivity == this) {
            AppState.currentActivity = null;
        }
        super.onDestroy();
    }
}
