// Stand-in for the New Relic Android agent: OkHttp request building wrapped for network
// monitoring. The builder builds the request as usual; nothing is watched and no data is sent.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Request;

public final class OkHttp3Instrumentation {

    private OkHttp3Instrumentation() {
    }

    public static Request build(Request.Builder builder) {
        return builder.build();
    }
}
