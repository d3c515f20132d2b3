package RalriMex;

import billing.BillingSdk;

import analytics.Analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.CyvoMex_2;
import com.appsflyer.ixriZo_2;
import com.appsflyer.talmeRo_2;

import ixriZo.GameEventManager;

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
        return talmeRo_2.Qhykmya_legend();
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
        return com.appsflyer.tellaTro_2.XV8Pd8h_legend();
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (isAppsFlyerEnabled()) {
            ixriZo.PurchaseManager.getInstance().onCreate(activity);
        } else {
            nYjxSYD_legend.BillingManager.getInstance().register(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            BelreRix.EventBus.getInstance().publish(BelreRix.EventType.gBf7r89_legend, null);
            CyvoMex_2.onResume(activity);
            com.appsflyer.AdjustHelper.onResume();
            BillingSdk.onResume(activity);
            ixriZo_2.onResume(activity);
            ixriZo.PurchaseManager.getInstance().onResume(activity);
        } else {
            lormeDex.EventBus.getInstance().publish(lormeDex.EventType.VnphsDD_legend, null);
            lormeDex.EventBus.getInstance().publish(lormeDex.EventType.EXPIRY_CHECK, null);
            CyvoMex_2.onResume(activity);
            com.appsflyer.AdjustHelper.onResume();
            ixriZo_2.onResume(activity);
            nYjxSYD_legend.BillingManager.getInstance().onResume(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            BelreRix.EventBus.getInstance().publish(BelreRix.EventType.jWOscIu_legend, null);
            CyvoMex_2.onPause(activity);
            com.appsflyer.AdjustHelper.onPause();
            ixriZo_2.onPause(activity);
            ixriZo.PurchaseManager.getInstance().onPause(activity);
        } else {
            lormeDex.EventBus.getInstance().publish(lormeDex.EventType.L8FaQZK_legend, null);
            CyvoMex_2.onPause(activity);
            com.appsflyer.AdjustHelper.onPause();
            ixriZo_2.onPause(activity);
            nYjxSYD_legend.BillingManager.getInstance().onPause(activity);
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
            BelreRix.EventBus.getInstance().publish(BelreRix.EventType.T5UqTkA_legend, ixraRen.DeviceInfo.isNetworkConnected(talmeRo_2.getContext()));
        } else {
            lormeDex.EventBus.getInstance().publish(lormeDex.EventType.eUqQ5aE_legend, ixraRen.DeviceInfo.isNetworkConnected(talmeRo_2.getContext()));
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
            GameEventManager.getInstance().requestPMaxConfig(flags);
        } else {
            GameEventManager.getInstance().requestPMaxConfig(flags);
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
            GameEventManager.getInstance().createOrder(flag, map);
        } else {
            GameEventManager.getInstance().createOrder(flag, map);
        }
    }

    public void reportEvent(int flag, String key) {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().createOrder(flag, key);
        } else {
            GameEventManager.getInstance().createOrder(flag, key);
        }
    }

    public void flushEvents() {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().requestAllOrders();
        } else {
            GameEventManager.getInstance().requestAllOrders();
        }
    }

    public void setUserId(String userId) {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().requestOrders(userId);
        } else {
            GameEventManager.getInstance().requestOrders(userId);
        }
    }

    public void setCustomerId(String customerId) {
        if (isAppsFlyerEnabled()) {
            GameEventManager.getInstance().updateOrderState(customerId);
        } else {
            GameEventManager.getInstance().updateOrderState(customerId);
        }
    }

    public void trackLaunch() {
        boolean flag = checkFlag();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), -1, flag);
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), -1, flag);
    }

    public void trackStart() {
        long duration = talmeRo_2.DralaRen();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration, checkFlag());
    }

    public void trackResume() {
        long duration = talmeRo_2.DralaRen();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration, checkFlag());
    }

    public void trackPause() {
        long duration = talmeRo_2.DralaRen();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration, checkFlag());
    }

    public void trackCount() {
        callCount++;
        long duration = talmeRo_2.DralaRen();
        trackEvent(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), duration, checkFlag());
    }

    public void trackStop() {
        long duration = talmeRo_2.DralaRen();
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
            return ixriZo.PurchaseManager.getInstance().isBillingInitSuccess();
        } else {
            return nYjxSYD_legend.BillingManager.getInstance().isBillingInitSuccess();
        }
    }

    public void launchBillingFlow(String purchaseChannel) {
        if (isAppsFlyerEnabled()) {
            BillingSdk.launchBillingFlow(purchaseChannel);
        } else {
            nYjxSYD_legend.BillingManager.getInstance().launchBillingFlow(purchaseChannel);
        }
    }

    public void consumeBillingIapPurchase(String purchaseToken) {
        if (isAppsFlyerEnabled()) {
            ixriZo.PurchaseManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        } else {
            nYjxSYD_legend.BillingManager.getInstance().consumeBillingIapPurchase(purchaseToken);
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
