/*
 * Callback that receives an Ad together with a JSONObject delivered for it.
 */
package PriviVo;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(Ad ad, JSONObject json);
}
