package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Work to run against the database inside one transaction. */
public interface TransactionDelegate {
    Object run(SupportSQLiteDatabase db);
}
