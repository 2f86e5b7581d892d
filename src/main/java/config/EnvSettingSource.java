/*
 * Reads a setting from the process environment, giving null when the variable is unset.
 */
package config;

public class EnvSettingSource implements SettingSource {
    @Override
    public String lookup(final String key) {
        final String value = System.getenv(key);
        return value != null ? value : null;
    }
}
