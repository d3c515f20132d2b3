/*
 * Holds one shared copy of the settings and credentials taken from a login response, and loads
 * them lazily through CommonUtils.loadFile when nothing is cached. handleResponse fills the
 * caches. It then serializes each non-empty settings section with the shared Gson and passes it on
 * to TalnoVel.ConfigManager, AdjustHelper or AdFacade. saveConfigFiles works on its own: it pulls
 * two sections out of a raw JSON string and hands each to CommonUtils.saveFile. The typed getters
 * read the yz6y7DR_legend map of the cached settings and return the caller's default when the
 * settings, the map or the key is absent.
 */
package TalnoRia;

import WU9mdzA_legend.LoginResponse;
import WU9mdzA_legend.ServerSettings.Settings;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkStarter;
import com.appsflyer.AppHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {

    /**
     * Created once in the static block, but the public constructor still lets other code build
     * separate instances with their own caches.
     */
    private static final ConfigManager INSTANCE;
    private static String TAG;
    /**
     * Null until handleResponse sees a MpDzp7O_legend section or getSettings loads one. After that
     * a later response can replace it, but nothing here sets it back to null.
     */
    private Settings cachedSettings;
    /**
     * Holds only credentials whose ygwDrra_legend and JEYwFlV_legend are both non-empty, whether
     * they came from a response or from loadCredentials.
     */
    private LoginResponse.Credentials cachedCredentials;
    /**
     * Base64-decoded JEYwFlV_legend of the cached credentials. It starts empty and keeps its last
     * non-empty value when a later decode yields nothing.
     */
    private String decodedKey;

    static {
        INSTANCE = new ConfigManager();
        TAG = "";
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    public ConfigManager() {
        this.cachedSettings = null;
        this.cachedCredentials = null;
        this.decodedKey = "";
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    // Caches settings and credentials from the response, then hands each settings section to its consumer.
    public void handleResponse(LoginResponse response) {
        // A response with no data section leaves every cache and every downstream consumer
        // untouched.
        LoginResponse.Data responseData = response.data;
        if (responseData == null) {
            return;
        }
        // Settings are rebuilt only when MpDzp7O_legend is present, and Dxg0ORg_legend is copied
        // even if it is null. A response without that section keeps the earlier cache.
        if (responseData.MpDzp7O_legend != null) {
            Settings newSettings = new Settings();
            newSettings.MpDzp7O_legend = responseData.MpDzp7O_legend;
            newSettings.ygwDrra_legend = responseData.Dxg0ORg_legend;
            this.cachedSettings = newSettings;
        }
        // Credentials are replaced only when both fields are non-empty, so a partial block keeps
        // the older credentials.
        if (responseData.aOtVdAI_legend != null) {
            if (!TextUtils.isEmpty(responseData.aOtVdAI_legend.ygwDrra_legend)) {
                if (!TextUtils.isEmpty(responseData.aOtVdAI_legend.JEYwFlV_legend)) {
                    this.cachedCredentials = responseData.aOtVdAI_legend;
                }
            }
        }
        // Uses whatever credentials are cached, including ones from an earlier response, so
        // decodedKey can be refreshed even when this response carried no credentials.
        if (this.cachedCredentials != null && !TextUtils.isEmpty(this.cachedCredentials.JEYwFlV_legend)) {
            String decoded = ixraRen.CommonUtils.decodeBase64(this.cachedCredentials.JEYwFlV_legend);
            if (!TextUtils.isEmpty(decoded)) {
                this.decodedKey = decoded;
            }
        }
        // When this response had no settings section, this loads stored settings, so the sections
        // below are still sent out from them. If nothing loads, every check below fails.
        getSettings();
        // If ziPpeCS_legend is missing or empty, an empty string is still passed to
        // saveDataNoCheck rather than the call being skipped.
        if (this.cachedSettings != null && this.cachedSettings.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.ziPpeCS_legend != null && !this.cachedSettings.MpDzp7O_legend.ziPpeCS_legend.isEmpty()) {
            TalnoVel.ConfigManager.getInstance().saveData(SdkStarter.getGson().toJson(this.cachedSettings.MpDzp7O_legend.ziPpeCS_legend));
        } else {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            TalnoVel.ConfigManager.getInstance().saveDataNoCheck("");
        }
        if (this.cachedSettings != null && this.cachedSettings.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.PbvMPgI_legend != null && !this.cachedSettings.MpDzp7O_legend.PbvMPgI_legend.isEmpty()) {
            // Flattens the nested map so each outer key maps to the inner value stored under one
            // fixed inner key K. For example, {"a":{K:"x"},"b":{}} becomes {"a":"x","b":null}. Any
            // exception, such as a null inner map, abandons the whole batch, and AdjustHelper
            // receives nothing.
            try {
                Iterator<Map.Entry<String, Map<String, String>>> it = this.cachedSettings.MpDzp7O_legend.PbvMPgI_legend.entrySet().iterator();
                Map map = new HashMap<>();
                while (it.hasNext()) {
                    Map.Entry<String, Map<String, String>> next = it.next();
                    map.put(next.getKey(), next.getValue().get(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
                }
                if (!map.isEmpty()) {
                    com.appsflyer.AdjustHelper.setParameters(map);
                }
            } catch (Exception unused) {
            }
        }
        // This and the next two sections follow one pattern: a non-empty map goes to AdFacade as a
        // JSON string; otherwise only a verbose log line is written.
        if (this.cachedSettings != null && this.cachedSettings.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.w1ZyIsZ_legend != null && !this.cachedSettings.MpDzp7O_legend.w1ZyIsZ_legend.isEmpty()) {
            calbeRia.AdFacade.getInstance().handleSdkPriority(SdkStarter.getGson().toJson(this.cachedSettings.MpDzp7O_legend.w1ZyIsZ_legend));
        } else {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
        if (this.cachedSettings != null && this.cachedSettings.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.e7p841e_legend != null && !this.cachedSettings.MpDzp7O_legend.e7p841e_legend.isEmpty()) {
            calbeRia.AdFacade.getInstance().handleIconAdConfig(SdkStarter.getGson().toJson(this.cachedSettings.MpDzp7O_legend.e7p841e_legend));
        } else {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
        if (this.cachedSettings != null && this.cachedSettings.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.HFOqg8s_legend != null && !this.cachedSettings.MpDzp7O_legend.HFOqg8s_legend.isEmpty()) {
            calbeRia.AdFacade.getInstance().handleAdsInterstitialPriority(SdkStarter.getGson().toJson(this.cachedSettings.MpDzp7O_legend.HFOqg8s_legend));
        } else {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Any failure to parse the root or to find the top-level object ends in the outer catch, and
     * nothing is saved. Failures inside the first inner block are caught there, so the second
     * block still runs.
     */
    public void saveConfigFiles(String json) {
        try {
            JSONObject config = new JSONObject(json).getJSONObject(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            try {
                // Both keys must be present. The nested object and the non-empty string are copied
                // into a fresh wrapper, so other fields of config never reach this file.
                if (config.has(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")) && config.has(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    JSONObject nested = config.getJSONObject(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                    String string = config.getString(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject wrapper = new JSONObject();
                        wrapper.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), nested);
                        wrapper.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), string);
                        String wrapperJson = wrapper.toString();
                        if (!TextUtils.isEmpty(wrapperJson)) {
                            ixraRen.CommonUtils.saveFile(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), wrapperJson, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // This section is saved whole, unlike the wrapper above. It needs both keys to be
                // present and the checked string field to be non-empty; a non-object value makes
                // getJSONObject throw into the catch below.
                if (config.has(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    JSONObject section = config.getJSONObject(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                    if (section.has(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")) && section.has(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                        if (!TextUtils.isEmpty(section.getString(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")))) {
                            String sectionJson = section.toString();
                            if (!TextUtils.isEmpty(sectionJson)) {
                                ixraRen.CommonUtils.saveFile(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), sectionJson, true);
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * A null cache triggers loadSettings on each call until a load succeeds, because a failed load
     * stores null again.
     */
    public Settings getSettings() {
        if (this.cachedSettings == null) {
            this.cachedSettings = loadSettings();
        }
        return this.cachedSettings;
    }

    /**
     * handleResponse never calls this, so stored credentials are read only when some caller asks
     * for them.
     */
    public LoginResponse.Credentials getCredentials() {
        if (this.cachedCredentials == null) {
            this.cachedCredentials = loadCredentials();
        }
        return this.cachedCredentials;
    }

    /**
     * Returns 0 when the settings, MpDzp7O_legend or sH7gEH1_legend is missing.
     */
    public float getFloatSetting() {
        Settings settings = getSettings();
        if (settings == null || settings.MpDzp7O_legend == null || this.cachedSettings.MpDzp7O_legend.sH7gEH1_legend == null) {
            return 0.0f;
        }
        return this.cachedSettings.MpDzp7O_legend.sH7gEH1_legend.W3pezFo_legend;
    }

    /**
     * Returns null instead of a partly filled Settings when the stored text is empty, maps to
     * nothing, or lacks MpDzp7O_legend. Gson exceptions on malformed text are not caught here and
     * reach the caller of getSettings.
     */
    private Settings loadSettings() {
        Settings settings;
        String loadFile = ixraRen.CommonUtils.loadFile(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(loadFile) && (settings = SdkStarter.getGson().fromJson(loadFile, Settings.class)) != null && settings.MpDzp7O_legend != null) {
            return settings;
        }
        return null;
    }

    /**
     * Applies the same non-empty rule as handleResponse, so a stored record missing either field
     * reads as no credentials.
     */
    private LoginResponse.Credentials loadCredentials() {
        LoginResponse.Credentials credentials;
        String loadFile = ixraRen.CommonUtils.loadFile(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(loadFile) && (credentials = SdkStarter.getGson().fromJson(loadFile, LoginResponse.Credentials.class)) != null && !TextUtils.isEmpty(credentials.ygwDrra_legend) && !TextUtils.isEmpty(credentials.JEYwFlV_legend)) {
            return credentials;
        }
        return null;
    }

    /**
     * A missing or unparseable flag counts as disabled.
     */
    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * Only true or false text, in any case, is parsed directly. Anything else throws on purpose so
     * the catch can try a numeric reading: "1" or "1.0" gives true, while "0", "2" or "yes" gives
     * the default. A key mapped to null makes toString throw outside the try, and that exception
     * reaches the caller.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        Map map;
        Settings settings = getSettings();
        if (settings != null && settings.MpDzp7O_legend != null && settings.MpDzp7O_legend.yz6y7DR_legend != null) {
            map = settings.MpDzp7O_legend.yz6y7DR_legend;
        } else {
            map = null;
        }
        if (map != null && map.containsKey(key)) {
            String rawValue = map.get(key).toString();
            try {
                if (!"true".equalsIgnoreCase(rawValue) && !"false".equalsIgnoreCase(rawValue)) {
                    throw new IllegalArgumentException(rawValue);
                }
                return Boolean.parseBoolean(rawValue);
            } catch (Exception e) {
                e.printStackTrace();
                // A numeric 1 also counts as true.
                try {
                    if (Double.parseDouble(rawValue) == 1.0d) {
                        return true;
                    }
                    return defaultValue;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return defaultValue;
                }
            }
        }
        // Reached when the settings, the map or the key is absent; the key is appended to the log
        // text.
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + key);
        return defaultValue;
    }

    /**
     * Float.parseFloat trims whitespace and accepts a trailing f, so " 0.75f" gives 0.75f, while
     * "abc" gives the default.
     */
    public float getNumberValue(String key, float defaultValue) {
        Map map;
        Settings settings = getSettings();
        if (settings != null && settings.MpDzp7O_legend != null && settings.MpDzp7O_legend.yz6y7DR_legend != null) {
            map = settings.MpDzp7O_legend.yz6y7DR_legend;
        } else {
            map = null;
        }
        if (map != null && map.containsKey(key)) {
            String rawValue = map.get(key).toString();
            try {
                return Float.parseFloat(rawValue);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + key);
        return defaultValue;
    }

    /**
     * Here toString runs inside the try, so a key mapped to null returns the default instead of
     * throwing as it does in the boolean and number getters.
     */
    public String getStringValue(String key, String defaultValue) {
        Map map;
        Settings settings = getSettings();
        if (settings != null && settings.MpDzp7O_legend != null && settings.MpDzp7O_legend.yz6y7DR_legend != null) {
            map = settings.MpDzp7O_legend.yz6y7DR_legend;
        } else {
            map = null;
        }
        if (map != null && map.containsKey(key)) {
            try {
                return map.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + key);
        return defaultValue;
    }

    /**
     * tuntnIl_legend wins whenever it is non-null, even when empty, and Df41izx_legend is used
     * only when it is null. While the cache is null, each of the repeated getSettings calls may
     * try a load.
     */
    public Map<String, Object> getMapValues() {
        if (getSettings() != null && getSettings().MpDzp7O_legend != null) {
            if (getSettings().MpDzp7O_legend.tuntnIl_legend != null) {
                return getSettings().MpDzp7O_legend.tuntnIl_legend;
            }
            if (getSettings().MpDzp7O_legend.Df41izx_legend != null) {
                return getSettings().MpDzp7O_legend.Df41izx_legend;
            }
            return null;
        }
        return null;
    }
}
