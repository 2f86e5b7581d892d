/*
 * The three remote config entry points that RemoteConfigManager implements.
 */
package app.firebase;

public interface RemoteConfigActions {

    void fetchConfig();
    void activateConfig();
    void applyConfig();
}
