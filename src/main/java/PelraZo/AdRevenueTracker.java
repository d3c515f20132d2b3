/*
 * Turns per-impression eCPM values into Firebase Analytics events, but only while a feature switch
 * allows it. init must run first to obtain the analytics instance; without it, storage is still
 * updated but every event is skipped. setThresholds must then supply thresholds, or trackAdRevenue
 * ignores all input. Each positive value is added to two floats kept in local storage. The daily
 * total logs one event per configured threshold it crosses. The pending total is logged and zeroed
 * once it reaches 0.01. Both totals are zeroed whenever a 24-hour window has passed since the
 * stored reset time.
 */
package PelraZo;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppHolder;
import com.appsflyer.FeatureSwitches;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

/**
 * Firebase广告收益统计类 Ad Revenue Tracker
 * 累计每天的广告收益，跨过阈值或累计到一定金额时上报事件
 */
public class AdRevenueTracker {
    private final String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    // 收益阈值数组
    private double[] thresholds;

    // 缓存key
    private static String lastResetTimeKey = "";
    private static String dailyRevenueKey = "";
    private static String pendingRevenueKey = "";

    // FirebaseAnalytics实例
    private FirebaseAnalytics firebaseAnalytics = null;

    static {
        // Storage key names are fixed once at class load, before any instance or checkNewDay can
        // use them.
        lastResetTimeKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        dailyRevenueKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        pendingRevenueKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }
    /**
     * A non-empty value here is what lets trackAdRevenue proceed; it is set only by setThresholds.
     */
    private String thresholdsJson = "";
    private boolean debuggable = false;

    private AdRevenueTracker() {
        // Five slots in ascending threshold order, all zero until parseThresholds succeeds.
        thresholds = new double[5];
    }

    private static AdRevenueTracker instance = null;

    /**
     * 获取单例实例
     *
     * @return AdRevenueTracker实例
     */
    public static AdRevenueTracker getInstance() {
        // Created lazily on the first call; later calls return the same instance.
        if (instance == null) {
            instance = new AdRevenueTracker();
        }
        return instance;
    }

    /**
     * 初始化Firebase统计，并记录当前应用是否可调试
     * 注意：仅当收益统计启用时才初始化
     */
    public void init() {
        if (!isEnabled()) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(AppHolder.getContext());
        // Gates the verbose log lines that print thresholds, values and event names. If init
        // returned early, this stays false and firebaseAnalytics stays null.
        debuggable = (AppHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 设置收益阈值
     * 注意：仅当收益统计启用时才设置收益阈值
     *
     * @param thresholds JSON格式的阈值字符串
     */
    public void setThresholds(String thresholds) {
        // The switch is read again on every call, here and in each private step, rather than
        // cached at init.
        if (!isEnabled()) {
            return;
        }

        if (debuggable) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + thresholds);
        }

        // Null, empty, or one specific rejected string leave the previous thresholds and state
        // untouched.
        if (!TextUtils.isEmpty(thresholds) && !TextUtils.equals(thresholds, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            // The string is stored before parsing, so text that fails to parse still enables
            // tracking. The array then keeps its earlier values, initially all zeros, and a zero
            // threshold is never crossed because the daily total starts at zero and only grows.
            thresholdsJson = thresholds;
            parseThresholds(thresholds);
        }
    }

    /**
     * 跟踪广告收益
     * 注意：仅当收益统计启用且已设置阈值时才处理
     *
     * @param impressionData 包含收益数据的JSON字符串
     */
    public void trackAdRevenue(String impressionData) {
        if (!isEnabled()) {
            return;
        }

        if (TextUtils.isEmpty(thresholdsJson)) {
            return;
        }

        try {
            JSONObject eCpmObj = new JSONObject(impressionData);
            // A missing key or malformed JSON throws here and is caught below, so nothing is
            // stored for that impression. Zero or negative values are dropped as well.
            double eCpm = eCpmObj.getDouble(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if (eCpm > 0) {
                addRevenue(eCpm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查广告收益统计是否启用
     *
     * @return 是否启用广告收益统计
     */
    private boolean isEnabled() {
        return FeatureSwitches.isAdRevenueStatsEnabled();
    }

    /**
     * 解析收益阈值JSON
     * 注意：仅当收益统计启用时才解析收益阈值
     *
     * @param thresholdsJson JSON格式的阈值字符串
     */
    private void parseThresholds(String thresholdsJson) {
        if (!isEnabled()) {
            return;
        }

        try {
            JSONObject thresholdsObj = new JSONObject(thresholdsJson);

            // All five values are read before any slot is written, so a single missing key leaves
            // the whole array as it was.
            double threshold5 = thresholdsObj.getDouble(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            double threshold4 = thresholdsObj.getDouble(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            double threshold3 = thresholdsObj.getDouble(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            double threshold2 = thresholdsObj.getDouble(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            double threshold1 = thresholdsObj.getDouble(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

            // 按顺序存入数组，便于后续循环处理
            thresholds[0] = threshold1;
            thresholds[1] = threshold2;
            thresholds[2] = threshold3;
            thresholds[3] = threshold4;
            thresholds[4] = threshold5;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否是新的一天
     *
     * @return 如果是新的一天返回true，否则返回false
     */
    private static boolean checkNewDay() {
        // Zero when no reset time has been stored yet, which makes the first call report a new
        // day.
        long lastResetTime = ixraRen.CommonUtils.getByKey(AppHolder.getContext(), lastResetTimeKey, 0L);
        long curTime = System.currentTimeMillis();
        // Both times are reduced to whole hours since the epoch before subtracting. For example, a
        // last reset at hour 1000 and now at hour 1050 gives 50.
        int hours = (int) (curTime / (1000 * 60 * 60)) - (int) (lastResetTime / (1000 * 60 * 60));
        if (hours >= 24) {
            // The reset time advances by whole 24-hour steps so windows stay aligned to the first
            // reset. With 50 hours elapsed, 50 / 24 = 2, so it moves forward 48 hours.
            long newResetTime = lastResetTime + hours / 24 * 24 * 60 * 60 * 1000L;
            // On the first run there is no earlier reset to step from, so the window starts at the
            // current time.
            if (lastResetTime == 0) {
                newResetTime = curTime;
            }
            ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), lastResetTimeKey, newResetTime);
            return true;
        }
        return false;
    }

    /**
     * 添加收益
     *
     * @param eCpm 广告eCPM值
     */
    private void addRevenue(double eCpm) {
        if (!isEnabled()) {
            return;
        }

        if (debuggable) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eCpm);
        }

        // 检查是否是新的一天
        if (checkNewDay()) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            // 新的一天，清除每日收益累积和待上报收益
            ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), dailyRevenueKey, 0.0f);
            // The pending total is cleared too, so an unreported remainder under 0.01 from the
            // previous window is dropped, not carried forward.
            ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), pendingRevenueKey, 0.0f);
        }

        // The day check above runs first, so the first impression of a new window counts toward
        // the fresh totals. The two accumulators read and write separate keys and do not affect
        // each other.
        accumulateDailyRevenue(eCpm);
        accumulatePending(eCpm);
    }

    /**
     * 累加每日收益并检查阈值
     *
     * @param adRevenue 广告收益
     */
    private void accumulateDailyRevenue(double adRevenue) {
        // 获取之前累积的每日收益
        double previousRevenue = ixraRen.CommonUtils.getByKey(AppHolder.getContext(), dailyRevenueKey, 0.0f);
        // 累加
        double dailyRevenue = adRevenue + previousRevenue;
        // The total is stored as a float, so it keeps only about seven significant digits. The
        // previous value is also read back as a float.
        float newDailyRevenue = (float) dailyRevenue;
        // 保存累加值
        ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), dailyRevenueKey, newDailyRevenue);

        // A single impression can cross several thresholds and log one event for each. For
        // example, with thresholds 0.1, 0.2 and 0.3, a move from 0.15 to 0.35 logs the events for
        // indices 1 and 2.
        logThresholdCrossings(previousRevenue, newDailyRevenue);
    }

    /**
     * 累加待统计收益并在达到阈值时上报
     * 规则：累计达到 0.01 则上报一次；未达阈值则不上报，累计在本地。
     *
     * @param adRevenue 广告收益（本次eCpm）
     */
    private void accumulatePending(double adRevenue) {
        // 读取已累计待统计收益（本地保存float）
        double pendingAccum = ixraRen.CommonUtils.getByKey(AppHolder.getContext(), pendingRevenueKey, 0.0f);
        // 累加本次收益
        pendingAccum = pendingAccum + adRevenue;

        // 统一转换为 float 参与阈值判断与本地存储
        float pendingTotal = (float) pendingAccum;

        // In the check below, a stored 0.004 plus an impression of 0.007 gives 0.011, which is at
        // least 0.01, so 0.011 is logged and the stored value is reset to zero. The reset happens
        // even when logPendingRevenue skipped the event because init was not run.
        if (debuggable) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + pendingTotal);
        }

        // 检查是否达到 0.01 阈值
        if (pendingTotal >= 0.01f) {
            // 达到阈值：上报累计的收益
            logPendingRevenue(pendingTotal);
            // 上报后清零待统计收益
            ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), pendingRevenueKey, 0.0f);
        } else {
            // 未达阈值：不上报，累计在本地
            ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), pendingRevenueKey, pendingTotal);
        }
    }

    /**
     * 检查收益阈值并记录事件
     *
     * @param previousRevenue 增加收益前的每日总收益
     * @param newRevenue      增加收益后的每日总收益
     */
    private void logThresholdCrossings(double previousRevenue, double newRevenue) {
        if (firebaseAnalytics == null) {
            return;
        }

        double revenueValue;
        // The test is strict below and inclusive at or above, so a total that already sat exactly
        // on a threshold will not fire it again.
        for (int i = 0; i < thresholds.length; i++) {
            revenueValue = thresholds[i];
            // 如果之前的收益低于阈值，而现在的收益大于等于阈值，则记录事件
            if (previousRevenue < revenueValue && newRevenue >= revenueValue) {
                logRevenueEvent(revenueValue, i);
            }
        }
    }

    /**
     * 记录收益事件
     *
     * @param revenueValue      收益值
     * @param thresholdIndex 阈值索引 (0-4)
     */
    private void logRevenueEvent(double revenueValue, int thresholdIndex) {
        if (firebaseAnalytics == null) {
            return;
        }

        Bundle params = new Bundle();
        // Carries the threshold that was crossed, not the running daily total.
        params.putDouble(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), revenueValue);
        params.putString(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

        String eventName;
        // Indices 0 to 3 each map to their own name; index 4 and any other index fall to the
        // default.
        switch (thresholdIndex) {
            case 0:
                eventName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
                break;
            case 1:
                eventName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
                break;
            case 2:
                eventName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
                break;
            case 3:
                eventName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
                break;
            default:
                eventName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
                break;
        }

        // The final name is built at send time, so changes to the prefix switch apply to later
        // events.
        firebaseAnalytics.logEvent(buildEventName(eventName), params);

        if (debuggable) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName);
        }
    }

    /**
     * 记录待统计收益事件（固定事件名）
     *
     * @param revenueValue 本次上报的收益值
     */
    private void logPendingRevenue(double revenueValue) {
        if (firebaseAnalytics == null) {
            return;
        }
        Bundle params = new Bundle();
        // Carries the accumulated pending total that reached 0.01, not the single impression's
        // value.
        params.putDouble(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), revenueValue);
        params.putString(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

        // 固定事件名
        String eventName = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

        firebaseAnalytics.logEvent(buildEventName(eventName), params);

        if (debuggable) {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    private String buildEventName(String eventName) {
        // Joins the switch-supplied prefix, a fixed string and the base name, in that order.
        return FeatureSwitches.getEventPrefix() + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName;
    }
}
