/*
 * readEntry pulls one key/value object from a JsonReader into an immutable map entry;
 * JsonDeserializer is the shape for readers of single values.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.AbstractMap;
import java.util.Map;

/** Reads report values back from their JSON form. */
public final class JsonCodec {
    private JsonCodec() {
    }

    /** Reads one JSON value into an object. */
    public interface JsonDeserializer {
        Object readFrom(JsonReader reader) throws IOException;
    }

    /** Reads one {"key": ..., "value": ...} object as a key/value entry. */
    public static Map.Entry<String, String> readEntry(JsonReader reader) {
        // An IOException from the reader is rethrown unchecked, so callers need no throws clause.
        try {
            String key = null;
            String value = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A repeated name overwrites the earlier value; unknown names are skipped along
                // with their whole value, nested or not.
                if (name.equals("key")) {
                    key = reader.nextString();
                } else if (name.equals("value")) {
                    value = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Checked only after endObject, so {"key":"a"} is read to its end and then rejected
            // for its missing value.
            if (key == null || value == null) {
                throw new IllegalStateException("Missing required properties: key, value");
            }
            return new AbstractMap.SimpleImmutableEntry<>(key, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
