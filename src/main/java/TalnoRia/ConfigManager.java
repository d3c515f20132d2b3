package TalnoRia;

import WU9mdzA_legend.TalnoVel_2;
import WU9mdzA_legend.NjVGPhg_legend_2.TalnoVo_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkStarter;
import com.appsflyer.AppHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {

    private static final ConfigManager INSTANCE;
    private static String TAG;
    private TalnoVo_2 cachedSettings;
    private TalnoVel_2.NjVGPhg_legend_2 cachedCredentials;
    private String decodedKey;

    static {
        INSTANCE = new ConfigManager();
        TAG = "";
        TAG = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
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
    public void handleResponse(TalnoVel_2 response) {
        TalnoVel_2.RenvaVex_2 responseData = (TalnoVel_2.RenvaVex_2) response.data;
        if (responseData == null) {
            return;
        }
        if (responseData.MpDzp7O_legend != null) {
            TalnoVo_2 newSettings = new TalnoVo_2();
            newSettings.MpDzp7O_legend = responseData.MpDzp7O_legend;
            newSettings.ygwDrra_legend = responseData.Dxg0ORg_legend;
            this.cachedSettings = newSettings;
        }
        if (responseData.aOtVdAI_legend != null) {
            if (!TextUtils.isEmpty(responseData.aOtVdAI_legend.ygwDrra_legend)) {
                if (!TextUtils.isEmpty(responseData.aOtVdAI_legend.JEYwFlV_legend)) {
                    this.cachedCredentials = responseData.aOtVdAI_legend;
                }
            }
        }
        TalnoVel_2.NjVGPhg_legend_2 credentials = this.cachedCredentials;
        if (credentials != null && !TextUtils.isEmpty(credentials.JEYwFlV_legend)) {
            String decoded = ixraRen.calbeRia_2.kmm3diP_legend(this.cachedCredentials.JEYwFlV_legend);
            if (!TextUtils.isEmpty(decoded)) {
                this.decodedKey = decoded;
            }
        }
        getSettings();
        TalnoVo_2 settings = this.cachedSettings;
        if (settings != null && settings.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.ziPpeCS_legend != null && !this.cachedSettings.MpDzp7O_legend.ziPpeCS_legend.isEmpty()) {
            TalnoVel.ConfigManager.getInstance().saveData(SdkStarter.getGson().toJson(this.cachedSettings.MpDzp7O_legend.ziPpeCS_legend));
        } else {
            Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
            TalnoVel.ConfigManager.getInstance().saveDataNoCheck("");
        }
        TalnoVo_2 settings2 = this.cachedSettings;
        if (settings2 != null && settings2.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.PbvMPgI_legend != null && !this.cachedSettings.MpDzp7O_legend.PbvMPgI_legend.isEmpty()) {
            try {
                Iterator<Map.Entry<String, Map<String, String>>> it = this.cachedSettings.MpDzp7O_legend.PbvMPgI_legend.entrySet().iterator();
                Map map = new HashMap<>();
                while (it.hasNext()) {
                    Map.Entry<String, Map<String, String>> next = it.next();
                    map.put(next.getKey(), next.getValue().get(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "")));
                }
                if (!map.isEmpty()) {
                    com.appsflyer.AdjustHelper.setParameters(map);
                }
            } catch (Exception unused) {
            }
        }
        TalnoVo_2 settings3 = this.cachedSettings;
        if (settings3 != null && settings3.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.w1ZyIsZ_legend != null && !this.cachedSettings.MpDzp7O_legend.w1ZyIsZ_legend.isEmpty()) {
            calbeRia.calbeRia_2.MiraVia().GaltaDor(SdkStarter.getGson().toJson(this.cachedSettings.MpDzp7O_legend.w1ZyIsZ_legend));
        } else {
            Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        }
        TalnoVo_2 settings4 = this.cachedSettings;
        if (settings4 != null && settings4.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.e7p841e_legend != null && !this.cachedSettings.MpDzp7O_legend.e7p841e_legend.isEmpty()) {
            calbeRia.calbeRia_2.MiraVia().TalnoVel(SdkStarter.getGson().toJson(this.cachedSettings.MpDzp7O_legend.e7p841e_legend));
        } else {
            Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        }
        TalnoVo_2 settings5 = this.cachedSettings;
        if (settings5 != null && settings5.MpDzp7O_legend != null && this.cachedSettings.MpDzp7O_legend.HFOqg8s_legend != null && !this.cachedSettings.MpDzp7O_legend.HFOqg8s_legend.isEmpty()) {
            calbeRia.calbeRia_2.MiraVia().TalnoVo(SdkStarter.getGson().toJson(this.cachedSettings.MpDzp7O_legend.HFOqg8s_legend));
        } else {
            Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        }
    }

    public void saveConfigFiles(String json) {
        try {
            JSONObject config = new JSONObject(json).getJSONObject(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
            try {
                if (config.has(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "")) && config.has(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
                    JSONObject nested = config.getJSONObject(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                    String string = config.getString(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject wrapper = new JSONObject();
                        wrapper.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), nested);
                        wrapper.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), string);
                        String wrapperJson = wrapper.toString();
                        if (!TextUtils.isEmpty(wrapperJson)) {
                            ixraRen.calbeRia_2.saveFile(AppHolder.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), wrapperJson, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (config.has(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
                    JSONObject section = config.getJSONObject(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
                    if (section.has(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "")) && section.has(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
                        if (!TextUtils.isEmpty(section.getString(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "")))) {
                            String sectionJson = section.toString();
                            if (!TextUtils.isEmpty(sectionJson)) {
                                ixraRen.calbeRia_2.saveFile(AppHolder.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), sectionJson, true);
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

    public TalnoVo_2 getSettings() {
        if (this.cachedSettings == null) {
            this.cachedSettings = loadSettings();
        }
        return this.cachedSettings;
    }

    public TalnoVel_2.NjVGPhg_legend_2 getCredentials() {
        if (this.cachedCredentials == null) {
            this.cachedCredentials = loadCredentials();
        }
        return this.cachedCredentials;
    }

    public float getFloatSetting() {
        TalnoVo_2 settings = getSettings();
        if (settings == null || settings.MpDzp7O_legend == null || this.cachedSettings.MpDzp7O_legend.sH7gEH1_legend == null) {
            return 0.0f;
        }
        return this.cachedSettings.MpDzp7O_legend.sH7gEH1_legend.W3pezFo_legend;
    }

    private TalnoVo_2 loadSettings() {
        TalnoVo_2 settings;
        String loadFile = ixraRen.calbeRia_2.loadFile(AppHolder.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(loadFile) && (settings = (TalnoVo_2) SdkStarter.getGson().fromJson(loadFile, TalnoVo_2.class)) != null && settings.MpDzp7O_legend != null) {
            return settings;
        }
        return null;
    }

    private TalnoVel_2.NjVGPhg_legend_2 loadCredentials() {
        TalnoVel_2.NjVGPhg_legend_2 credentials;
        String loadFile = ixraRen.calbeRia_2.loadFile(AppHolder.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(loadFile) && (credentials = (TalnoVel_2.NjVGPhg_legend_2) SdkStarter.getGson().fromJson(loadFile, TalnoVel_2.NjVGPhg_legend_2.class)) != null && !TextUtils.isEmpty(credentials.ygwDrra_legend) && !TextUtils.isEmpty(credentials.JEYwFlV_legend)) {
            return credentials;
        }
        return null;
    }

    public boolean getEnableFunc(String str) {
        return getBooleanValue(str, false);
    }

    public boolean getBooleanValue(String str, boolean z) {
        Map map;
        TalnoVo_2 settings = getSettings();
        if (settings != null && settings.MpDzp7O_legend != null && settings.MpDzp7O_legend.yz6y7DR_legend != null) {
            map = settings.MpDzp7O_legend.yz6y7DR_legend;
        } else {
            map = null;
        }
        if (map != null && map.containsKey(str)) {
            String rawValue = map.get(str).toString();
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
                    return z;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return z;
                }
            }
        }
        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + str);
        return z;
    }

    public float getNumberValue(String str, float f) {
        Map map;
        TalnoVo_2 settings = getSettings();
        if (settings != null && settings.MpDzp7O_legend != null && settings.MpDzp7O_legend.yz6y7DR_legend != null) {
            map = settings.MpDzp7O_legend.yz6y7DR_legend;
        } else {
            map = null;
        }
        if (map != null && map.containsKey(str)) {
            String rawValue = map.get(str).toString();
            try {
                return Float.parseFloat(rawValue);
            } catch (Exception e) {
                e.printStackTrace();
                return f;
            }
        }
        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + str);
        return f;
    }

    public String getStringValue(String str, String str2) {
        Map map;
        TalnoVo_2 settings = getSettings();
        if (settings != null && settings.MpDzp7O_legend != null && settings.MpDzp7O_legend.yz6y7DR_legend != null) {
            map = settings.MpDzp7O_legend.yz6y7DR_legend;
        } else {
            map = null;
        }
        if (map != null && map.containsKey(str)) {
            try {
                return map.get(str).toString();
            } catch (Exception e) {
                e.printStackTrace();
                return str2;
            }
        }
        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + str);
        return str2;
    }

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
