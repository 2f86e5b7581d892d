// Stand-in for Firebase Crashlytics (crash and error reporting service): nothing is sent;
// recorded exceptions and log lines are kept in memory, and recorded exceptions also go to logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<String> lines = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        lines.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w("Crashlytics", "recorded " + throwable);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }
}
