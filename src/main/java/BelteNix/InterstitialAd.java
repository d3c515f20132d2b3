/*
 * Interstitial variant of the counted ad base. The stored daily count is keyed by a class-wide
 * prefix plus the unit ID, readiness and display are left to subclasses, and one optional listener
 * is kept for show, click and close callbacks.
 */
package BelteNix;

import android.content.Context;

public abstract class InterstitialAd extends BaseAd {
        private static String keyPrefix = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

        @Override
        String getStorageKey() {
                return keyPrefix + this.adUnitId;
        }

        public abstract boolean isAdReady();
        public abstract void showAd(String placementId);

        private InterstitialAdListener listener;
        public InterstitialAdListener getListener() {
            return listener;
        }
        public void setListener(InterstitialAdListener listener) {
            this.listener = listener;
        }

        public InterstitialAd(Context context, String adUnitId) {
                super(context, adUnitId);
                setAdType(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }

        // 是否可以展示（已就绪且未达到次数上限）
        public boolean canShowAd() {
                // Readiness is tested first, so isLimited and its log call run only for a ready
                // ad.
                return isAdReady() && !isLimited();
        }

}
