/*
 * Answers my-location-button click transactions: for code 1 it requires the adapter's listener to
 * be non-null, writes a success header and then a 0 result, and it returns false for any other
 * code.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

import app.maps.MyLocationButtonClickListenerAdapter;
import ipc.ParcelHelper;
import ipc.RemoteStub;

public abstract class MyLocationButtonClickListenerStub extends RemoteStub implements MyLocationButtonClickListener {
    public MyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Objects.requireNonNull(((MyLocationButtonClickListenerAdapter) this).listener);
        reply.writeNoException();
        int state = ParcelHelper.state;
        // The 0 sits where the remote side reads a boolean result, so the click reads as false.
        reply.writeInt(0);
        return true;
    }
}
