/*
 * A named event with an int value, which Packet writes as a JSON number.
 */
package packets;

public class IntEventPacket extends Packet {
    final String name;
    final int value;

    public IntEventPacket(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
