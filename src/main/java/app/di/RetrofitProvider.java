/*
 * Builds a Retrofit instance whose converter handles scalar bodies and whose calls can be adapted
 * to RxJava 2 types. Its OkHttp client adds a disk response cache, 60-second connect and read
 * timeouts, two cache interceptors and the module's certificate pinner. Every get builds a new
 * Retrofit, client and Cache, so nothing is shared between calls.
 */
package app.di;

import android.content.Context;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.net.OfflineCacheInterceptor;
import app.net.OnlineCacheInterceptor;
import app.order.DriverRepository;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitProvider implements Provider {
    public final NetworkModule networkModule;
    public final Provider<Context> contextProvider;
    public final Provider<DriverRepository> prefsProvider;

    public RetrofitProvider(NetworkModule networkModule, Provider<Context> contextProvider,
            Provider<DriverRepository> prefsProvider) {
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = this.networkModule;
        Context context = this.contextProvider.get();
        // Fetching the repository triggers its creation before the client is built, though none of
        // the settings below read it.
        this.prefsProvider.get();
        Objects.requireNonNull(module);
        // Retrofit's builder rejects a base URL without a trailing slash, and relative endpoint
        // paths resolve against it.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://sandbox.courier-api.example/mobileInfo.php/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create());
        // 10 MiB response cache in the app's cache directory
        Cache cache = new Cache(new File(context.getCacheDir(), "responses"), 10485760L);
        // The offline interceptor is an application interceptor, so it runs for every call,
        // including ones answered from the cache. The online interceptor is a network interceptor,
        // so it runs only when a request actually goes to the network.
        OkHttpClient client = new OkHttpClient.Builder().cache(cache)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new OfflineCacheInterceptor(context))
                .addNetworkInterceptor(new OnlineCacheInterceptor())
                .certificatePinner(module.certificatePinner)
                .build();
        // A null build result throws NullPointerException with the given message.
        return Objects.requireNonNull(builder.client(client).build(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
