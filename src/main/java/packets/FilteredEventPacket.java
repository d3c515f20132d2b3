/*
 * A named event with one string value; Packet serializes both under their field names.
 */
package packets;

public class FilteredEventPacket extends Packet {
    final String name;
    final String value;

    public FilteredEventPacket(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
