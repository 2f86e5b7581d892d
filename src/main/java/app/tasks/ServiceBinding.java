package app.tasks;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plain holder for the state of one service binding. It has no logic of its own.
 */
public class ServiceBinding {
    public Context context;
    public androidx.room.a_2 roomHelper;
    public androidx.room.b_2 roomDatabase;
    public ReasonAdapter sessionManager;
    public ReasonAdapter.SessionCallback sessionCallback;
    public ServiceConnection serviceConnection;
    public int flags;
    public AtomicBoolean connecting;
}
