/*
 * Forwards iBeacon discovery and loss events from the Kontakt SDK to BeaconManagerService, logging
 * each one at error level through Timber. Discovery passes event code 0 and loss passes 1, while
 * ranged updates are dropped.
 */
package app.location;

import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;

import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import com.braratro.ondemandonduty.service.BeaconManagerService;

import java.util.List;

import timber.log.Timber;

public class BeaconListener implements IBeaconListener {
    public final BeaconManagerService beaconService;

    public BeaconListener(BeaconManagerService service) {
        this.beaconService = service;
    }

    @Override
    public void onIBeaconDiscovered(IBeaconDevice beacon, IBeaconRegion region) {
        Timber.e("IBeacon discovered: " + beacon.toString());
        // The static dispatcher receives the service held since construction, together with the
        // event code.
        BeaconManagerService.dispatchBeaconEvent(beaconService, beacon, 0);
    }

    @Override
    public void onIBeaconLost(IBeaconDevice beacon, IBeaconRegion region) {
        Timber.e("IBeacon lost: " + beacon.toString());
        BeaconManagerService.dispatchBeaconEvent(beaconService, beacon, 1);
    }

    @Override
    public void onIBeaconsUpdated(List<IBeaconDevice> beacons, IBeaconRegion region) {
        // Ranging results are not used
    }
}
