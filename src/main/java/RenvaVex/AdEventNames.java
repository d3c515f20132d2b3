/*
 * Holds ten public string constants, each computed once when the class initializes by passing a
 * byte array and a string to NjVGPhg_legend.StringDecoder.decode.
 */
package RenvaVex;

public class AdEventNames {

    /**
     * These are set by a method call rather than literals, so they are not compile-time constants:
     * other classes read them at run time, and the first such read runs this class's initializer.
     */
    public static final String BANNER = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String NATIVE = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String INTERSTITIAL = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String VIDEO = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String REQUEST = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String IMPRESSION = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String CLICK = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String zenmeVio = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    public static final String CLOSE = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
}
