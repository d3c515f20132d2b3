package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the cocos2d-x engine's activity (no engine here): it has no GL thread, so GL work runs on the UI thread. */
public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Runs on the UI thread, where cocos2d-x queues it for the GL thread.
        runOnUiThread(runnable);
    }
}
