/*
 * Holds the Room query callback that runnables report transaction statements to.
 */
package app.tasks;


public final class DatabaseWrapper {
    public androidx.room.RoomDatabase.QueryCallback transactionHelper;
}
