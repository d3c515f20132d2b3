/*
 * Counts how often an ad unit has been shown, per session and per day, so callers can stop showing
 * it once a set limit is reached. The session count lives only in memory. The daily count is
 * loaded from local storage under a subclass-supplied key at construction, and written back
 * whenever it changes. Subclasses call addShowCount after each show, and callers query isLimited
 * or isNearLimit. Nothing here detects a new day, so callers must call onNewDay or
 * resetSessionCount themselves.
 */
package BelteNix;

import android.content.Context;
import android.util.Log;

public abstract class BaseAd {
    private final String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{},"");

    // 限制次数
    private int dailyLimit = -1; // 单日最多展示次数，-1表示不限制
    private int sessionLimit = -1; // 本次会话最多展示次数，-1表示不限制

    private int sessionShowCount = 0; // 本次会话广告展示次数

    private int dailyShowCount = 0;   // 当天广告展示次数（本地持久化）

    /**
     * Key for the persisted daily count. It is called from this class's constructor before any
     * subclass constructor body runs, so it may use only static fields and adUnitId.
     */
    abstract String getStorageKey();

    protected String adUnitId = "";

    // 当前广告网络
    private String network ="";
    // 当前广告位ID
    private String placementId = "";
    public void setPlacementId(String placementId){
        this.placementId = placementId;
    }
    public String getPlacement(){
        return this.placementId;
    }


    /**
     * Set by subclass constructors; in this class it is read only for the isLimited log line.
     */
    private String adType = "";

    private Context context;

    public BaseAd(Context context, String adUnitId) {
        this.context = context;
        // Must be assigned before getStorageKey is called below, because subclass keys are built
        // from it.
        this.adUnitId = adUnitId;

        dailyShowCount = ixraRen.CommonUtils.getByKey(context, getStorageKey(), 0);

    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    // 当前广告网络
    public void setNetwork(String network) {
        this.network = network;
    }
    public String getNetwork(){
        return this.network;
    }

    // 设置广告类型
    protected void setAdType(String adType) {
        this.adType = adType;
    }

    private void saveCounts() {
        ixraRen.CommonUtils.putAndCommitKey(context, getStorageKey(), dailyShowCount);
    }

    // 判断是否到达限制上限
    public boolean isLimited() {
        // A limit of zero or below disables that check. For example, sessionLimit 3 with three
        // shows so far gives true.
        boolean sessionLimited = (sessionLimit > 0 && sessionShowCount >= sessionLimit);
        boolean dailyLimited = (dailyLimit > 0 && dailyShowCount >= dailyLimit);
        boolean isLimited = (sessionLimited || dailyLimited);
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + adType
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + this.adUnitId
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + isLimited
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + sessionShowCount
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + sessionLimit
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + dailyShowCount
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + dailyLimit);
        return isLimited;
    }

    // 是否到达限制上限之前的一个（如果限制一天展示10次，那么如果已经展示了9次就会返回true）
    public boolean isNearLimit() {
        // With a limit of 1 this is already true before the first show, since 0 >= 1 - 1.
        boolean sessionLimited = (sessionLimit > 0 && sessionShowCount >= sessionLimit - 1);
        boolean dailyLimited = (dailyLimit > 0 && dailyShowCount >= dailyLimit - 1);
        boolean isLimited = (sessionLimited || dailyLimited);
        Log.v(TAG, this.adUnitId + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + isLimited);
        return isLimited;
    }

    // 重置展示计数器
    public void onNewDay() {
        // Both counters are cleared, and the zero is persisted so a restart does not reload the
        // old daily count.
        sessionShowCount = 0;
        dailyShowCount = 0;
        saveCounts();
    }

    // 会话展示次数清零
    public void resetSessionCount(){
        sessionShowCount = 0;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setSessionLimit(int sessionLimit) {
        this.sessionLimit = sessionLimit;
    }

    // 增加展示计数
    protected void addShowCount() {
        sessionShowCount++;
        dailyShowCount++;
        // Only the daily count is persisted; the session count starts again at zero with each new
        // instance.
        saveCounts();
    }

}
