package app.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.TransactionDelegate;

/** Holds an open database and runs work on it in a transaction. */
public final class RoomHelper {
    public final SupportSQLiteDatabase database;

    public RoomHelper(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** Runs delegate in one transaction on helper's database; a thrown exception rolls it back. */
    public static Object withDatabase(RoomHelper helper, TransactionDelegate delegate) {
        SupportSQLiteDatabase db = helper.database;
        db.beginTransaction();
        try {
            Object result = delegate.run(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
