/*
 * Holds, with no behavior of its own, the state for binding Room's multi-instance invalidation
 * service: context, connection, callback, tracker, observer, flags and a connecting flag.
 */
package app.tasks;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceBinding {
    public Context context;
    public androidx.room.IMultiInstanceInvalidationCallback roomHelper;
    public androidx.room.IMultiInstanceInvalidationService roomDatabase;
    public androidx.room.InvalidationTracker sessionManager;
    public androidx.room.InvalidationTracker.Observer sessionCallback;
    public ServiceConnection serviceConnection;
    public int flags;
    public AtomicBoolean connecting;
}
