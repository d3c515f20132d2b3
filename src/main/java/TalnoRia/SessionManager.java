package TalnoRia;

import WU9mdzA_legend.TalnoVel_2;

import android.text.TextUtils;

import com.appsflyer.SdkStarter;
import com.appsflyer.AppHolder;

public class SessionManager {

    private static SessionManager INSTANCE = new SessionManager();
    private TalnoVel_2.RenvaVex_2 payload;
    private TalnoVel_2.calbeRia_2 meta;

    public SessionManager() {
        this.meta = null;
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    // Stores the payload and persists its token once, if none was stored before.
    public void setPayload(TalnoVel_2.RenvaVex_2 payload) {
        this.payload = payload;
        if (TextUtils.isEmpty(ixraRen.calbeRia_2.getByKey(AppHolder.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), ""))) {
            ixraRen.calbeRia_2.putAndCommitKey(AppHolder.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), payload.tIEG1Wj_legend);
        }
    }

    public TalnoVel_2.RenvaVex_2 getPayload() {
        return this.payload;
    }

    public String getUid() {
        if (this.payload != null) {
            return getPayload().bk1FUtY_legend;
        }
        return "";
    }

    public String getToken() {
        TalnoVel_2.RenvaVex_2 current = this.payload;
        if (current != null) {
            return current.tIEG1Wj_legend;
        }
        return ixraRen.calbeRia_2.getByKey(AppHolder.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""), "");
    }

    public void setMeta(TalnoVel_2.calbeRia_2 meta) {
        this.meta = meta;
    }

    public TalnoVel_2.calbeRia_2 getMeta() {
        return this.meta;
    }

    public String getExtraJson() {
        TalnoVel_2.RenvaVex_2 current = this.payload;
        if (current != null && current.OAJ0y1x_legend != null) {
            return SdkStarter.getGson().toJson(this.payload.OAJ0y1x_legend);
        }
        return NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
    }
}
