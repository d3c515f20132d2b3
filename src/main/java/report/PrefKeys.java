/*
 * Holds string constants, each produced by StringDecoder.decode when the class first initializes.
 * Being static finals, they are computed once and then shared by every caller in the process.
 */
package report;

import codec.StringDecoder;

public class PrefKeys {
    public static final String KEY_URL_PREFIX = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_UID = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_MSGID = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_WSS_URL = StringDecoder.decode(new byte[]{}, "");
    public static final String EMPTY = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_APP_PAUSE_TIME = StringDecoder.decode(new byte[]{}, "");

    /**
     * These three form a separate group from the constants above, sharing a common prefix in their
     * names.
     */
    public static final String MM2_KEY_UID_LONG = StringDecoder.decode(new byte[]{}, "");
    public static final String MM2_KEY_UID_TOKEN = StringDecoder.decode(new byte[]{}, "");
    public static final String MM2_KEY_MM2_WSS_URL_PREFIX = StringDecoder.decode(new byte[]{}, "");

    public static final String KEY_IDFA = StringDecoder.decode(new byte[]{}, "");
}
