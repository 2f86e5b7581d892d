/*
 * Retrofit GET of /device: each map entry becomes a query parameter, and the body parses into
 * MediaBridgeOne.
 */
package app.api;

import java.util.Map;

import media.MediaBridgeOne;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DeviceService {
    @GET("/device")
    Call<MediaBridgeOne> fetchDevice(@QueryMap Map<String, String> params);
}
