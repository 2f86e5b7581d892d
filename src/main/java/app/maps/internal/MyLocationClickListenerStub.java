/*
 * Answers my-location click transactions: for code 1 it reads a Location from the data parcel,
 * requires the adapter's listener to be non-null and writes a success header with no result, and
 * it returns false for any other code.
 */
package app.maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

import app.maps.MyLocationClickListenerAdapter;
import ipc.ParcelHelper;
import ipc.RemoteStub;

public abstract class MyLocationClickListenerStub extends RemoteStub implements MyLocationClickListener {
    public MyLocationClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Location location = ParcelHelper.createParcelable(data, Location.CREATOR);
        // A null listener throws NullPointerException before the success header is written.
        Objects.requireNonNull(((MyLocationClickListenerAdapter) this).listener);
        reply.writeNoException();
        return true;
    }
}
