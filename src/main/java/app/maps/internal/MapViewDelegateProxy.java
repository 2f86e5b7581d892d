/*
 * Forwards a map view's lifecycle and view requests to a remote map-view delegate over Binder.
 * Each lifecycle call sends its own fixed transaction code through invoke and reads no reply.
 * onSaveInstanceState and getView use invokeForReply and read their results back, and getMapAsync
 * hands the remote side a MapReadyCallback binder.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelHelper;
import ipc.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapViewDelegateProxy extends RemoteProxy implements MapViewDelegate {
    public MapViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = newRequest();
        // The incoming saved-state bundle is written as a parcelable, which makes it the only
        // argument of code 2.
        ParcelHelper.writeParcelable(data, bundle);
        invoke(2, data);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        invoke(5, newRequest());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        invoke(6, newRequest());
    }

    @Override
    public final void onPause() throws RemoteException {
        invoke(4, newRequest());
    }

    @Override
    public final void onResume() throws RemoteException {
        invoke(3, newRequest());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, bundle);
        // The reply starts with an int flag: when it is nonzero a bundle follows and is read into
        // the caller's bundle in place, and when it is zero the bundle is left unchanged.
        Parcel reply = invokeForReply(7, data);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onStart() throws RemoteException {
        invoke(12, newRequest());
    }

    @Override
    public final void onStop() throws RemoteException {
        invoke(13, newRequest());
    }

    @Override
    public final IObjectWrapper getView() throws RemoteException {
        // getView sends an empty request on code 8 and reads back a single wrapped binder.
        Parcel reply = invokeForReply(8, newRequest());
        IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }

    @Override
    public final void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException {
        Parcel data = newRequest();
        // The callback is written as a strong interface binder, so the remote side receives an
        // object it can call back.
        ParcelHelper.writeStrongInterface(data, mapReadyCallback);
        invoke(9, data);
    }
}
