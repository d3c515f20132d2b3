/*
 * A server message as its type tag plus the raw text that each handler parses by type.
 */
package tellaTro;

public class IncomingMessage {
    public String type;
    public String raw;
}
