package events;

import ixraRen.calbeRia_2;
import report.AppContextHolder;
import report.PrefKeys;

/** The user that EventRequestQueue uploads for: the id and token that Analytics.setUser stored. */
class SdkConfig {
    static long getUid() {
        return calbeRia_2.getByKey(AppContextHolder.getContext(), PrefKeys.MM2_KEY_UID_LONG, 0L);
    }

    static String getToken() {
        return calbeRia_2.getByKey(AppContextHolder.getContext(), PrefKeys.MM2_KEY_UID_TOKEN, "");
    }
}
