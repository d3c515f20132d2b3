package zenmeVio;

public final class ElneFen_2 {

  private ElneFen_2() {
  }

  public static String userAgent() {
    return NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
  }


}
