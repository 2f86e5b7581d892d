package com.braratro.ondemandonduty;

/**
 * Build constants of the app. This is the release build: code under DEBUG (such as logging the
 * expected arrival PIN) stays off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.braratro.ondemandonduty";
    public static final String BUILD_TYPE = "release";

    private BuildConfig() {
    }
}
