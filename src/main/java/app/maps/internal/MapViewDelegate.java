/*
 * Declares a remote map view whose host forwards each of its own lifecycle callbacks to the
 * matching call here. Any call can throw RemoteException.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Remote map view, driven through the lifecycle calls of its host.
 */
public interface MapViewDelegate extends IInterface {
    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * The view comes back as an IObjectWrapper, which the host must unwrap.
     */
    IObjectWrapper getView() throws RemoteException;

    /**
     * Hands the remote map to the given callback.
     */
    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;
}
