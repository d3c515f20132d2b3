/*
 * Holds the key names and values for a client-information JSON message, plus numeric status codes.
 * The string fields are public and non-final, and the static block assigns them once at class load
 * from NjVGPhg_legend.StringDecoder. buildInfo reads them on every call, so any later reassignment
 * changes the JSON it produces.
 */
package renraVio;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientInfo {
    public static String PRODUCT;
    public static String VERSION_VALUE;
    public static String ROOT_KEY;
    public static String TYPE_KEY;
    public static String VERSION_KEY ;
    public static String HEARTBEAT ;
    public static String DICT ;
    public static String PROTOS ;
    public static String VERSION ;
    public static String SERVER;
    public static String CLIENT ;
    public static String USER_KEY;
    /**
     * These match the standard HTTP status numbers and, unlike the string keys, are compile-time
     * constants.
     */
    public static final int STATUS_OK = 200;
    public static final int STATUS_INTERNAL_ERROR = 500;
    public static final int STATUS_NOT_IMPLEMENTED = 501;
    public static String CODE ;


    static {
        // Class initialization finishes this block before buildInfo can run, so buildInfo reads
        // whatever these calls returned.
        CODE = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        VERSION_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        TYPE_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        PRODUCT = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        ROOT_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        USER_KEY = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        VERSION_VALUE = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        HEARTBEAT = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        DICT = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        PROTOS = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        VERSION = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        SERVER = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        CLIENT = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    }
    /**
     * Returns a new object on each call: ROOT_KEY maps to an object holding TYPE_KEY with PRODUCT
     * and VERSION_KEY with VERSION_VALUE, and USER_KEY maps to an empty object. Equal keys at one
     * level overwrite each other in put order, so ROOT_KEY equal to USER_KEY leaves only the empty
     * user object.
     */
    public static JSONObject buildInfo() throws JSONException {
        JSONObject info = new JSONObject();
        JSONObject versionJSON = new JSONObject();
        versionJSON.put(TYPE_KEY, PRODUCT);
        versionJSON.put(VERSION_KEY, VERSION_VALUE);
        JSONObject userJSON = new JSONObject();
        info.put(ROOT_KEY, versionJSON);
        info.put(USER_KEY, userJSON);
        return info;
    }
}
