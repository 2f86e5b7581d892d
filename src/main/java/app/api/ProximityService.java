package app.api;

import java.util.Map;

import app.response.ProximitiesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ProximityService {
    /**
     * The leading slash makes this path start at the base URL's host root. Map entries become
     * query parameters.
     */
    @GET("/proximities")
    Call<ProximitiesResponse> fetchProximities(@QueryMap Map<String, String> queryParams);
}
