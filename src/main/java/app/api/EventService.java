/*
 * Retrofit POST to /event/collect that sends the id as a Unique-Id header and the body unchanged,
 * reading no response body.
 */
package app.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EventService {
    @POST("/event/collect")
    Call<Void> collectEvent(@Header("Unique-Id") String uniqueId, @Body RequestBody body);
}
