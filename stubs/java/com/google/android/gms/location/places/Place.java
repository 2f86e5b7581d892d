// Stand-in for the old Google Places client (com.google.android.gms.location.places): a place
// picked in the Places autocomplete screen, with the members the app reads.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    String getId();

    CharSequence getName();

    LatLng getLatLng();
}
