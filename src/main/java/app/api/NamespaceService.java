/*
 * Retrofit GET of /namespaces: each map entry becomes a query parameter, and the body parses into
 * MediaBridgeTwo.
 */
package app.api;

import java.util.Map;

import media.MediaBridgeTwo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface NamespaceService {
    @GET("/namespaces")
    Call<MediaBridgeTwo> fetchNamespaces(@QueryMap Map<String, String> queryParams);
}
