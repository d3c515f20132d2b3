package report;

import ixraRen.CommonUtils;

/** The user that report.EventReporter uploads for: the id that Analytics.onLoginSuccess stored. */
public class UserSession {
    /**
     * Reads the stored id on every call. Nothing is cached here.
     */
    public static String getUid() {
        return CommonUtils.getByKey(AppContextHolder.getContext(), PrefKeys.KEY_UID, "");
    }
}
