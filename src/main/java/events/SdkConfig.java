package events;

import ixraRen.CommonUtils;
import report.AppContextHolder;
import report.PrefKeys;

/** The user that EventRequestQueue uploads for: the id and token that Analytics.setUser stored. */
class SdkConfig {
    static long getUid() {
        // With no stored user, or no context yet, the uid is 0 and the token is "".
        return CommonUtils.getByKey(AppContextHolder.getContext(), PrefKeys.MM2_KEY_UID_LONG, 0L);
    }

    static String getToken() {
        return CommonUtils.getByKey(AppContextHolder.getContext(), PrefKeys.MM2_KEY_UID_TOKEN, "");
    }
}
