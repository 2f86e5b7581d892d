// Stand-in for the New Relic Android agent: JSONObject.toString wrapped for timing. The call is
// handed on to the object; nothing is timed and no data is sent.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {

    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject json) {
        return json.toString();
    }
}
