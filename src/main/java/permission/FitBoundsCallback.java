package permission;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;

import talberen.TalbeRenFragment;

/**
 * Set on the cash centre map once its markers are placed: when the map has loaded, the camera
 * moves to the prepared update, which fits every marker and the driver on screen.
 */
public final class FitBoundsCallback implements GoogleMap.OnMapLoadedCallback {
    public final TalbeRenFragment fragment;
    public final CameraUpdate cameraUpdate;

    public FitBoundsCallback(TalbeRenFragment fragment, CameraUpdate cameraUpdate) {
        this.fragment = fragment;
        this.cameraUpdate = cameraUpdate;
    }

    @Override
    public final void onMapLoaded() {
        GoogleMap map = fragment.getMap();
        // The map is set in onMapReady, before it can report being loaded.
        map.animateCamera(cameraUpdate);
    }
}
