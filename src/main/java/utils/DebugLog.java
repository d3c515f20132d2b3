/*
 * Holds a process-wide switch for debug output; both v and d write at Log.d level, and print
 * nothing until setIsDebug(true) is called.
 */
package utils;

import android.util.Log;

public class DebugLog {
    private static boolean debugEnabled = false;

    public static void setIsDebug(boolean debug) {
        debugEnabled = debug;
    }

    public static boolean getDebug() {
        return debugEnabled;
    }

    public static void v(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }
}
