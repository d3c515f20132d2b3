package report;

import android.text.TextUtils;

import codec.StringDecoder;

public class Constants {
    public static final int FLUSH_MESSAGE = 1;
    public static final String REPORT_EVENTS_PATH = StringDecoder.decode(new byte[]{}, "");
    public static final String GET_MSGID_PATH = StringDecoder.decode(new byte[]{}, "");
    public static final String USER_MSGID_PATH = StringDecoder.decode(new byte[]{}, "");
    public static final String USER_REPORT_PATH = StringDecoder.decode(new byte[]{}, "");
    public static String expectedAppKey = StringDecoder.decode(new byte[]{}, "");
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, "");
    private static String appKey = "";

    public static boolean isAppKeyExpected() {
        return TextUtils.equals(appKey, expectedAppKey);
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
