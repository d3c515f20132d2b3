package velleTix;

import com.appsflyer.GaltaDor_2;
import com.appsflyer.TalnoVel_2;
import com.appsflyer.TalnoVo_2;

import java.util.List;

/** What the SDK hands the game engine: ad callbacks, net-opt state, server items and billing lists. */
public interface NjVGPhg_legend_2 {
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

    boolean DralaRen(List<TalnoVo_2> items);

    boolean talmeRo(List<GaltaDor_2> items);

    boolean BelreRix(List<TalnoVo_2> items);

    boolean ixriZo(List<TalnoVel_2> items);

    boolean nStPxQm_legend(String value);

    boolean sH7gEH1_legend(String value);

    boolean OWxe5JW_legend(String value);

    boolean W3pezFo_legend(String value);

    boolean PbvMPgI_legend(String value);
}
