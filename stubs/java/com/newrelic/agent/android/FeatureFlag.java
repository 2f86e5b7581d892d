// Stand-in for the New Relic Android agent: the feature switches the app turns on. They are
// accepted and have no effect, since nothing is monitored and no data is sent.
package com.newrelic.agent.android;

public enum FeatureFlag {
    NetworkRequests,
    NetworkErrorRequests;

    public static void enableFeature(FeatureFlag flag) {
    }
}
