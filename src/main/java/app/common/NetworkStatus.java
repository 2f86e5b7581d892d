package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the active network as NetworkStateReceiver reads it on each connectivity change:
 * 0 when there is none, 1 while it is still connecting, 2 once it carries data.
 */
public final class NetworkStatus {
    public static final int NONE = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private NetworkStatus() {
    }

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            return NONE;
        }
        return info.isConnected() ? CONNECTED : CONNECTING;
    }
}
