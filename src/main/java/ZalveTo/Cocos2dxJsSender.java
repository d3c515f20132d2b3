package ZalveTo;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkStarter;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuInfo;

import velleTix.BridgeState;
import velleTix.JsSender;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxJsSender extends JsSender {
    private final String defaultEventPrefix;


    private final String alternateEventPrefix;


    private String getEventPrefix() {
        if (BridgeState.cEjnpMp_legend().ECTRAyw_legend() == 1) {
            return alternateEventPrefix;
        }

        if (!TextUtils.isEmpty(BridgeState.cEjnpMp_legend().S1reJZh_legend())) {
            return BridgeState.cEjnpMp_legend().S1reJZh_legend();
        } else {
            return defaultEventPrefix;
        }
    }

    public Cocos2dxJsSender() {
        defaultEventPrefix = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
        alternateEventPrefix = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    }

    // Builds a JS call from the event name and payload and runs it on the GL thread.
    @Override
    protected boolean nYjxSYD_legend(final String eventName, final String data) {
        if (!BridgeState.cEjnpMp_legend().lBPNUSZ_legend) {
            Log.e(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""),
                    NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
            return false;
        }
        final String script = getEventPrefix()
                + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + eventName
                + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + data
                + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
        if (BridgeState.cEjnpMp_legend().getActivity() instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) BridgeState.cEjnpMp_legend().getActivity()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void z3YOxvz_legend() {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""),
                NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
    }

    @Override
    public void ngNR4QF_legend(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), adName + "");
    }

    @Override
    public boolean RTUJrgo_legend(boolean value){
        return nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean igGT3Zt_legend(String applicationId) {
        return nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), applicationId);
    }

    @Override
    public void XPBWHJp_legend(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), adName);
    }

    @Override
    public void ELWdPSV_legend(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), adName);
    }

    @Override
    public void WZUm268_legend(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), adName);
    }

    @Override
    public void onRewardedVideoAdClosed(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), adName);
    }

    @Override
    public void ZqICgAn_legend(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), adName);
    }

    @Override
    public void onInterstitialAdClicked(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), adName);
    }

    @Override
    public void lV9vbfr_legend(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), adName);
    }

    @Override
    public void drHrHZA_legend(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), "");
    }

    @Override
    public void cio3SAG_legend(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), "");
    }

    @Override
    public void EOVNLBM_legend(String adName) {
        nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), "");
    }

    @Override
    public boolean DralaRen(List<SkuInfo> albums) {
        return nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""),
                SdkStarter.tellaTro().toJson(albums));
    }

    @Override
    public boolean talmeRo(List<OrderInfo> pictures) {
        return nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""),
                SdkStarter.tellaTro().toJson(pictures));
    }

    @Override
    public boolean BelreRix(List<SkuInfo> albums) {
        return nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""),
                SdkStarter.tellaTro().toJson(albums));
    }

    @Override
    public boolean ixriZo(List<SubscriptionInfo> medias) {
        return nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""),
                SdkStarter.tellaTro().toJson(medias));
    }

    @Override
    public boolean nStPxQm_legend(String jsonStr) {
        return nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), jsonStr);
    }

    @Override
    public boolean OWxe5JW_legend(String result) {
        return nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), result);
    }

    @Override
    public boolean W3pezFo_legend(String result) {
        return nYjxSYD_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), result);
    }
}
