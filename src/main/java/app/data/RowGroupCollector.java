/*
 * source plays a different role in each method. For apply it is a Map grouping cursor rows by id.
 * For onComplete it is a ConnectionHolder whose connection is filled in when a deferred result
 * arrives. apply returns null; its output is the mutated map.
 */
package app.data;

import android.database.Cursor;

import connection.Connection;
import deferred.Listener;
import deferred.Result;
import session.ConnectionHolder;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RowGroupCollector implements CursorProcessor.RowHandler, Listener.Callback {
    public final Object source;

    public RowGroupCollector(Object source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        Map groups = (Map) source;
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            // Column 0 is the group id, and columns 1 and 2 become a KeyValue pair. Rows (1,a,x),
            // (1,b,y) and (2,a,x) give {1: {a=x, b=y}, 2: {a=x}}.
            long id = cursor.getLong(0);
            Set set = (Set) groups.get(id);
            if (set == null) {
                set = new HashSet<>();
                groups.put(id, set);
            }
            set.add(new CursorProcessor.KeyValue(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void onComplete(Result result) {
        ConnectionHolder holder = (ConnectionHolder) source;
        // The connection is stored, the holder notified and its callback registered under the
        // holder's lock, in that order, so the connection is set before either later step uses it.
        synchronized (holder) {
            holder.connection = (Connection) result.get();
            holder.onConnectionAvailable();
            holder.connection.addCallback(holder.callback);
        }
    }
}
