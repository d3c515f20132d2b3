/*
 * Serializes two public string fields into JSON object text, taking each key from the decoding
 * helper's output.
 */
package talmeRo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload {
    public String firstValue;
    public String secondValue;

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), firstValue);
            jsonObject.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), secondValue);
        } catch (JSONException e) {
            // ignore
        }
        // A JSONException from either put is swallowed, so whatever entries were added are still
        // returned.
        return jsonObject.toString();
    }
}
