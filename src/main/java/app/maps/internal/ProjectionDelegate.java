package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/**
 * Remote projection between screen points (wrapped) and map coordinates.
 */
public interface ProjectionDelegate extends IInterface {
    LatLng fromScreenLocation(IObjectWrapper point) throws RemoteException;

    IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;
}
