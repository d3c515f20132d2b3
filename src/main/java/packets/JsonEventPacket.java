/*
 * A named event that carries a JSONObject, which Packet nests as it is under the key json.
 */
package packets;

import org.json.JSONObject;

public class JsonEventPacket extends Packet {
    final String name;
    final JSONObject json;

    public JsonEventPacket(String name, JSONObject json) {
        this.name = name;
        this.json = json;
    }
}
