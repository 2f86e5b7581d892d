/*
 * Callbacks for sent, received and loaded-history messages, each paired with a beacon address; the
 * history callback delivers a list.
 */
package callbacks;

import beacon.model.BeaconAddress;
import beacon.model.EddystoneDevice;

import java.util.List;

public interface MessageCallback {

    void onSend(EddystoneDevice messageItemModel, BeaconAddress msg);

    void onReceive(EddystoneDevice messageItemModel, BeaconAddress msg);

    void onHistoryLoaded(List<EddystoneDevice> messageItemModels, BeaconAddress msg);
}
