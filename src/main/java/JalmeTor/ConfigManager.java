/*
 * Keeps one process-wide server configuration object, installed from a login response or, failing
 * that, parsed lazily from a local file, and answers typed lookups from it. handleResponse
 * installs the config and then hands parts of it, as Gson JSON strings, to TalnoVel.ConfigManager,
 * calbeRia.AdFacade and com.appsflyer.AdjustHelper. saveResponse separately writes a nested part
 * of a raw JSON response to a file. Every getter goes through getConfig, so the first lookup with
 * no installed config triggers a file read, and the policy getters all read the yz6y7DR_legend map
 * and fall back to the caller's default.
 */
package JalmeTor;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkStarter;
import com.appsflyer.AppHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lbvR56a_legend.LoginResponse;

import org.json.JSONObject;

public class ConfigManager {

    private static String TAG = "";

    /**
     * Created eagerly, so all callers share the one cached config through getInstance.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Null means nothing is installed or loaded yet; getConfig retries the file load on every call
     * while it stays null.
     */
    private WU9mdzA_legend.ServerSettings.Config config = null;

    private String text = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    static {
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    public void handleResponse(LoginResponse response) {
        // A response without data changes nothing: no config is installed and no handler runs.
        if(null == response.data) {
            return;
        }
        // The cached config is replaced only when the response carries YirF8NN_legend; otherwise
        // the config already cached, or loaded from the file, is used below.
        if (null != response.data && null != response.data.YirF8NN_legend) {
            config = response.data.YirF8NN_legend;
        }

        // This local shadows the field but holds the same object, because getConfig stores
        // whatever it loads into the field.
        WU9mdzA_legend.ServerSettings.Config config = getConfig();
        // Any exception in this block, such as a null PbvMPgI_legend map, is swallowed so the
        // handlers below still run.
        try {
            if (null != config && null != config.version) {
                Iterator<Map.Entry<String, Map<String, String>>> iterator = this.config.PbvMPgI_legend.entrySet().iterator();
                Map<String,String> custom = new HashMap<>();
                while(iterator.hasNext()){
                    Map.Entry<String, Map<String, String>> item = iterator.next();
                    // Each outer key maps to its inner map's value for one decoded key; an inner
                    // map without that key contributes a null value.
                    custom.put(item.getKey(), item.getValue().get(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
                }

                if(!custom.isEmpty()) {
                    com.appsflyer.AdjustHelper.setParameters(custom);
                }
            }
        } catch (Exception e) {
        }

        // Handlers run only for a config with a version, the same test loadConfig uses to accept a
        // file.
        if(null != this.config && null != this.config.version) {


            // A non-empty ziPpeCS_legend is saved as JSON; an absent or empty one clears the
            // stored data by saving an empty string through the unchecked path.
            if(null != this.config.ziPpeCS_legend && !this.config.ziPpeCS_legend.isEmpty()) {
                TalnoVel.ConfigManager.getInstance().saveData(SdkStarter.getGson().toJson(this.config.ziPpeCS_legend));
            }else {
                Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                TalnoVel.ConfigManager.getInstance().saveDataNoCheck("");
            }

            // JyCc877_legend takes precedence; w1ZyIsZ_legend is used only when the first is null
            // or empty, and if neither has entries the case is only logged.
            if (null != this.config.JyCc877_legend && !this.config.JyCc877_legend.isEmpty()) {
                calbeRia.AdFacade.getInstance().handleSdkPriority(SdkStarter.getGson().toJson(this.config.JyCc877_legend));
            } else if (null != this.config.w1ZyIsZ_legend && !this.config.w1ZyIsZ_legend.isEmpty()) {
                calbeRia.AdFacade.getInstance().handleSdkPriority(SdkStarter.getGson().toJson(this.config.w1ZyIsZ_legend));
            } else {
                Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            }

            if(null != this.config.e7p841e_legend && !this.config.e7p841e_legend.isEmpty()) {
                calbeRia.AdFacade.getInstance().handleIconAdConfig(SdkStarter.getGson().toJson(this.config.e7p841e_legend));
            }else {
                Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            }

            if(null != this.config.HFOqg8s_legend && !this.config.HFOqg8s_legend.isEmpty()) {
                calbeRia.AdFacade.getInstance().handleAdsInterstitialPriority(SdkStarter.getGson().toJson(this.config.HFOqg8s_legend));
            }else {

                Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            }
        }else {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void saveResponse(String response) {
        JSONObject obj;
        try {
            // A parse failure or a missing top-level object lands in the outer catch, and nothing
            // is written.
            obj = new JSONObject(response).getJSONObject(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

            try {
                // The file is written only when the nested object exists and a required string
                // field in it is non-empty; it receives that inner object's JSON, not the whole
                // response.
                if(obj.has(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    obj = obj.getJSONObject(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

                    if (obj.has((NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")))
                            && !TextUtils.isEmpty(obj.getString((NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))))) {
                        response = obj.toString();
                        if (!TextUtils.isEmpty(response)) {
                            ixraRen.CommonUtils.saveFile(AppHolder.getContext(), (NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")), response, true);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception dd) {
            dd.printStackTrace();
        }
    }

    /**
     * Callers may get null, and with no cached config each call reads the file again until a valid
     * one is found.
     */
    public WU9mdzA_legend.ServerSettings.Config getConfig() {
        if (null == config) {
            config = loadConfig();
        }
        return config;
    }

    /**
     * Returns 0f when there is no config, no sH7gEH1_legend section, or an exception occurs.
     */
    public float getScaleValue() {
        try {
            WU9mdzA_legend.ServerSettings.Config current = getConfig();
            if (null != current && null != current.sH7gEH1_legend) {
                return current.sH7gEH1_legend.W3pezFo_legend;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0f;
    }

    /**
     * A file whose parsed object lacks a version is treated like an empty or missing file and
     * yields null.
     */
    private WU9mdzA_legend.ServerSettings.Config loadConfig() {
        String str = ixraRen.CommonUtils.loadFile(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(str)) {
            WU9mdzA_legend.ServerSettings.Config loaded = SdkStarter.getGson().fromJson(str, WU9mdzA_legend.ServerSettings.Config.class);
            if (null != loaded && null != loaded.version) {
                return loaded;
            }
        }
        return null;
    }

    /**
     * tuntnIl_legend is preferred over Df41izx_legend; null means no config or neither map set.
     * The cached map itself is returned, not a copy.
     */
    public Map<String, Object> getCustomMap() {
        if (null != getConfig()) {
            if (null != getConfig().tuntnIl_legend) {
                return getConfig().tuntnIl_legend;
            } else if (null != getConfig().Df41izx_legend) {
                return getConfig().Df41izx_legend;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Treats funName as a policy key with a default of false.
     */
    public boolean getEnableFunc(String funName) {
        return getBooleanValue(funName, false);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        WU9mdzA_legend.ServerSettings.Config current = getConfig();
        Map<String, Object> policies = null;
        if (null != current && null != current.yz6y7DR_legend) {
            policies = current.yz6y7DR_legend;
        }

        // Example: "TRUE" returns true through the literal check; "1" or "1.0" parses as 1.0 and
        // returns true; "0" returns defaultValue, so a true default still gives true; "yes" fails
        // both parses and returns defaultValue.
        if (null != policies && policies.containsKey(key)) {
            String valueStr;
            valueStr = policies.get(key).toString();
            try {
                if ("true".equalsIgnoreCase(valueStr) || "false".equalsIgnoreCase(valueStr)) {
                    return Boolean.parseBoolean(valueStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                return Double.parseDouble(valueStr) == 1 || defaultValue;
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        } else {
            // A missing key or absent policy map is logged with the key appended, then the default
            // is returned.
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    public float getNumberValue(String key, float defaultValue) {
        WU9mdzA_legend.ServerSettings.Config current = getConfig();
        Map<String, Object> policies = null;
        if (null != current && null != current.yz6y7DR_legend) {
            policies = current.yz6y7DR_legend;
        }

        // An unparsable value such as "abc" falls back to defaultValue, while "2.5" returns 2.5f.
        if (null != policies && policies.containsKey(key)) {
            String valueStr = policies.get(key).toString();
            try {
                return Float.parseFloat(valueStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + key);
        }

        return defaultValue;
    }

    public String getStringValue(String key, String defaultValue) {
        WU9mdzA_legend.ServerSettings.Config current = getConfig();
        Map<String, Object> policies = null;
        if (null != current && null != current.yz6y7DR_legend) {
            policies = current.yz6y7DR_legend;
        }

        if (null != policies && policies.containsKey(key)) {
            try {
                // Any value is converted with toString, so a number comes back in its string form;
                // a null value throws inside the try and yields defaultValue.
                return policies.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + key);
        }

        return defaultValue;
    }

}
