package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Crashlytics (not served here): it keeps the recorded exceptions and the user id. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    final List<Throwable> recorded = new ArrayList<>();
    String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Only kept in memory; Crashlytics stores and sends non-fatal reports.
        recorded.add(throwable);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
