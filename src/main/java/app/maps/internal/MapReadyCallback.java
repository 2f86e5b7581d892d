/*
 * Binder interface whose single call hands a GoogleMapDelegate to the receiver.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate delegate) throws RemoteException;
}
