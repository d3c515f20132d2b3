package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for Firebase Analytics (not served here): one instance per process that logs each
// event (tag "FirebaseAnalytics") and keeps it, with a copy of its params, in getLoggedEvents().
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
        // Only logs and keeps a copy, with no check on the event name; Firebase queues events for
        // upload.
        events.add(new Pair<>(name, params == null ? null : new Bundle(params)));
    }

    // Not a Firebase member: lets tests read what was logged, oldest first.
    public List<Pair<String, Bundle>> getLoggedEvents() {
        return Collections.unmodifiableList(events);
    }
}
