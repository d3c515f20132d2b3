package velleTix;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.SkuInfo;

import java.util.List;

/** What the SDK hands the game engine: ad callbacks, net-opt state, server items and billing lists. */
public interface EngineSender {
    boolean RTUJrgo_legend(boolean flag);

    boolean igGT3Zt_legend(String value);

    void XPBWHJp_legend(String value);

    void ELWdPSV_legend(String value);

    void WZUm268_legend(String value);

    void onRewardedVideoAdClosed(String value);

    void ZqICgAn_legend(String value);

    void onInterstitialAdClicked(String value);

    void lV9vbfr_legend(String value);

    void drHrHZA_legend(String value);

    void cio3SAG_legend(String value);

    void EOVNLBM_legend(String value);

    boolean DralaRen(List<SkuInfo> items);

    boolean talmeRo(List<OrderInfo> items);

    boolean BelreRix(List<SkuInfo> items);

    boolean ixriZo(List<SubscriptionInfo> items);

    boolean nStPxQm_legend(String value);

    boolean sH7gEH1_legend(String value);

    boolean OWxe5JW_legend(String value);

    boolean W3pezFo_legend(String value);

    boolean PbvMPgI_legend(String value);
}
