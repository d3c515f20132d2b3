/*
 * Keeps one process-wide configuration snapshot. init reads a JSON string from key-value storage
 * through CommonUtils, flattens it into a string map, and fills a ConfigState with built-in
 * defaults. Those defaults are replaced by the stored values only when the stored entry and two
 * required keys are present. saveData and saveDataNoCheck write the JSON that a later init reads
 * back, and every public getter reads from the state, so each returns null until init has run.
 */
package TalnoVel;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.EncodedStrings;
import com.appsflyer.AppHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ixraRen.CommonUtils;

import org.json.JSONObject;

/**
 * 配置管理类
 */
public class ConfigManager {
    /**
     * Created eagerly when the class loads; with the private constructor, getInstance is the only
     * way to reach it.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    /**
     * Together with secondKey and thirdKey, this names the configMap entries that init copies into
     * the state's three value fields.
     */
    private final String firstKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    private final String thirdKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    private final String secondKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    /**
     * 与firstKey一样必须有值的键
     */
    private final String requiredKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");


    /**
     * Starts as an empty map rather than null, so the get calls in hasRequiredKeys return null
     * instead of throwing before any load succeeds.
     */
    private Map<String, String> configMap = new HashMap<>();
    /**
     * Never reassigned; init overwrites its fields in place on each call.
     */
    private ConfigState state = new ConfigState();


    private ConfigManager() {
    }


    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * 判断是否debug
     */
    private boolean isDebug() {
        // Tests the FLAG_DEBUGGABLE bit of the app's flags; it only gates the state dump at the
        // end of init.
        return (AppHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    /**
     * 解析json
     */
    private Map<String, String> parseJson(String json) {
        // Returns null for null or empty input and for malformed JSON, but a valid "{}" gives an
        // empty map, which callers must also handle.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            Map<String, String> stringMap = new HashMap<>();

            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String key = it.next();
                if (!TextUtils.isEmpty(key)) {
                    String value = jsonObject.has(key) ? jsonObject.getString(key) : "";
                    // Entries whose value equals this decoded string are left out of the result.
                    if (!TextUtils.equals(value, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                        stringMap.put(key, value);
                    }
                }
            }
            return stringMap;
        } catch (Exception e) {
            // A JSONException from bad input is printed here and the method falls through to
            // return null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 加载配置
     */
    private void loadConfig() {
        try {
            String data = CommonUtils.getByKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
            // Every early return leaves configMap as it was, so a stored value that is empty or
            // fails to parse keeps the map from an earlier init.
            if (TextUtils.isEmpty(data)) {
                return;
            }

            Map<String, String> map = parseJson(data);
            if (map == null || map.isEmpty()) {
                return;
            }

            // Only a non-empty parse result replaces the map.
            configMap  = map;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 存储的值、firstKey的值和requiredKey的值均存在才返回true
     * secondKey的值不是必须有值
     */
    private boolean hasRequiredKeys() {
        // Reads storage again instead of relying on what loadConfig did, so an emptied store turns
        // the stored config off even if configMap still holds old entries.
        if (TextUtils.isEmpty(CommonUtils.getByKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ""))) {
            return false;
        }

        if (TextUtils.isEmpty(configMap.get(firstKey))) {
            return false;
        }


        if (TextUtils.isEmpty(configMap.get(requiredKey))) {
            return false;
        }

        return true;
    }

    public void init() {
        loadConfig();
        // Defaults are set unconditionally first, so the state has built-in values even when no
        // stored config applies.
        state.setStrings(EncodedStrings.VALUES);
        state.setFourthValue(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        state.setFifthValue(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        state.setFirstValue(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        state.setSecondValue(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        state.setThirdValue(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // The default map comes from built-in JSON; if that fails to parse, the state's map is
        // null.
        state.setMap(parseJson(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
        if (hasRequiredKeys()) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            // secondKey and thirdKey are not checked, so those two values can be null here.
            state.setFirstValue(configMap.get(firstKey));
            state.setSecondValue(configMap.get(secondKey));
            state.setThirdValue(configMap.get(thirdKey));
            // The state now shares the same map object as configMap, so changes made through
            // getMap show up in both.
            state.setMap(configMap);
        }

        if (this.isDebug()) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + state.describe());
        }
    }

    public void saveData(String jsonStr) {
        // Null or empty input is ignored and the previously stored JSON stays in place.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }

        CommonUtils.putAndCommitKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), jsonStr);
    }

    /**
     * Skips the emptiness check; storing an empty string makes the next init keep the defaults.
     */
    public void saveDataNoCheck(String jsonStr) {
        CommonUtils.putAndCommitKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), jsonStr);
    }


    /**
     * Like the other getters, returns whatever the last init set, or null if init has not run.
     */
    public String getFirstValue() {
        return state.getFirstValue();
    }

    public String getSecondValue() {
        return state.getSecondValue();
    }

    public String getThirdValue() {
        return state.getThirdValue();
    }

    public Map<String, String> getMap() {
        return state.getMap();
    }

    public String[] getStrings() {
        return state.getStrings();
    }

    public String getFourthValue() {
        return state.getFourthValue();
    }

    public String getFifthValue() {
        return state.getFifthValue();
    }

    /**
     * A plain holder whose fields init fills; apart from describe it has no logic.
     */
    private class ConfigState {

        private String firstValue;
        private String secondValue;
        private String thirdValue;
        private Map<String, String> map;
        private String[] strings;
        private String fourthValue;

        private String fifthValue;

        public String[] getStrings() {
            return strings;
        }

        public void setStrings(String[] strings) {
            this.strings = strings;
        }

        public String getFourthValue() {
            return fourthValue;
        }

        public void setFourthValue(String fourthValue) {
            this.fourthValue = fourthValue;
        }

        public String getFifthValue() {
            return fifthValue;
        }

        public void setFifthValue(String fifthValue) {
            this.fifthValue = fifthValue;
        }

        public String getFirstValue() {
            return firstValue;
        }

        public void setFirstValue(String firstValue) {
            this.firstValue = firstValue;
        }

        public String getSecondValue() {
            return secondValue;
        }

        public void setSecondValue(String secondValue) {
            this.secondValue = secondValue;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public void setThirdValue(String thirdValue) {
            this.thirdValue = thirdValue;
        }

        public Map<String, String> getMap() {
            return map;
        }

        public void setMap(Map<String, String> map) {
            this.map = map;
        }

        /**
         * Joins all seven fields with decoded separators; init calls it only for the debug log.
         */
        public String describe() {
            return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + firstValue + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + secondValue + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") +
                    thirdValue + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + map + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") +Arrays.toString(strings) + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + fourthValue + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + fifthValue;
        }
    }
}
