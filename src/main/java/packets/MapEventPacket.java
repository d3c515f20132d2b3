/*
 * A named event whose params map Packet turns into a nested JSON object through JSONObject.wrap.
 */
package packets;

import java.util.Map;

public class MapEventPacket extends Packet {
    final String name;
    final Map<String, Object> params;

    public MapEventPacket(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }
}
