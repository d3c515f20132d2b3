package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Cocos Creator's helper: with no game thread here, game-thread work is posted to the main looper. */
public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        // Runs on the main looper here, where Cocos Creator queues it for its game thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
