package app.maps.internal;

import android.os.IInterface;

/**
 * Marker type for map-loaded callbacks reached over binder.
 */
public interface MapLoadedCallback extends IInterface {
}
