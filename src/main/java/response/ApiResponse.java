package response;

/** A game server's reply to a request: 0 is success, otherwise the message says why. */
public class ApiResponse {
    /**
     * Subclasses add only their data, so every reply's outcome is read the same way.
     */
    public int code;
    public String message;
}
