/*
 * Beacon lookup for IBEACON devices. It builds the base params with profile IBEACON plus the
 * optional bid list, and passes them to DeviceService.fetchDevice.
 */
package app.request;

import app.api.DeviceService;
import beacon.model.BeaconType;
import media.MediaBridgeOne;
import retrofit2.Call;

import android.text.TextUtils;

import java.util.Map;

public class IbeaconRequest extends BeaconRequest {

    public final DeviceService api;

    public String[] bids;

    public IbeaconRequest(DeviceService api) {
        this.api = api;
        beaconType = BeaconType.IBEACON;
    }

    @Override
    public Call<MediaBridgeOne> createCall() {
        return api.fetchDevice(buildParams());
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (bids != null) {
            // Example: bids {"a","b"} becomes bid "a,b"; a null array leaves the key out.
            String joined = TextUtils.join(",", bids);
            params.put("bid", joined);
        }
        return params;
    }
}
