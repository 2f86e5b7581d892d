// Stand-in for the New Relic Android agent (com.newrelic.agent.android): the builder chain and the
// static calls the app makes. Nothing is recorded and no data is sent; the calls only check their
// arguments.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.Map;

public final class NewRelic {

    private final String applicationToken;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    public NewRelic withLogLevel(int logLevel) {
        return this;
    }

    public NewRelic withCrashReportingEnabled(boolean enabled) {
        return this;
    }

    public NewRelic withHttpResponseBodyCaptureEnabled(boolean enabled) {
        return this;
    }

    /** Checks the settings. No crash handler is installed and nothing is uploaded. */
    public void start(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (applicationToken == null || applicationToken.isEmpty()) {
            throw new IllegalArgumentException("application token must not be empty");
        }
    }

    public static void setInteractionName(String name) {
    }

    /** Returns whether the event would be accepted (it needs a type); it is then dropped. */
    public static boolean recordCustomEvent(String eventType, Map<String, Object> attributes) {
        return recordCustomEvent(eventType, null, attributes);
    }

    public static boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> attributes) {
        return eventType != null && !eventType.isEmpty();
    }

    public static boolean recordHandledException(Exception exception) {
        return exception != null;
    }
}
