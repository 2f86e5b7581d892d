/*
 * Sets up one Retrofit client for the cloud API and hands out typed API wrappers built on it. The
 * constructor validates the key and URL, configures Gson with custom adapters and attaches the
 * header interceptor. It also publishes the Retrofit instance to the static ApiClient.retrofit, so
 * the most recently built instance is shared process-wide. Each getter creates a fresh service
 * proxy from the stored factory's instance.
 */
package kontakt.cloud;

import app.beacon2.DeviceConfigAdapter;

import app.api.DeviceService;
import app.api.EventService;
import app.api.NamespaceService;
import app.api.ProximityService;

import app.beacon2.ActionTypeAdapter;
import app.beacon2.FieldAdapter;

import app.geometry.json.GeometryDeserializer;
import app.geometry.json.GeometrySerializer;

import app.model.geometry.BeaconDevice;
import app.model.geometry.GeoValue;
import app.model.geometry.RadioSettings;
import app.model.geometry.ActionType;

import client.ApiClient;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import remote.ServiceFactory;
import remote.DeviceApi;

import json.GsonProvider;
import json.JsonCodecBuilder;

import core.EventApi;
import core.ProximityApi;

import services.NamespaceApi;

public class KontaktCloud implements CloudServices {

    public final ServiceFactory retrofit;

    public KontaktCloud(String apiKey, String apiUrl, int apiVersion) {
        // A null or empty key is rejected before any setup.
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("Kontakt Cloud - empty api key.");
        }
        // apiUrl must be non-null, and an empty one skips this block and reaches the throw below.
        if (!apiUrl.isEmpty()) {
            Retrofit retrofit;
            JsonCodecBuilder codecBuilder = new JsonCodecBuilder();
            codecBuilder.registerAdapter(BeaconDevice.class, new DeviceConfigAdapter());
            codecBuilder.registerAdapter(RadioSettings.class, new FieldAdapter());
            codecBuilder.registerAdapter(ActionType.class, new ActionTypeAdapter());
            // GeoValue receives both a serializer and a deserializer, one for each direction.
            codecBuilder.registerAdapter(GeoValue.class, new GeometrySerializer());
            codecBuilder.registerAdapter(GeoValue.class, new GeometryDeserializer());
            codecBuilder.prettyPrinting = true;
            GsonProvider gson = codecBuilder.build();
            // Scalars are added before Gson, so Retrofit tries the scalar converter first for
            // plain string and primitive bodies.
            this.retrofit = new ServiceFactory(retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(new OkHttpClient.Builder().addInterceptor(new AgentInterceptor(this, apiVersion, apiKey))
                            .build())
                    .build());
            ApiClient.retrofit = retrofit;
            return;
        }
        throw new IllegalArgumentException("Kontakt Cloud - empty api url.");
    }

    @Override
    public DeviceApi getAnalytics() {
        // Retrofit.create builds a new dynamic proxy on each call, and the wrapper is not cached.
        return new DeviceApi((DeviceService) ((Retrofit) this.retrofit.instance).create(DeviceService.class));
    }

    @Override
    public EventApi getProximity() {
        return new EventApi((EventService) ((Retrofit) this.retrofit.instance).create(EventService.class));
    }

    @Override
    public NamespaceApi getBeacons() {
        return new NamespaceApi((NamespaceService) ((Retrofit) this.retrofit.instance).create(NamespaceService.class));
    }

    @Override
    public ProximityApi getDevices() {
        return new ProximityApi((ProximityService) ((Retrofit) this.retrofit.instance).create(ProximityService.class));
    }
}
