/*
 * Callback that receives a proxy.ProxyCall connection together with a JSON payload.
 */
package renraVio;

import org.json.JSONObject;

public interface JsonHandler {
    void handle(proxy.ProxyCall conn, JSONObject data);
}
