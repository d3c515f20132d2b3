/*
 * A named event with a string value, serialized by Packet under the keys name and value.
 */
package packets;

public class StringEventPacket extends Packet {
    final String name;
    final String value;

    public StringEventPacket(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
