/*
 * Turns map-ready transactions into onMapReady calls. For code 1 it reads one strong binder, turns
 * it into a GoogleMapDelegate and passes it to onMapReady, which subclasses implement.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteStub;

public abstract class MapReadyCallbackStub extends RemoteStub implements MapReadyCallback {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        GoogleMapDelegate delegate;
        // A null binder is passed on as a null delegate instead of being wrapped.
        if (binder == null) {
            delegate = null;
        } else {
            // use the local object when the delegate lives in this process, a proxy otherwise
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            delegate = local instanceof GoogleMapDelegate ? (GoogleMapDelegate) local : new GoogleMapDelegateProxy(binder);
        }
        // onMapReady runs before the reply header is written, so if it throws, writeNoException is
        // skipped.
        onMapReady(delegate);
        reply.writeNoException();
        return true;
    }
}
