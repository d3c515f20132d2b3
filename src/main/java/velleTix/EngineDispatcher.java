package velleTix;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.SkuInfo;
import com.cocos.lib.CocosActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.List;

import ZalveTo.Cocos2dxJsSender;
import ZalveTo.CocosCreatorJsSender;

/** Hands each SDK callback to the sender of the engine that hosts the game; until one is chosen, it only logs. */
public class EngineDispatcher implements EngineSender {
    private static final EngineDispatcher INSTANCE = new EngineDispatcher();
    private EngineSender sender = new LoggingSender();

    public static EngineDispatcher pzmR24M_legend() {
        return INSTANCE;
    }

    /** Chooses the sender by the engine activity that is current. */
    public void NrRGmpn_legend() {
        Object activity = BridgeState.cEjnpMp_legend().getActivity();
        if (activity instanceof Cocos2dxActivity) {
            sender = new Cocos2dxJsSender();
        } else if (activity instanceof CocosActivity) {
            sender = new CocosCreatorJsSender();
        }
    }

    public boolean RTUJrgo_legend(boolean flag) {
        return sender.RTUJrgo_legend(flag);
    }

    public boolean igGT3Zt_legend(String value) {
        return sender.igGT3Zt_legend(value);
    }

    public void XPBWHJp_legend(String value) {
        sender.XPBWHJp_legend(value);
    }

    public void ELWdPSV_legend(String value) {
        sender.ELWdPSV_legend(value);
    }

    public void WZUm268_legend(String value) {
        sender.WZUm268_legend(value);
    }

    public void onRewardedVideoAdClosed(String value) {
        sender.onRewardedVideoAdClosed(value);
    }

    public void ZqICgAn_legend(String value) {
        sender.ZqICgAn_legend(value);
    }

    public void onInterstitialAdClicked(String value) {
        sender.onInterstitialAdClicked(value);
    }

    public void lV9vbfr_legend(String value) {
        sender.lV9vbfr_legend(value);
    }

    public void drHrHZA_legend(String value) {
        sender.drHrHZA_legend(value);
    }

    public void cio3SAG_legend(String value) {
        sender.cio3SAG_legend(value);
    }

    public void EOVNLBM_legend(String value) {
        sender.EOVNLBM_legend(value);
    }

    public boolean DralaRen(List<SkuInfo> items) {
        return sender.DralaRen(items);
    }

    public boolean talmeRo(List<OrderInfo> items) {
        return sender.talmeRo(items);
    }

    public boolean BelreRix(List<SkuInfo> items) {
        return sender.BelreRix(items);
    }

    public boolean ixriZo(List<SubscriptionInfo> items) {
        return sender.ixriZo(items);
    }

    public boolean nStPxQm_legend(String value) {
        return sender.nStPxQm_legend(value);
    }

    public boolean sH7gEH1_legend(String value) {
        return sender.sH7gEH1_legend(value);
    }

    public boolean OWxe5JW_legend(String value) {
        return sender.OWxe5JW_legend(value);
    }

    public boolean W3pezFo_legend(String value) {
        return sender.W3pezFo_legend(value);
    }

    public boolean PbvMPgI_legend(String value) {
        return sender.PbvMPgI_legend(value);
    }
}
