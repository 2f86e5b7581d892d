/*
 * Resolves a key by querying the map, then system properties, then environment variables,
 * returning the first non-null value or null.
 */
package config;

import java.util.Map;
import java.util.Stack;

public class ChainedSettingSource implements SettingSource {
    public Stack sources;

    public ChainedSettingSource(final Map globalSource) {
        sources = new Stack();
        sources.push(new EnvSettingSource());
        sources.push(new SystemPropertySource());
        sources.push(new MapSettingSource(globalSource));
    }

    @Override
    public String lookup(final String key) {
        // Sources pushed later take precedence over earlier ones.
        int count = sources.size();
        // Counts down from the stack top, so a key present in both map and environment yields the
        // map value.
        while (--count >= 0) {
            final SettingSource source = (SettingSource) sources.get(count);
            final String value = source.lookup(key);
            if (value != null) return value;
        }
        return null;
    }

}
