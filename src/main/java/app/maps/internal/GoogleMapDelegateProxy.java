package app.maps.internal;

import android.os.IBinder;

import ipc.RemoteProxy;

/**
 * Client side of a remote map living in another process.
 */
public final class GoogleMapDelegateProxy extends RemoteProxy implements GoogleMapDelegate {
    public GoogleMapDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
