package app.location;

import android.support.v4.media.b_2;

import beacon.model.BeaconIdentity;
import beacon.model.BeaconRegion;

import com.braratro.ondemandonduty.service.BeaconManagerService;

import java.util.List;

import timber.log.Timber;

public class BeaconListener extends b_2 {
    public final BeaconManagerService beaconService;

    public BeaconListener(BeaconManagerService service) {
        this.beaconService = service;
    }

    @Override
    public void S(BeaconIdentity beacon, BeaconRegion region) {
        Timber.e("IBeacon discovered: " + beacon.toString());
        // Event code 0 marks a beacon coming into range; the lost callback below sends 1 for the
        // same beacon.
        BeaconManagerService.dispatchBeaconEvent(beaconService, beacon, 0);
    }

    @Override
    public void T(BeaconIdentity beacon, BeaconRegion region) {
        Timber.e("IBeacon lost: " + beacon.toString());
        BeaconManagerService.dispatchBeaconEvent(beaconService, beacon, 1);
    }

    /**
     * Ranging batches are ignored, so only enter and exit events reach the service.
     */
    @Override
    public void U(List<BeaconIdentity> beacons, BeaconRegion region) {
        // Ranging results are not used
    }
}
