/*
 * Builds a new Retrofit on each get() call, with an RxJava2 call adapter so service methods can
 * return RxJava2 types and a scalars converter for String and primitive bodies. Its HTTP client
 * comes from networkModule.createHttpClient, given the DriverRepository that clientProvider
 * supplies.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import app.order.DriverRepository;
import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ScalarsRetrofitFactory implements Provider {
  public final NetworkModule networkModule;

  public final Provider<Context> contextProvider;

  public final Provider<DriverRepository> clientProvider;

  public ScalarsRetrofitFactory(NetworkModule networkModule, Provider<Context> contextProvider,
      Provider<DriverRepository> clientProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    DriverRepository repository = clientProvider.get();
    // A null networkModule throws here, after both providers have already been called.
    Objects.requireNonNull(networkModule);
    // The base URL ends in a slash, which Retrofit requires when a base URL has a path; without it
    // build() throws IllegalArgumentException.
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://sandbox.api.example/mobileInfo.php/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .client(networkModule.createHttpClient(repository)).build();
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
