/*
 * Builds camera updates by sending each request across Binder and handing back whatever binder the
 * remote side returns. Every method follows the same steps: take a request parcel from newRequest,
 * write its arguments, call invokeForReply with its own fixed transaction code, read one strong
 * binder from the reply, then recycle the reply before returning the wrapper.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import ipc.ParcelHelper;
import ipc.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Proxy that asks the remote factory for camera updates, each returned as an IObjectWrapper.
 * Arguments are written in the order the remote side reads them, so reordering the writes changes
 * their meaning.
 */
public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        // The descriptor names the remote interface these transactions belong to, so it must match
        // the interface the remote side implements.
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper zoomBy(float f) throws RemoteException {
        Parcel data = newRequest();
        data.writeFloat(f);
        // Each method has its own code (4 here, then 7, 8, 9, 10 and 11 below), and changing a
        // code calls a different remote operation with the same arguments.
        Parcel reply = invokeForReply(4, data);
        // The binder is read before recycle on the next line, because a recycled parcel must not
        // be read again.
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, cameraPosition);
        Parcel reply = invokeForReply(7, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, latLng);
        Parcel reply = invokeForReply(8, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, latLng);
        // The zoom float is written after the LatLng, the only two-value layout among these calls,
        // so both must stay in this order.
        data.writeFloat(f);
        Parcel reply = invokeForReply(9, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int i) throws RemoteException {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, latLngBounds);
        // The bounds-with-size and bounds-with-padding calls differ only in their codes (10
        // against 11) and in writing one int or three ints after the bounds.
        data.writeInt(i);
        Parcel reply = invokeForReply(10, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLngBoundsWithPadding(LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, latLngBounds);
        // The three ints are written in the order received, i then i2 then i3, so swapping two of
        // the writes swaps their meaning on the remote side without any error.
        data.writeInt(i);
        data.writeInt(i2);
        data.writeInt(i3);
        Parcel reply = invokeForReply(11, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }
}
