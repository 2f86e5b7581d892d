package app.maps;

import com.google.android.gms.maps.GoogleMap;

import app.maps.internal.MapLoadedCallbackStub;

/**
 * Binder side of a map-loaded callback: the remote map's call reaches callback.
 */
public final class MapLoadedCallbackAdapter extends MapLoadedCallbackStub {
    public final GoogleMap.OnMapLoadedCallback callback;

    public MapLoadedCallbackAdapter(GoogleMap.OnMapLoadedCallback callback) {
        this.callback = callback;
    }
}
