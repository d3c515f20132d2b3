package com.appsflyer;

import android.util.Log;

public class SdkLog {

    private static boolean qdCt9Gj_legend;

    public static void setIsDebug(boolean deb) {
        qdCt9Gj_legend = deb;
    }

    public static boolean getDebug() {
        return qdCt9Gj_legend;
    }

    public static void d(String tag, String message) {

        if (qdCt9Gj_legend) {
            Log.d(tag, message);
        }
    }

    public static void d(String tag, String message, Throwable exp) {

        if (qdCt9Gj_legend) {
            Log.d(tag, message, exp);
        }
    }

    public static void e(String tag, String message) {

        if (qdCt9Gj_legend) {
            Log.e(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable exp) {

        if (qdCt9Gj_legend) {
            Log.e(tag, message, exp);
        }
    }

    public static void i(String tag, String message) {

        if (qdCt9Gj_legend) {
            Log.i(tag, message);
        }
    }

    public static void i(String tag, String message, Throwable exp) {

        if (qdCt9Gj_legend) {
            Log.i(tag, message, exp);
        }
    }

    public static void v(String tag, String message) {

        if (qdCt9Gj_legend) {
            Log.v(tag, message);
        }
    }

    public static void v(String tag, String message, Throwable exp) {

        if (qdCt9Gj_legend) {
            Log.v(tag, message, exp);
        }
    }

    public static void w(String tag, String message) {

        if (qdCt9Gj_legend) {
            Log.w(tag, message);
        }
    }

    public static void w(String tag, Throwable exp) {

        if (qdCt9Gj_legend) {
            Log.w(tag, exp);
        }
    }

    public static void w(String tag, String message, Throwable exp) {

        if (qdCt9Gj_legend) {
            Log.w(tag, message, exp);
        }
    }

}
