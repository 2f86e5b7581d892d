package app.tasks;

import java.util.List;

import sqlite.QueryDelegate;

/**
 * Captures one query's helper, SQL and arguments so PoolRunnable can run it later.
 */
public final class PendingQuery implements QueryDelegate {
    public RoomHelper.TransactionHelper helper;
    public String sql;
    public List<Object> args;
}
