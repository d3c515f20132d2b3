package tellaTro;

/**
 * Generic message wrapper with type and id strings and a payload of type T.
 */
public class Envelope<T> {
    @annotations.SerializedName("")
    public String type;
    @annotations.SerializedName("")
    public String id;
    @annotations.SerializedName("")
    public T data;
}
