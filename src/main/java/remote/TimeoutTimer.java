package remote;

import android.util.Log;

import connection.ConnectionState;

/** Tracks the backend connection state; timer is the pending timeout while the state is UNKNOWN. */
public class TimeoutTimer {
    public ConnectionState state = ConnectionState.UNKNOWN;
    public Runnable timer;

    public void warn(String message) {
        Log.w("OnlineStateTracker", message);
    }

    public void setState(ConnectionState state) {
        this.state = state;
    }
}
