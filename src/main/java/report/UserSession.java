package report;

import ixraRen.calbeRia_2;

/** The user that report.EventReporter uploads for: the id that Analytics.onLoginSuccess stored. */
public class UserSession {
    public static String getUid() {
        return calbeRia_2.getByKey(AppContextHolder.getContext(), PrefKeys.KEY_UID, "");
    }
}
