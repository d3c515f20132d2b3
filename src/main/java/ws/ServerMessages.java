/*
 * Holds three server message strings as constants, each decoded once by StringDecoder when the
 * class initializes.
 */
package ws;

import strings.StringDecoder;

public class ServerMessages {

    public static final String RELOGIN_MUST_DELAY = StringDecoder.decode(new byte[] {}, "");
    public static final String CFC_MISMATCHED = StringDecoder.decode(new byte[] {}, "");
    public static final String MUST_UPDATE = StringDecoder.decode(new byte[] {}, "");
}
