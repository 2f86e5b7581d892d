package app.tasks;

import sqlite.TransactionDelegate;

/**
 * This delegate holds the transaction helper that the runnables send SQL through.
 */
public final class DatabaseWrapper implements TransactionDelegate {
    public RoomHelper.TransactionHelper transactionHelper;
}
