/*
 * Wraps android.util.Log so a message is written only while a process-wide debug flag is on. The
 * flag starts false, so nothing is logged until setIsDebug(true) is called. Each method checks the
 * flag at call time, so a change takes effect on the next call. The level methods mirror the d, e,
 * i, v and w overloads of Log, each with and without a Throwable.
 */
package com.appsflyer;

import android.util.Log;

public class SdkLog {

    private static boolean debug;

    public static void setIsDebug(boolean deb) {
        debug = deb;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static void d(String tag, String message) {

        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void d(String tag, String message, Throwable exp) {

        if (debug) {
            Log.d(tag, message, exp);
        }
    }

    public static void e(String tag, String message) {

        if (debug) {
            Log.e(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable exp) {

        if (debug) {
            Log.e(tag, message, exp);
        }
    }

    public static void i(String tag, String message) {

        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void i(String tag, String message, Throwable exp) {

        if (debug) {
            Log.i(tag, message, exp);
        }
    }

    public static void v(String tag, String message) {

        if (debug) {
            Log.v(tag, message);
        }
    }

    public static void v(String tag, String message, Throwable exp) {

        if (debug) {
            Log.v(tag, message, exp);
        }
    }

    public static void w(String tag, String message) {

        if (debug) {
            Log.w(tag, message);
        }
    }

    /**
     * Logs only the throwable, with no message text, through Log.w(tag, Throwable).
     */
    public static void w(String tag, Throwable exp) {

        if (debug) {
            Log.w(tag, exp);
        }
    }

    public static void w(String tag, String message, Throwable exp) {

        if (debug) {
            Log.w(tag, message, exp);
        }
    }

}
