/*
 * An analytics event made of one key string and one value string, serialized by Packet.
 */
package packets;

public class DefaultEventPacket extends Packet {
    final String key;
    final String value;

    public DefaultEventPacket(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
