/*
 * Declares no members; the factories here only cast it and null-check it before building analytics
 * objects.
 */
package app.di;

public class AnalyticsModule {}
