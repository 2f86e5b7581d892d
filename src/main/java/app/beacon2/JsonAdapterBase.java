/*
 * Shared writer helpers for the type adapters. Each helper writes a named field and emits JSON
 * null for a null value, an enum by its constant name, and a UUID by its string form.
 */
package app.beacon2;

import java.io.IOException;
import java.util.UUID;

import jsonadapter.TypeAdapter;
import jsonstream.JsonWriter;

public abstract class JsonAdapterBase<T> extends TypeAdapter<T> {

    public void writeEnum(JsonWriter writer, String name, Enum e) throws IOException {
        writer.name(name);
        if (e == null)
            writer.nullValue();
        else
            writer.value(e.name());
    }

    public void writeUuid(JsonWriter writer, String name, UUID uuid) throws IOException {
        writer.name(name);
        if (uuid == null)
            writer.nullValue();
        else
            writer.value(uuid.toString());
    }
}
