/*
 * Builds a Retrofit instance whose Gson converter, created from the module's buildRequestConfig,
 * is passed through WrappedConverterFactory, and whose calls can be adapted to RxJava 2 types. Its
 * OkHttp client sets 60-second connect and read timeouts, a Stetho network interceptor and the
 * module's certificate pinner. It has no application interceptor and no cache. Every get builds a
 * new Retrofit and client.
 */
package app.di;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import api.WrappedConverterFactory;
import app.order.DriverRepository;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitWithWrappedGsonProvider implements Provider {
    public final NetworkModule networkModule;
    public final Provider<Context> contextProvider;
    public final Provider<DriverRepository> prefsProvider;

    public RetrofitWithWrappedGsonProvider(NetworkModule networkModule,
            Provider<Context> contextProvider, Provider<DriverRepository> prefsProvider) {
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = this.networkModule;
        this.contextProvider.get();
        // The context and repository providers are both run, but neither result is used to build
        // the client.
        this.prefsProvider.get();
        Objects.requireNonNull(module);
        // The base URL needs its trailing slash for Retrofit to accept it. Every response body
        // goes through the wrapping factory rather than straight to Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://sandbox.courier-api.example/mobileInfo.php/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new WrappedConverterFactory(GsonConverterFactory.create(module.buildRequestConfig())));
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .certificatePinner(module.certificatePinner)
                .build();
        // A null build result throws NullPointerException with the given message.
        return Objects.requireNonNull(builder.client(client).build(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
