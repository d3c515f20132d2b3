/*
 * Two shared string constants, each computed once when the class is loaded.
 */
package BelteNix;

public class AdTypes {
    // 广告类型
    public final static String MEDIATION_TYPE = NjVGPhg_legend.StringDecoder.decode(new byte[]{},"");
    public final static String MISC_TYPE = NjVGPhg_legend.StringDecoder.decode(new byte[]{},"");
}
