/*
 * Converts between screen points and map coordinates through a remote projection delegate over
 * Binder. fromScreenLocation sends a wrapped point on code 1 and reads a LatLng back, and
 * toScreenLocation sends a LatLng on code 2 and reads a wrapped point back.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import ipc.ParcelHelper;
import ipc.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ProjectionProxy extends RemoteProxy implements ProjectionDelegate {
    public ProjectionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final LatLng fromScreenLocation(IObjectWrapper point) throws RemoteException {
        Parcel data = newRequest();
        ParcelHelper.writeStrongInterface(data, point);
        Parcel reply = invokeForReply(1, data);
        // The LatLng is built from the reply before recycle, because the parcel is returned for
        // reuse after that.
        LatLng latLng = ParcelHelper.createParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, latLng);
        Parcel reply = invokeForReply(2, data);
        IObjectWrapper point = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return point;
    }
}
