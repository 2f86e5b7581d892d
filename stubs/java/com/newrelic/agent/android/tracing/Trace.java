// Stand-in for the New Relic Android agent: a trace handle. The app only stores it in a field;
// no data is sent.
package com.newrelic.agent.android.tracing;

public class Trace {
}
