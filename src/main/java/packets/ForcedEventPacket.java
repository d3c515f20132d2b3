/*
 * A named event tied to an object id; Packet writes it with the keys name and objectId.
 */
package packets;

public class ForcedEventPacket extends Packet {
    final String name;
    final String objectId;

    public ForcedEventPacket(String name, String objectId) {
        this.name = name;
        this.objectId = objectId;
    }
}
