/*
 * Binder interface with no methods, giving the my-location-button listener a type.
 */
package app.maps.internal;

import android.os.IInterface;

public interface MyLocationButtonClickListener extends IInterface {
}
