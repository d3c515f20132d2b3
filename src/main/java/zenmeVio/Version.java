/*
 * Non-instantiable holder returning the user-agent string from StringDecoder.
 */
package zenmeVio;

public final class Version {

  private Version() {
  }

  public static String userAgent() {
    return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
  }


}
