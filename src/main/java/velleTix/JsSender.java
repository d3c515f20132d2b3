package velleTix;

import com.appsflyer.SdkStarter;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuInfo;

import java.util.List;

public abstract class JsSender implements EngineSender {
    public void z3YOxvz_legend() {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
    }

    public void ngNR4QF_legend(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), "" + value);
    }

    public boolean RTUJrgo_legend(boolean flag) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), "" + flag);
    }

    public boolean igGT3Zt_legend(String value) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public void XPBWHJp_legend(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public void ELWdPSV_legend(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public void WZUm268_legend(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public void onRewardedVideoAdClosed(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public void ZqICgAn_legend(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public void onInterstitialAdClicked(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public void lV9vbfr_legend(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public void drHrHZA_legend(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), "");
    }

    public void cio3SAG_legend(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), "");
    }

    public void EOVNLBM_legend(String value) {
        this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), "");
    }

    public boolean DralaRen(List<SkuInfo> items) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), SdkStarter.tellaTro().toJson(items));
    }

    public boolean talmeRo(List<OrderInfo> items) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), SdkStarter.tellaTro().toJson(items));
    }

    public boolean BelreRix(List<SkuInfo> items) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), SdkStarter.tellaTro().toJson(items));
    }

    public boolean ixriZo(List<SubscriptionInfo> items) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), SdkStarter.tellaTro().toJson(items));
    }

    public boolean nStPxQm_legend(String value) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public boolean OWxe5JW_legend(String value) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public boolean W3pezFo_legend(String value) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public boolean sH7gEH1_legend(String value) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public boolean dKfO4C2_legend(String value) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    public boolean PbvMPgI_legend(String value) {
        return this.nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""), value);
    }

    // Receives the event name and its payload for every callback above.
    protected abstract boolean nYjxSYD_legend(String event, String payload);
}
