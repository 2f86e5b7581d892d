/*
 * Wraps a map my-location click listener in the binder stub it extends, so the listener can be
 * passed as a remote object.
 */
package app.maps;

import com.google.android.gms.maps.GoogleMap;

import app.maps.internal.MyLocationClickListenerStub;

/**
 * Binder side of a my-location click listener.
 */
public final class MyLocationClickListenerAdapter extends MyLocationClickListenerStub {
    /**
     * The wrapped listener, fixed at construction.
     */
    public final GoogleMap.OnMyLocationClickListener listener;

    public MyLocationClickListenerAdapter(GoogleMap.OnMyLocationClickListener listener) {
        this.listener = listener;
    }
}
