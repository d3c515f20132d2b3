package conversion;

import org.json.JSONObject;

import analytics.Analytics;
import model.ConversionInfo;

/** Takes the install's conversion data from the game server and reports it as an analytics event. */
public class ConversionManager {
    private static final ConversionManager INSTANCE = new ConversionManager();

    public static ConversionManager getInstance() {
        return INSTANCE;
    }

    public void onConversionData(ConversionInfo.Data data, JSONObject json) {
        Analytics.trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), json, true);
    }
}
