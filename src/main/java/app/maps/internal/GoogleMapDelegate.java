package app.maps.internal;

import android.os.IInterface;

/**
 * The remote map handed to a map-ready callback.
 */
public interface GoogleMapDelegate extends IInterface {
}
