/*
 * Callbacks for device list changes, reporting either a single added or removed device or a whole
 * loaded list.
 */
package callbacks;

import beacon.model.BeaconDevice;

import java.util.List;

public interface ItemListener {
    void onItemAdded(BeaconDevice deviceItemModel);

    void onItemsLoaded(List<BeaconDevice> deviceItemModels);

    void onItemRemoved(BeaconDevice deviceItemModel);
}
