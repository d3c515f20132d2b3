package api;

/** A server reply: its data, or the error (null when it succeeded). */
public class BaseResponse<T> {
    /**
     * Each response subclass fixes T to its own data class.
     */
    public T data;
    public String NDMsx00_legend;
}
