package velleTix;

import android.util.Log;

import com.appsflyer.SubscriptionInfo;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuInfo;

import java.util.List;

public class LoggingSender implements EngineSender {
    private static String TAG = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "");

    public void z3YOxvz_legend() {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
    }

    public void ngNR4QF_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
    }

    public boolean RTUJrgo_legend(boolean flag) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "") + flag);
        return true;
    }

    public boolean igGT3Zt_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "") + value);
        return true;
    }

    public void XPBWHJp_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "") + value);
    }

    public void onRewardedVideoAdClosed(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "") + value);
    }

    public void ELWdPSV_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "") + value);
    }

    public void WZUm268_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "") + value);
    }

    public void onInterstitialAdClicked(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "") + value);
    }

    public void ZqICgAn_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "") + value);
    }

    public void lV9vbfr_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], "") + value);
    }

    public void cio3SAG_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
    }

    public void drHrHZA_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
    }

    public void EOVNLBM_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
    }

    public boolean DralaRen(List<SkuInfo> items) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }

    public boolean talmeRo(List<OrderInfo> items) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }

    public boolean BelreRix(List<SkuInfo> items) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }

    public boolean ixriZo(List<SubscriptionInfo> items) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }

    public boolean nStPxQm_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }

    public boolean sH7gEH1_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }

    public boolean OWxe5JW_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }

    public boolean W3pezFo_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }

    public boolean dKfO4C2_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }

    public boolean PbvMPgI_legend(String value) {
        Log.e(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[0], ""));
        return true;
    }
}
