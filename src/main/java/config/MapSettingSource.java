/*
 * Looks a setting up in a wrapped map and returns its string form; a null map or missing key gives
 * null.
 */
package config;

import java.util.Map;

public class MapSettingSource implements SettingSource {

    public Map values;

    public MapSettingSource(final Map source) {
        values = source;
    }

    @Override
    public String lookup(final String key) {
        final Object value = this.values != null ? this.values.get(key) : null;
        return value != null ? value.toString() : null;
    }
}
