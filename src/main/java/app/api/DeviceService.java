package app.api;

import java.util.Map;

import app.response.DeviceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DeviceService {
    /**
     * Each map entry becomes a query parameter, and a null key or value throws.
     */
    @GET("/device")
    Call<DeviceResponse> fetchDevice(@QueryMap Map<String, String> params);
}
