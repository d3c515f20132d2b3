package tellaTro;

/**
 * Envelope with an untyped payload plus one extra string field, value.
 */
public class ObjectEnvelope extends Envelope<Object> {
    public String value;
}
