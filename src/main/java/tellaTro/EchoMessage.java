/*
 * Holds one message-type name that is reassigned from NjVGPhg_legend.StringDecoder at class load.
 */
package tellaTro;

public class EchoMessage {
    public static String C2S_ECHO = "C2S_echo";
    static {
        C2S_ECHO = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

}
