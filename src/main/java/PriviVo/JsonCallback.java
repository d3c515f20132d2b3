package PriviVo;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(calbeRia_2 ad, JSONObject json);
}
