package RenvaVex;

public class AdEventNames {

    public static final String BANNER = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    public static final String NATIVE = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    public static final String INTERSTITIAL = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    public static final String VIDEO = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    public static final String REQUEST = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    public static final String IMPRESSION = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    public static final String CLICK = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    public static final String zenmeVio = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    public static final String REWARDED = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    public static final String CLOSE = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
}
