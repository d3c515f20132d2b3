/*
 * Holds the current login data in memory and exposes its fields, with empty, zero or null
 * fallbacks when no data has been set. update stores the data and writes one key value to
 * persistent storage only if none is stored yet, and getKey reads a stored value when no data is
 * in memory.
 */
package JalmeTor;

import android.text.TextUtils;

import com.appsflyer.SdkStarter;
import com.appsflyer.AppHolder;

import lbvR56a_legend.LoginResponse;

public class SessionStore {
    private static SessionStore INSTANCE = new SessionStore();

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    private LoginResponse.Data response;

    public void update(LoginResponse.Data response) {
        try {
            this.response = response;
            // An existing stored value is never overwritten here; when nothing is stored yet, a
            // null response or missing a3gn04a_legend throws after the field is already assigned,
            // and the exception is only printed.
            if (TextUtils.isEmpty(ixraRen.CommonUtils.getByKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), ""))) {
                ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), response.a3gn04a_legend.M2wN2mq_legend);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoginResponse.Data getResponse() {
        return this.response;
    }

    public long getUid() {
        if (null != this.response) {
            // Gives 0L when no login data is in memory.
            return getResponse().BAK85uv_legend;
        } else {
            return 0L;
        }
    }

    public String getToken() {
        if (null != this.response) {
            return getResponse().e2q026w_legend;
        } else {
            return "";
        }
    }

    public String getKey() {
        if (null != this.response) {
            return this.response.a3gn04a_legend.M2wN2mq_legend;
        } else {
            // Without data in memory the key comes from persistent storage, or an empty string if
            // nothing is stored.
            return ixraRen.CommonUtils.getByKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), "");
        }
    }

    public LoginResponse.Preferences getSettings() {
        if (null != this.response && null != this.response.XXAoeOk_legend) {
            return this.response.XXAoeOk_legend;
        } else {
            return null;
        }
    }

    public String getOptionsJson() {
        if (null != this.response && null != this.response.OAJ0y1x_legend) {
            return SdkStarter.getGson().toJson(this.response.OAJ0y1x_legend);
        } else {
            // Without OAJ0y1x_legend the result is a decoded constant instead of JSON built from
            // the object.
            return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        }
    }
}
