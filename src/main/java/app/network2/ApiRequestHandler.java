/*
 * Supplies the Retrofit call for ApiRequestBase by asking ProximityService to fetch proximities
 * with the base class's request parameters.
 */
package app.network2;

import app.api.ProximityService;
import app.network.ApiRequestBase;

import media.MediaBridgeThree;

import retrofit2.Call;

public class ApiRequestHandler extends ApiRequestBase<MediaBridgeThree> {
    public final ProximityService service;

    public ApiRequestHandler(ProximityService service){
        this.service = service;
    }

    @Override
    public Call<MediaBridgeThree> createCall() {

        return service.fetchProximities(super.getRequestParams());
    }
}
