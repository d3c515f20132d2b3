/*
 * Supplies string constants named as preference keys, each the result of
 * NjVGPhg_legend.StringDecoder.decode on a byte array and a string. Since every initializer is a
 * method call, none is a compile-time constant, so values are not inlined into callers and the
 * first read of any field runs this class's initialization.
 */
package com.appsflyer;

public class PreferenceKeys {
    /**
     * Initializers run top to bottom; if any decode call throws, initialization fails with
     * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError.
     */
    public static final String URLS_WEIGHT_KEY = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");
    public static final String IDFA_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[] {}, "");
    public static final String FILE_CONF_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[] {}, "");
    public static final String FILE_IAP_CONSUMED_ORDER_SET_KEY = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");
    public static final String FILE_GAME_SETTINGS_KEY = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");
    public static final String FILE_MSG_IAP_VERIFY_TOKEN_KEY = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");
    public static final String FILE_MSG_IAP_VERIFY_TOKEN_MM2_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[] {}, "");
    public static final String USER_STUFF_TURN_KEY = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");
    public static final String UNKNOWN_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String IP_COUNTRY_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[] {}, "");
    public static final String MM2_FILE_CONF_KEY = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");

    public static final String FIRST_LAUNCHER_KEY = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");
    public static final String APP_LAUNCH_TIME_KEY = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");

    public static final String INSTALL_REFERRER_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[] {}, "");

    public static final String APP_SDK_CONFIG_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[] {}, "");
}
