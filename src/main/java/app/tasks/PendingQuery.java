/*
 * Bundles one SQL statement and its arguments with the Room callback that receives them.
 */
package app.tasks;

import java.util.List;


public final class PendingQuery {
    public androidx.room.RoomDatabase.QueryCallback helper;
    public String sql;
    public List<Object> args;
}
