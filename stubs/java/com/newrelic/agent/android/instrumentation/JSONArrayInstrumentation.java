// Stand-in for the New Relic Android agent: JSONArray.toString wrapped for timing. The call is
// handed on to the array; nothing is timed and no data is sent.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONArray;

public final class JSONArrayInstrumentation {

    private JSONArrayInstrumentation() {
    }

    public static String toString(JSONArray json) {
        return json.toString();
    }
}
