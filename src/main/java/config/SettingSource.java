package config;

/**
 * A source of setting values by key; lookup gives null when the source has no value.
 */
public interface SettingSource {
    String lookup(String key);
}
