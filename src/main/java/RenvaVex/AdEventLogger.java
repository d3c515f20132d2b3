/*
 * Reports each shown mediation ad to several analytics sinks. logAdEvent first maps the ad's
 * network name through mapNetworkName. It passes that name, together with the ad's unit id,
 * revenue, format and placement, to Analytics.logAd, then hands a combined event name to two
 * tracking helpers through trackEvent. For one specific format value it also sends a small JSON
 * payload of type and revenue to AdPlatform.reportAdRevenue. The only shared state is the static
 * TAG, set once on class load and used for the unknown-network log line.
 */
package RenvaVex;

import analytics.Analytics;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.AnalyticsHelper;
import com.appsflyer.AdPlatform;

import org.json.JSONObject;

/**
 * Holds no instance state, and every member is static, so callers use it without creating an
 * object.
 */
public class AdEventLogger {
    /**
     * Overwritten by the static initializer before any method can run, so the initial value is
     * never what gets logged; read only by the unknown-network branch of mapNetworkName.
     */
    private static String TAG = "";

    static {
        // Runs once when the class is loaded, before the first call to any method here.
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    // Maps a mediation network name to its reporting name; unknown names are logged and returned unchanged.
    public static String mapNetworkName(String networkName) {
        // A char cannot hold -1, so 65535 (the largest char value) serves as the no-match marker
        // that routes to the default branch of the second switch.
        char c;
        // Dispatches on the hash first and confirms with equals afterwards, because different
        // strings can share a hash. A null networkName throws NullPointerException here, since
        // nothing checks for null before hashCode is called.
        switch (networkName.hashCode()) {
            case -2118473762:
                // The equals check rejects any other string that happens to have this hash; on a
                // mismatch c becomes 65535 and the name is treated as unknown.
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -2101398755:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -2101048242:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 8;
                    break;
                }
                c = 65535;
                break;
            case -1911674237:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            case -1841273621:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 29;
                    break;
                }
                c = 65535;
                break;
            case -1815097323:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            case -1797095055:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 19;
                    break;
                }
                c = 65535;
                break;
            case -1721428911:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 22;
                    break;
                }
                c = 65535;
                break;
            case -1654014959:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 23;
                    break;
                }
                c = 65535;
                break;
            case -1483680708:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 27;
                    break;
                }
                c = 65535;
                break;
            case -1207509743:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 26;
                    break;
                }
                c = 65535;
                break;
            case -1164953351:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 12;
                    break;
                }
                c = 65535;
                break;
            case -885611305:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -795510179:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 13;
                    break;
                }
                c = 65535;
                break;
            case -792031545:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -513187163:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 2336756:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 10;
                    break;
                }
                c = 65535;
                break;
            case 2390490:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case 2424269:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            case 2581482:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 18;
                    break;
                }
                c = 65535;
                break;
            case 63078704:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 24;
                    break;
                }
                c = 65535;
                break;
            case 82545010:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 25;
                    break;
                }
                c = 65535;
                break;
            case 149942051:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 9;
                    break;
                }
                c = 65535;
                break;
            case 561774310:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 822154038:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 1214795319:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 1536087374:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            case 1550256801:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 28;
                    break;
                }
                c = 65535;
                break;
            case 1553154373:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 20;
                    break;
                }
                c = 65535;
                break;
            case 2015979731:
                if (networkName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    c = 21;
                    break;
                }
                c = 65535;
                break;
            // Any hash not listed above is unknown; checked case by case, the thirty matched names
            // each get a distinct index from 0 to 29.
            default:
                c = 65535;
                break;
        }
        // The first switch is ordered by hash value and this one by index, so adding a network
        // means adding a hash case, its equals check and a matching index entry here. For example,
        // a name whose hash is 1214795319 and which passes the equals check gets index 0 and
        // returns the first value below.
        switch (c) {
            case 0:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 1:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 2:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 3:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 4:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 5:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 6:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 7:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 8:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 9:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 10:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 11:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 12:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 13:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 14:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 15:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 16:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 17:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 18:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 19:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 20:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 21:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 22:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 23:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 24:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 25:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 26:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 27:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 28:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            case 29:
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            default:
                // Unknown names are logged at error level with the raw name appended, then
                // returned as they came in, so reporting continues with the unmapped name instead
                // of failing.
                Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + networkName);
                return networkName;
        }
    }

    /**
     * Accepts an untyped ad and casts it. Anything that is not a MaxAd throws ClassCastException
     * here, and a null passes the cast but then fails at getNetworkName in the overload.
     */
    public static void logAdEvent(String adFormat, String adType, Object ad) {
        logAdEvent(adFormat, adType, (MaxAd) ad);
    }

    public static void logAdEvent(String adFormat, String adType, MaxAd ad) {
        // The name is mapped once and reused for both Analytics.logAd and trackEvent, so both
        // sinks see the same network name.
        String adNetwork = mapNetworkName(ad.getNetworkName());
        // The ad unit id is passed twice, in the third and eighth positions, and revenue comes
        // straight from getRevenue. This call is not inside a try, so an exception here skips
        // trackEvent and the revenue report.
        Analytics.logAd(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adType, ad.getAdUnitId(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adFormat, ad.getRevenue(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad.getAdUnitId(), adNetwork, ad.getNetworkPlacement());
        // Runs before the format check, so every ad produces tracking events whether or not it
        // also produces a revenue report.
        trackEvent(adType, adFormat, adNetwork);
        try {
            // TextUtils.equals treats two nulls as equal and a single null as unequal, so a null
            // adFormat causes no exception here.
            if (TextUtils.equals(adFormat, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                // Built fresh for each call and discarded after being converted to a string, so
                // nothing is kept between events.
                JSONObject attached = new JSONObject();
                attached.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), adType);
                // JSONObject.put throws JSONException for a NaN or infinite double, which lands in
                // the empty catch below, so no revenue report is sent for such a value.
                attached.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ad.getRevenue());
                // Any failure here, or in building the JSON, is swallowed without logging, and
                // logAdEvent still returns normally.
                AdPlatform.reportAdRevenue(attached.toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * The event name is the ad type, a fixed separator and the format, joined in that order. A
     * type t and format f therefore yield t, then the separator, then f. The order of the
     * arguments at the call site matters, because swapping them reverses the name.
     */
    private static void trackEvent(String adType, String adFormat, String adNetwork) {
        logEvent(adFormat, adType);
        String eventName = adType + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + adFormat;
        try {
            // Wrapped on its own so that a failure in this helper still lets the second helper
            // run; the error is only printed to the stack trace.
            com.appsflyer.AdjustHelper.trackEvent(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Receives the same event name as the first helper plus the mapped network name, and
            // uses the context returned by AppHolder.getContext. Any exception, including one from
            // getContext, is caught and printed here instead of reaching logAdEvent.
            AnalyticsHelper.onEvent(com.appsflyer.AppHolder.getContext(), eventName, adNetwork);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private static void logEvent(String adFormat, String adType) {
    }
}
