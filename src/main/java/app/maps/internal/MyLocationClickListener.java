package app.maps.internal;

import android.os.IInterface;

/**
 * Marker type for my-location click listeners reached over binder.
 */
public interface MyLocationClickListener extends IInterface {
}
