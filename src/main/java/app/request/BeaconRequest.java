/*
 * Base for beacon lookups: adds the beacon type's enum name as profile to the parent's params, and
 * leaves it out when no type is set.
 */
package app.request;

import app.network.ApiRequestBase;
import beacon.model.BeaconType;
import media.MediaBridgeOne;

import java.util.Map;

public abstract class BeaconRequest extends ApiRequestBase<MediaBridgeOne> {

    public BeaconType beaconType;

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (beaconType != null) {
            params.put("profile", beaconType.name());
        }
        return params;
    }
}
