/*
 * Declares binder calls that each build one camera update in the remote process and return it as
 * an IObjectWrapper rather than a typed object. Any call can throw RemoteException when the binder
 * transaction fails.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Remote factory of camera updates; each update comes back wrapped.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    IObjectWrapper zoomBy(float amount) throws RemoteException;

    IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

    /**
     * Builds a single update that sets both the target position and the zoom level.
     */
    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    /**
     * Takes the bounds and one int padding, with no width or height.
     */
    IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int padding) throws RemoteException;

    /**
     * Takes the bounds plus int width, height and padding.
     */
    IObjectWrapper newLatLngBoundsWithPadding(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;
}
