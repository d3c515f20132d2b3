/*
 * Declares eight public static string constants: four ad formats (banner, interstitial, reward,
 * app open) and a NET_OPT_ set with the same four names. Each value comes from
 * NjVGPhg_legend.StringDecoder.decode when the class is first initialized.
 */
package calbeRia;

public class AdUnitIds {

    public static final String BANNER = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    public static final String INTERSTITIAL = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    public static final String REWARD = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    
    public static final String APP_OPEN = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    

    public static final String NET_OPT_BANNER = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    public static final String NET_OPT_INTERSTITIAL = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    public static final String NET_OPT_REWARD = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    public static final String NET_OPT_APP_OPEN = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

}
