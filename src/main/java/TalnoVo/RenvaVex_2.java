package TalnoVo;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RenvaVex_2 {
    private static Application application;
    private static Map<String, String> conversionData;
    private static Set<String> attributionKeys;

    static {
        conversionData = new HashMap<>();
        attributionKeys = new HashSet<>();
    }

    public static String removeMarker(String value) {
        return value.replace(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), "");
    }

    public static void init(Application application){
        RenvaVex_2.application = application;
    }

    public static Application getContext(){
        return application;
    }

    public static void calbeRia(Map<String,String> attributionData){
        if(attributionData != null){
            RenvaVex_2.conversionData = attributionData;
        }

    }

    public static Map<String, String> lormeDex(){
        return RenvaVex_2.conversionData;
    }

    public static Set<String> getAttributionKeys(){
        return RenvaVex_2.attributionKeys;
    }
}
