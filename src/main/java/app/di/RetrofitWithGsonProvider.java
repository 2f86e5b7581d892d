/*
 * Builds a Retrofit instance that converts JSON through the Gson returned by the module's
 * buildRequestConfig and can adapt calls to RxJava 2 types. Its OkHttp client sets 60-second
 * connect and read timeouts, an auth logging interceptor fed the driver repository, a Stetho
 * network interceptor and the module's certificate pinner. It has no response cache. Every get
 * builds a new Retrofit and client.
 */
package app.di;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.net.AuthLoggingInterceptor;
import app.order.DriverRepository;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitWithGsonProvider implements Provider {
    public final NetworkModule networkModule;
    public final Provider<Context> contextProvider;
    public final Provider<DriverRepository> prefsProvider;

    public RetrofitWithGsonProvider(NetworkModule networkModule, Provider<Context> contextProvider,
            Provider<DriverRepository> prefsProvider) {
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = this.networkModule;
        // The context is resolved only so that its provider runs; nothing below reads it.
        this.contextProvider.get();
        DriverRepository prefs = this.prefsProvider.get();
        Objects.requireNonNull(module);
        // The base URL must keep its trailing slash or Retrofit's builder throws
        // IllegalArgumentException.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://sandbox.courier-api.example/mobileInfo.php/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(module.buildRequestConfig()));
        // The auth interceptor is an application interceptor and sees each call once. The Stetho
        // interceptor is a network interceptor and sees each request that goes to the network.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new AuthLoggingInterceptor(prefs))
                .addNetworkInterceptor(new StethoInterceptor())
                .certificatePinner(module.certificatePinner)
                .build();
        // A null build result throws NullPointerException with the given message.
        return Objects.requireNonNull(builder.client(client).build(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
