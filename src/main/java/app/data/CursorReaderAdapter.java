/*
 * Stateless adapter with three roles. As a JSON deserializer it hands the reader to
 * JsonCodec.readEntry. As a row handler it advances the cursor by one row. As an action callback
 * it does nothing on confirm.
 */
package app.data;

import android.database.Cursor;
import android.util.JsonReader;

import app.callbacks.ActionCallback;
import json.JsonCodec;

public final class CursorReaderAdapter implements CursorProcessor.RowHandler, JsonCodec.JsonDeserializer, ActionCallback {
    public static final CursorReaderAdapter rowMover = new CursorReaderAdapter();
    public static final CursorReaderAdapter profileBinder = new CursorReaderAdapter();
    public static final CursorReaderAdapter rowReader = new CursorReaderAdapter();

    @Override
    public final Object readFrom(JsonReader reader) {
        return JsonCodec.readEntry(reader);
    }

    @Override
    public final Object apply(Object input) {
        // Moves at most one row and returns the boxed result, which is false when the cursor has
        // no further row.
        return ((Cursor) input).moveToNext();
    }

    @Override
    public final void onConfirm() {
        // No action required.
    }
}
