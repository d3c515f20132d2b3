/*
 * Shares the flush message id used by EventReporter's handler, several path and host strings
 * decoded once when the class initializes, and a mutable current host that can be compared with
 * the expected host.
 */
package report;

import android.text.TextUtils;

import codec.StringDecoder;

public class Constants {
    public static final int FLUSH_MESSAGE = 1;
    public static final String REPORT_EVENTS_PATH = StringDecoder.decode(new byte[]{}, "");
    public static final String GET_MSGID_PATH = StringDecoder.decode(new byte[]{}, "");
    public static final String USER_MSGID_PATH = StringDecoder.decode(new byte[]{}, "");
    public static final String USER_REPORT_PATH = StringDecoder.decode(new byte[]{}, "");
    public static String expectedHost = StringDecoder.decode(new byte[]{}, "");
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, "");
    /**
     * Starts empty and changes only through setCurrentHost.
     */
    private static String currentHost = "";

    /**
     * TextUtils.equals treats two nulls as equal and a null as unequal to any non-null string.
     */
    public static boolean isCurrentHostExpected() {
        return TextUtils.equals(currentHost, expectedHost);
    }

    public static void setCurrentHost(String host) {
        currentHost = host;
    }

    public static String getCurrentHost() {
        return currentHost;
    }
}
