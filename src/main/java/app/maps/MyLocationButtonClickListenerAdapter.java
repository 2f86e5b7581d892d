/*
 * Wraps a map my-location button click listener in the binder stub it extends, so the listener can
 * be handed across as a remote object.
 */
package app.maps;

import com.google.android.gms.maps.GoogleMap;

import app.maps.internal.MyLocationButtonClickListenerStub;

/**
 * Binder side of a my-location button click listener.
 */
public final class MyLocationButtonClickListenerAdapter extends MyLocationButtonClickListenerStub {
    /**
     * The wrapped listener; it is final and set only by the constructor.
     */
    public final GoogleMap.OnMyLocationButtonClickListener listener;

    public MyLocationButtonClickListenerAdapter(GoogleMap.OnMyLocationButtonClickListener listener) {
        this.listener = listener;
    }
}
