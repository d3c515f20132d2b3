/*
 * Serializes any subclass to JSON by reflection, with one key per field, named exactly as in Java.
 */
package packets;

import org.json.JSONObject;

import java.lang.reflect.Field;

import model.EventParams;

/** An analytics event payload: its fields, by their Java names. */
abstract class Packet implements EventParams {
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        // Only the concrete subclass's own fields are read, not inherited ones, and a field that
        // fails to read is logged and skipped.
        for (Field field : getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                json.put(field.getName(), JSONObject.wrap(field.get(this)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
