/*
 * Builds a Retrofit that exposes RxJava2 call types, converts bodies with Gson wrapped by
 * WrappedConverterFactory, and sends requests through the OkHttp client NetworkModule builds
 * around the driver repository.
 */
package app.di;

import android.content.Context;

import api.WrappedConverterFactory;
import javax.inject.Provider;
import app.order.DriverRepository;

import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonRetrofitFactory implements Provider<Retrofit> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<DriverRepository> preferencesProvider;

  public GsonRetrofitFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<DriverRepository> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Retrofit get() {
    Context context = contextProvider.get();
    DriverRepository preferences = preferencesProvider.get();
    // Retrofit rejects a base URL without a trailing slash, and relative endpoint paths resolve
    // beneath it. The Gson comes from buildRequestConfig(), so HTML escaping is off, and the
    // client brings the module's 60-second timeouts, auth-logging interceptor, certificate pinner
    // and Stetho interceptor.
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://staging.service.example/mobileInfo.php/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(new WrappedConverterFactory(GsonConverterFactory.create(module.buildRequestConfig())))
        .client(module.createHttpClient(preferences)).build();
    return Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
  }
}
