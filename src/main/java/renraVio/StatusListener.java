/*
 * Callback contract that receives a numeric status code with a text message.
 */
package renraVio;

public interface StatusListener {
    void onStatus(int statusCode, String message);
}
