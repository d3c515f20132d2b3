/*
 * Holds four string constants that StringDecoder produces when the class loads, and a check of the
 * running app's package name.
 */
package billing;

import android.content.Context;
import android.text.TextUtils;

import decoder.StringDecoder;

public final class BillingConstants {

    public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, "");

    public static final String KEY_FOUR = StringDecoder.decode(new byte[]{}, "");

    /**
     * True when either of two decoded names equals the package name; TextUtils.equals also counts
     * two nulls as equal.
     */
    public static boolean isAllowedPackage(Context context) {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), context.getPackageName()) ||
                TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), context.getPackageName());
    }
}
