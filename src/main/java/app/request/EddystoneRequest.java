/*
 * Beacon lookup for EDDYSTONE devices. It builds the base params with profile EDDYSTONE plus the
 * optional euid list, and passes them to DeviceService.fetchDevice.
 */
package app.request;

import app.api.DeviceService;
import beacon.model.BeaconType;
import media.MediaBridgeOne;
import retrofit2.Call;

import android.text.TextUtils;

import java.util.Map;

public class EddystoneRequest extends BeaconRequest {

    public final DeviceService api;

    public String[] euids;

    public EddystoneRequest(DeviceService api) {
        this.api = api;
        beaconType = BeaconType.EDDYSTONE;
    }

    @Override
    public Call<MediaBridgeOne> createCall() {
        return api.fetchDevice(buildParams());
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (euids != null) {
            // Example: euids {"a","b"} becomes euid "a,b"; a null array leaves the key out.
            String joined = TextUtils.join(",", euids);
            params.put("euid", joined);
        }
        return params;
    }
}
