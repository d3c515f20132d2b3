/*
 * Keeps the current login payload and meta in one shared instance. setPayload also writes the
 * payload's token through CommonUtils.putAndCommitKey when getByKey returns nothing for its key.
 * getToken falls back to a stored value read through getByKey when no payload has been set.
 */
package TalnoRia;

import WU9mdzA_legend.LoginResponse;

import android.text.TextUtils;

import com.appsflyer.SdkStarter;
import com.appsflyer.AppHolder;

public class SessionManager {

    private static SessionManager INSTANCE = new SessionManager();
    /**
     * Null until setPayload is called; getUid, getToken and getExtraJson each branch on it.
     */
    private LoginResponse.Data payload;
    private LoginResponse.Meta meta;

    public SessionManager() {
        this.meta = null;
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    // Stores the payload and persists its token once, if none was stored before.
    public void setPayload(LoginResponse.Data payload) {
        // The field is assigned first. A null argument throws only when the stored value is empty,
        // because the token is read only inside that branch.
        this.payload = payload;
        if (TextUtils.isEmpty(ixraRen.CommonUtils.getByKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ""))) {
            ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), payload.tIEG1Wj_legend);
        }
    }

    public LoginResponse.Data getPayload() {
        return this.payload;
    }

    /**
     * With no payload this returns an empty string, whereas getToken falls back to stored data.
     */
    public String getUid() {
        if (this.payload != null) {
            return getPayload().bk1FUtY_legend;
        }
        return "";
    }

    public String getToken() {
        if (this.payload != null) {
            return this.payload.tIEG1Wj_legend;
        }
        return ixraRen.CommonUtils.getByKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
    }

    public void setMeta(LoginResponse.Meta meta) {
        this.meta = meta;
    }

    public LoginResponse.Meta getMeta() {
        return this.meta;
    }

    /**
     * When there is no payload or no OAJ0y1x_legend, this returns a fixed decoded string instead
     * of null.
     */
    public String getExtraJson() {
        if (this.payload != null && this.payload.OAJ0y1x_legend != null) {
            return SdkStarter.getGson().toJson(this.payload.OAJ0y1x_legend);
        }
        return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }
}
