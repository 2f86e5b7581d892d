/*
 * Builds a Retrofit call that posts a RequestPayload as JSON to an endpoint chosen by the caller,
 * through EventService.collectEvent, and expects no response body.
 */
package app.remote;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.EventService;
import app.model.geometry.RequestPayload;
import app.network.ApiRequestBase;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import com.google.gson.Gson;

@Instrumented
public class PostJsonRequest extends ApiRequestBase<Void> {

    public final EventService api;
    public final String endpoint;
    public final RequestPayload payload;
    public final Gson gson = new Gson();

    public PostJsonRequest(EventService api,
                           RequestPayload payload,
                           String endpoint) {
        this.api = api;
        this.payload = payload;
        this.endpoint = endpoint;
    }

    @Override
    public Call<Void> createCall() {
        // The payload is serialized again on every createCall with the shared Gson instance. The
        // media type names no charset, so OkHttp encodes the string as UTF-8.
        String json = GsonInstrumentation.toJson(this.gson, payload);
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, json);
        return api.collectEvent(endpoint, requestBody);
    }
}
