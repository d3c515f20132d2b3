/*
 * Message-type names kept as public, non-final static strings. Each of the fifteen fields has a
 * literal initializer, and the static block then reassigns every one of them from
 * NjVGPhg_legend.StringDecoder. Field initializers and the static block run in textual order
 * during class initialization, so other classes only ever read the decoded values, never the
 * literals.
 */
package tellaTro;

public class MessageTypes {
    /**
     * Because these fields are not final, they cannot serve as switch case labels. Matching an
     * incoming type must use equals, and any code can overwrite them at runtime.
     */
    public static String S2C_ECHO = "S2C_echo";
    public static String S2C_REG_LOGIN = "S2C_reg_login";
    public static String S2C_INFO = "S2C_info";
    public static String S2C_HEARTBEAT = "S2C_heartbeat";
    public static String S2C_VERIFY_TOKEN = "S2C_verify_token";
    public static String S2C_IAP_VERIFY_TOKEN = "S2C_iap_verify_token";
    public static String S2C_CONSUME_IAP_ITEM = "S2C_consume_IAP_item";
    public static String C2S_CREATE_ORDER = "C2S_create_order";
    public static String S2C_CREATE_ORDER = "S2C_create_order";
    public static String C2S_GET_ORDER = "C2S_get_order";
    public static String S2C_GET_ORDER = "S2C_get_order";
    public static String S2C_PUSH_GIFT_CARD_INFO = "S2C_push_gift_card_info";
    public static String C2S_GET_P_MAX_CONFIG = "C2S_get_p_max_config";
    public static String S2C_GET_P_MAX_CONFIG = "S2C_get_p_max_config";

    public static String S2C_UPDATE_ORDER_STATE = "S2C_update_order_state";

    static {
        // This block is the last step of class initialization. A field added above without a
        // matching line here keeps its literal value, unlike all fifteen current fields.
        S2C_ECHO = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_REG_LOGIN = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_INFO = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_HEARTBEAT = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_VERIFY_TOKEN = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_IAP_VERIFY_TOKEN = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_CONSUME_IAP_ITEM = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        C2S_CREATE_ORDER = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_CREATE_ORDER = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        C2S_GET_ORDER = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_GET_ORDER = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_PUSH_GIFT_CARD_INFO =NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        C2S_GET_P_MAX_CONFIG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_GET_P_MAX_CONFIG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        S2C_UPDATE_ORDER_STATE = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

}
