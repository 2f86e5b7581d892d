/*
 * Retrofit GET of /proximities: each map entry becomes a query parameter, and the body parses into
 * MediaBridgeThree.
 */
package app.api;

import java.util.Map;

import media.MediaBridgeThree;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ProximityService {
    @GET("/proximities")
    Call<MediaBridgeThree> fetchProximities(@QueryMap Map<String, String> queryParams);
}
