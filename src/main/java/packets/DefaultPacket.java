/*
 * Declares no fields, so Packet.toJSONObject gives an empty JSON object.
 */
package packets;

public class DefaultPacket extends Packet {
}
