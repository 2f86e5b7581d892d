/*
 * Reads a setting from JVM system properties, giving null when the property is unset.
 */
package config;

public class SystemPropertySource implements SettingSource {
    @Override
    public String lookup(final String key) {
        final String value = System.getProperty(key);
        return value != null ? value : null;
    }
}
