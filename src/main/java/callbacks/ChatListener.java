/*
 * Callbacks for chat outcomes: sent and received pass an address, while failed and error pass a
 * region.
 */
package callbacks;

import beacon.model.BeaconAddress;
import beacon.model.BeaconRegion;

public interface ChatListener {
    void onSent(BeaconAddress msg);

    void onFailed(BeaconRegion msg);

    void onReceived(BeaconAddress msg);

    void onError(BeaconRegion msg);
}
