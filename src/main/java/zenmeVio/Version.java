package zenmeVio;

public final class Version {

  private Version() {
  }

  public static String userAgent() {
    return NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
  }


}
