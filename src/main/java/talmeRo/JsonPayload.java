package talmeRo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload {
    public String firstValue;
    public String secondValue;

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), firstValue);
            jsonObject.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), secondValue);
        } catch (JSONException e) {
            // ignore
        }
        return jsonObject.toString();
    }
}
