/*
 * Forwards a map-loaded notification to a local callback: for code 1 it calls onMapLoaded on the
 * wrapping adapter's callback and writes a success header, and it returns false for any other
 * code.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.MapLoadedCallbackAdapter;
import ipc.RemoteStub;

public abstract class MapLoadedCallbackStub extends RemoteStub implements MapLoadedCallback {
    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        ((MapLoadedCallbackAdapter) this).callback.onMapLoaded();
        reply.writeNoException();
        return true;
    }
}
