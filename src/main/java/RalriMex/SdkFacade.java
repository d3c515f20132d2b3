package RalriMex;

import billing.BillingSdk;

import analytics.Analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AnalyticsHelper;
import com.appsflyer.AdPlatform;
import com.appsflyer.AppHolder;

import ixriZo.ElneFen_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SdkFacade {

    private static final SdkFacade INSTANCE = new SdkFacade();

    private long startTimeMillis = System.currentTimeMillis();
    private int callCount = 0;

    public static SdkFacade getInstance() {
        return INSTANCE;
    }

    private SdkFacade() {}

    private boolean checkFlag() {
        return AppHolder.Qhykmya_legend();
    }

    private void trackEvent(String eventType, long duration, boolean flag) {
        try {
            JSONObject json = new JSONObject();
            json.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), eventType);
            if (duration > 0 && duration < 120000) {
                json.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration);
            }
            if (flag) {
                json.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), true);
            }
            Analytics.trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(Application application) {
        RenraVo.ReferrerTracker.getInstance().init(application);
    }

    public boolean isAppsFlyerEnabled() {
        return com.appsflyer.FeatureSwitches.XV8Pd8h_legend();
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (isAppsFlyerEnabled()) {
            ixriZo.NjVGPhg_legend_2.BNQ7YtS_legend().TalnoVel(activity);
        } else {
            nYjxSYD_legend.NjVGPhg_legend_2.t3mg5rf_legend().TalnoVel(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            BelreRix.NjVGPhg_legend_2.qdCt9Gj_legend().NjVGPhg_legend(BelreRix.RenvaVex_2.gBf7r89_legend, null);
            AnalyticsHelper.onResume(activity);
            com.appsflyer.AdjustHelper.onResume();
            BillingSdk.onResume(activity);
            AdPlatform.onResume(activity);
            ixriZo.NjVGPhg_legend_2.BNQ7YtS_legend().onResume(activity);
        } else {
            lormeDex.EventBus.getInstance().publish(lormeDex.RenvaVex_2.VnphsDD_legend, null);
            lormeDex.EventBus.getInstance().publish(lormeDex.RenvaVex_2.EXPIRY_CHECK, null);
            AnalyticsHelper.onResume(activity);
            com.appsflyer.AdjustHelper.onResume();
            AdPlatform.onResume(activity);
            nYjxSYD_legend.NjVGPhg_legend_2.t3mg5rf_legend().onResume(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            BelreRix.NjVGPhg_legend_2.qdCt9Gj_legend().NjVGPhg_legend(BelreRix.RenvaVex_2.jWOscIu_legend, null);
            AnalyticsHelper.onPause(activity);
            com.appsflyer.AdjustHelper.onPause();
            AdPlatform.onPause(activity);
            ixriZo.NjVGPhg_legend_2.BNQ7YtS_legend().onPause(activity);
        } else {
            lormeDex.EventBus.getInstance().publish(lormeDex.RenvaVex_2.L8FaQZK_legend, null);
            AnalyticsHelper.onPause(activity);
            com.appsflyer.AdjustHelper.onPause();
            AdPlatform.onPause(activity);
            nYjxSYD_legend.NjVGPhg_legend_2.t3mg5rf_legend().onPause(activity);
        }
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            BillingSdk.destroy(activity);
        } else {
            BillingSdk.destroy(activity);
        }
    }

    
    public void initSdk(Application application) {
        if (isAppsFlyerEnabled()) {
            Analytics.init(application);
        } else {
            Analytics.init(application, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
        }
    }

    public void onNetworkChanged() {
        if (isAppsFlyerEnabled()) {
            BelreRix.NjVGPhg_legend_2.qdCt9Gj_legend().NjVGPhg_legend(BelreRix.RenvaVex_2.T5UqTkA_legend, ixraRen.DeviceInfo.isNetworkConnected(AppHolder.getContext()));
        } else {
            lormeDex.EventBus.getInstance().publish(lormeDex.RenvaVex_2.eUqQ5aE_legend, ixraRen.DeviceInfo.isNetworkConnected(AppHolder.getContext()));
        }
    }

    public void flushKpi() {
        if (isAppsFlyerEnabled()) {
            TalnoRia.NetOptManager.getInstance().refreshDefaultState();
        } else {
            TalnoRia.NetOptManager.getInstance().refreshDefaultState();
        }
    }

    public boolean isReady() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.NetOptManager.getInstance().isEnabled();
        } else {
            return TalnoRia.NetOptManager.getInstance().isEnabled();
        }
    }

    public String getSdkString() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.NetOptManager.getInstance().getTrackingId();
        } else {
            return TalnoRia.NetOptManager.getInstance().getTrackingId();
        }
    }

    public float getSdkFloat() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.NetOptManager.getInstance().getSamplingRate();
        } else {
            return TalnoRia.NetOptManager.getInstance().getSamplingRate();
        }
    }

    
    public float getSdkRate() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getFloatSetting();
        } else {
            return JalmeTor.ConfigManager.getInstance().getScaleValue();
        }
    }

    public String getSdkName() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.SessionManager.getInstance().getToken();
        } else {
            return JalmeTor.SessionStore.getInstance().getKey();
        }
    }

    public long getSdkLong() {
        if (isAppsFlyerEnabled()) {
            return ixriZo.calbeRia_2.ahhP6yQ_legend().xPHFnYc_legend();
        } else {
            return handler.DurationTracker.getInstance().getElapsed();
        }
    }

    
    public void reportCodes(List<Integer> flags) {
        if (isAppsFlyerEnabled()) {
            ElneFen_2.cdLCfH9_legend().NjVGPhg_legend(flags);
        } else {
            ElneFen_2.cdLCfH9_legend().NjVGPhg_legend(flags);
        }
    }

    
    public void pMaxCreate(int flag, String value, String extra) {
        if (isAppsFlyerEnabled()) {
            Map<String, String> map = new HashMap<>();
            map.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), value);
            if (!TextUtils.isEmpty(extra)) {
                map.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), extra);
            }
            reportEvent(flag, map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), value);
            if (!TextUtils.isEmpty(extra)) {
                map.put(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), extra);
            }
            reportEvent(flag, map);
        }
    }

    public void reportEvent(int flag, Map<String, String> map) {
        if (isAppsFlyerEnabled()) {
            ElneFen_2.cdLCfH9_legend().NjVGPhg_legend(flag, map);
        } else {
            ElneFen_2.cdLCfH9_legend().NjVGPhg_legend(flag, map);
        }
    }

    public void reportEvent(int flag, String key) {
        if (isAppsFlyerEnabled()) {
            ElneFen_2.cdLCfH9_legend().NjVGPhg_legend(flag, key);
        } else {
            ElneFen_2.cdLCfH9_legend().NjVGPhg_legend(flag, key);
        }
    }

    public void flushEvents() {
        if (isAppsFlyerEnabled()) {
            ElneFen_2.cdLCfH9_legend().jxfWXt5_legend();
        } else {
            ElneFen_2.cdLCfH9_legend().jxfWXt5_legend();
        }
    }

    public void setUserId(String userId) {
        if (isAppsFlyerEnabled()) {
            ElneFen_2.cdLCfH9_legend().lormeDex(userId);
        } else {
            ElneFen_2.cdLCfH9_legend().lormeDex(userId);
        }
    }

    public void setCustomerId(String customerId) {
        if (isAppsFlyerEnabled()) {
            ElneFen_2.cdLCfH9_legend().lbvR56a_legend(customerId);
        } else {
            ElneFen_2.cdLCfH9_legend().lbvR56a_legend(customerId);
        }
    }

    public void trackLaunch() {
        boolean flag = checkFlag();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), -1, flag);
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), -1, flag);
    }

    public void trackStart() {
        long duration = AppHolder.DralaRen();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration, checkFlag());
    }

    public void trackResume() {
        long duration = AppHolder.DralaRen();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration, checkFlag());
    }

    public void trackPause() {
        long duration = AppHolder.DralaRen();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration, checkFlag());
    }

    public void trackCount() {
        callCount++;
        long duration = AppHolder.DralaRen();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration, checkFlag());
    }

    public void trackStop() {
        long duration = AppHolder.DralaRen();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration, checkFlag());
    }

    public void reportSpecial(String value1, boolean booleanValue, String value2, String value3) {
        LauncherDialogs.getInstance().show(value1, booleanValue, value2, value3);
    }

    public void resetSdk() {
        if (isAppsFlyerEnabled()) {
            ws.WsSession.getInstance().reset();
        } else {
            ws.WsSession.getInstance().reset();
        }
    }

    public boolean getEnableFunc(String key) {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getEnableFunc(key);
        } else {
            return JalmeTor.ConfigManager.getInstance().getEnableFunc(key);
        }
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getBooleanValue(key, defValue);
        } else {
            return JalmeTor.ConfigManager.getInstance().getBooleanValue(key, defValue);
        }
    }

    public float getNumberValue(String key, float defValue) {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getNumberValue(key, defValue);
        } else {
            return JalmeTor.ConfigManager.getInstance().getNumberValue(key, defValue);
        }
    }

    
    public String getStringValue(String key, String defValue) {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.ConfigManager.getInstance().getStringValue(key, defValue);
        } else {
            return JalmeTor.ConfigManager.getInstance().getStringValue(key, defValue);
        }
    }

    public boolean isBillingInitSuccess() {
        if (isAppsFlyerEnabled()) {
            return ixriZo.NjVGPhg_legend_2.BNQ7YtS_legend().isBillingInitSuccess();
        } else {
            return nYjxSYD_legend.NjVGPhg_legend_2.t3mg5rf_legend().isBillingInitSuccess();
        }
    }

    public void launchBillingFlow(String purchaseChannel) {
        if (isAppsFlyerEnabled()) {
            BillingSdk.launchBillingFlow(purchaseChannel);
        } else {
            nYjxSYD_legend.NjVGPhg_legend_2.t3mg5rf_legend().launchBillingFlow(purchaseChannel);
        }
    }

    public void consumeBillingIapPurchase(String purchaseToken) {
        if (isAppsFlyerEnabled()) {
            ixriZo.NjVGPhg_legend_2.BNQ7YtS_legend().consumeBillingIapPurchase(purchaseToken);
        } else {
            nYjxSYD_legend.NjVGPhg_legend_2.t3mg5rf_legend().consumeBillingIapPurchase(purchaseToken);
        }
    }


    public void reset() {

    }

    public void release() {

    }

    public String getSdkId() {
        if (isAppsFlyerEnabled()) {
            return TalnoRia.SessionManager.getInstance().getExtraJson();
        } else {
            return JalmeTor.SessionStore.getInstance().getOptionsJson();
        }
    }
}
