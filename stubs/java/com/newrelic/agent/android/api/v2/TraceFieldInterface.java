// Stand-in for the New Relic Android agent: the interface its byte-code rewriter adds to traced
// classes. The default method lets a class leave it out; no data is sent.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    default void _nr_setTrace(Trace trace) {
    }
}
