/*
 * Turns cursor rows into a list of TransportContext, using the same columns as
 * TransportContextLoader: backend name in 1, priority value in 2 and Base64 extras in 3. Column 0
 * is not read. It neither opens nor closes the cursor, so the caller owns it.
 */
package app.data;

import android.database.Cursor;
import android.util.Base64;

import priority.PriorityMapper;
import schema.Schema;
import transport.TransportContext;
import transport.TransportContextBase;

import java.util.ArrayList;

public final class TransportContextMapper implements CursorProcessor.RowHandler, Schema.Tables.Mapper {
    public static final TransportContextMapper instance = new TransportContextMapper();

    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ArrayList list = new ArrayList<>();
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityMapper.fromValue(cursor.getInt(2)));
            String extras = cursor.getString(3);
            // Decoded with default Base64 flags; a null column gives null extras, and malformed
            // text makes decode throw.
            byte[] bytes = extras == null ? null : Base64.decode(extras, 0);
            TransportContextBase.Builder baseBuilder = (TransportContextBase.Builder) builder;
            baseBuilder.extras = bytes;
            list.add(baseBuilder.build());
        }
        return list;
    }
}
