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
        // data is not read; the raw JSON is what gets sent as the event.
        Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), json, true);
    }
}
