/*
 * Writes one info line through Timber for each start and each stop of a beacon scan.
 */
package logging;

import com.braratro.ondemandonduty.service.BeaconManagerService;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;

import timber.log.Timber;

/**
 * Logs when the beacon service's scan starts and stops.
 */
public class BeaconLogger implements ScanStatusListener {
    public final BeaconManagerService service;

    public BeaconLogger(BeaconManagerService service) {
        this.service = service;
    }

    /**
     * Both callbacks take no argument, so each log line carries no detail of the scan.
     */
    @Override
    public void onScanStart() {
        Timber.i("Beacon scan started");
    }

    @Override
    public void onScanStop() {
        Timber.i("Beacon scan stopped");
    }
}
