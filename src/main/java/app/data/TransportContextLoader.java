/*
 * Reads the app's declared minimum SDK from a Context, and loads from SQLite every transport
 * context that has at least one event. apply runs a fixed join query, builds one TransportContext
 * per row and closes the cursor however the loop ends.
 */
package app.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import priority.PriorityMapper;
import provider.Provider;
import transport.TransportContext;
import transport.TransportContextBase;

import java.util.ArrayList;

public final class TransportContextLoader implements CursorProcessor.RowHandler, Provider.Extractor {
    public static final TransportContextLoader queryInstance = new TransportContextLoader();
    public static final TransportContextLoader contextInstance = new TransportContextLoader();

    @Override
    public final String minSdkVersion(Object input) {
        ApplicationInfo applicationInfo = ((Context) input).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a null
        // ApplicationInfo give an empty string.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public final Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        String[] selectionArgs = new String[0];
        Cursor cursor;
        // A non-null database goes through SQLiteInstrumentation.rawQuery; both branches run the
        // same SQL with no selection arguments.
        if (!(database instanceof SQLiteDatabase)) {
            // The join yields one row per event, and DISTINCT collapses them, so a context with
            // three events appears once and a context with none is left out.
            cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    selectionArgs);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(database,
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    selectionArgs);
        }
        ArrayList list;
        try {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                TransportContext.Builder builder = TransportContext.builder();
                builder.setBackendName(cursor.getString(1));
                builder.setPriority(PriorityMapper.fromValue(cursor.getInt(2)));
                String extras = cursor.getString(3);
                // The extras column holds Base64 text decoded with default flags; null extras stay
                // null instead of becoming an empty array.
                byte[] bytes = extras == null ? null : Base64.decode(extras, 0);
                // The extras field is set directly through the base builder, so the decoded bytes
                // go onto the built context.
                TransportContextBase.Builder baseBuilder = (TransportContextBase.Builder) builder;
                baseBuilder.extras = bytes;
                list.add(baseBuilder.build());
            }
        } finally {
            // Runs even if a row throws, for example when malformed Base64 makes decode raise
            // IllegalArgumentException.
            cursor.close();
        }
        return list;
    }
}
