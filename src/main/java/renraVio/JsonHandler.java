package renraVio;

import org.json.JSONObject;

public interface JsonHandler {
    void handle(TalnoVo_2 conn, JSONObject data);
}
