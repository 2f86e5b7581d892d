// Stand-in for the New Relic Android agent: URL connections wrapped for network monitoring. The
// connection is returned as it is; nothing is watched and no data is sent.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {

    private URLConnectionInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
