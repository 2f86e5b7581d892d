package connection;

import com.braratro.ondemandonduty.service.BeaconManagerService;
import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;

/**
 * Starts scanning once the proximity manager of the beacon service is connected.
 */
public class ScanStarter implements OnServiceReadyListener {
    public final BeaconManagerService service;
    public final int kind;

    public ScanStarter(BeaconManagerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onServiceReady() {
        service.beaconManager.startScanning();
    }
}
