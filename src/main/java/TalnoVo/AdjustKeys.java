/*
 * Holds three preference key names as public static strings. When the class loads, the static
 * block replaces the initial literals with decoded values, so readers get the decoded ones.
 */
package TalnoVo;

public class AdjustKeys {
    public static String NO_ORGANIC_NETWORK_KEY = "KEY_ADJUST_NO_ORGANIC_NETWORK";
    public static String NETWORK_KEY = "KEY_ADJUST_NETWORK";
    public static String ATTRIBUTION_TIME_KEY = "KEY_ADJUST_ATTRIBUTION_TIME";
    static {
        NO_ORGANIC_NETWORK_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        NETWORK_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        ATTRIBUTION_TIME_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }
}
