/*
 * Runs either a stored Room query-callback notification or an eviction of an OkHttp connection
 * pool, chosen by kind.
 */
package app.tasks;

import okhttp3.internal.connection.RealConnectionPool;

public final class PoolRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PoolRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((PendingQuery)this.target).helper.onQuery(((PendingQuery)this.target).sql, ((PendingQuery)this.target).args);
                return;
            }
            default: {
                ((RealConnectionPool)this.target).evictAll();
            }
        }

    }
}
