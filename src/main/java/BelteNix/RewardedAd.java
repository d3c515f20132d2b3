/*
 * Rewarded-video variant of the counted ad base. The stored daily count is keyed by a class-wide
 * prefix plus the unit ID, readiness and display are left to subclasses, and one optional listener
 * is kept for show, completion, click and close callbacks.
 */
package BelteNix;

import android.content.Context;

public abstract class RewardedAd extends BaseAd {
    private static String keyPrefix = NjVGPhg_legend.StringDecoder.decode(new byte[]{},"");

    @Override
    String getStorageKey() {
        return keyPrefix + this.adUnitId;
    }

    public abstract boolean isVideoReady();
    public abstract void showVideoAd(String placement);

    private RewardedAdListener listener;

    public RewardedAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setAdType(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    /**
     * Returns the same listener field as getListener.
     */
    public RewardedAdListener getRewardedAdListener(){return listener;}

    // 是否可以展示（已就绪且未达到次数上限）
    public boolean canShowAd() {
        return isVideoReady() && !isLimited();
    }
}
