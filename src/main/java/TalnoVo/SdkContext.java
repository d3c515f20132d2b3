/*
 * Holds static process-wide references: the Application set by init, an event-token map that
 * setEventTokens can replace, and a set of attribution keys. The getters return these objects
 * directly, so callers share and can change the same map and set.
 */
package TalnoVo;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SdkContext {
    private static Application application;
    private static Map<String, String> eventTokens;
    private static Set<String> attributionKeys;

    static {
        eventTokens = new HashMap<>();
        attributionKeys = new HashSet<>();
    }

    /**
     * Removes every occurrence of the decoded marker from value. A null value throws
     * NullPointerException.
     */
    public static String removeMarker(String value) {
        return value.replace(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Must run before getContext is used, because getContext returns null until then.
     */
    public static void init(Application application){
        SdkContext.application = application;
    }

    public static Application getContext(){
        return application;
    }

    public static void setEventTokens(Map<String,String> eventTokens){
        // A null map is ignored and the previous map is kept, which at first is the empty map from
        // the static block.
        if(eventTokens != null){
            SdkContext.eventTokens = eventTokens;
        }

    }

    public static Map<String, String> getEventTokens(){
        return SdkContext.eventTokens;
    }

    public static Set<String> getAttributionKeys(){
        return SdkContext.attributionKeys;
    }
}
