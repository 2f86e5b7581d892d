/*
 * Screen callbacks covering connection, lifecycle stages and refresh, with adapter binding
 * receiving an error object.
 */
package callbacks;

import beacon.error.BeaconError;
import beacon.event.BeaconEvent;

public interface ScreenListener {
    void onConnect(BeaconEvent beaconEvent);

    void onStart();

    void onStop();

    void onDestroy();

    void bindAdapter(BeaconError error);

    void onRefresh();
}
