/*
 * Builds the ApiService interface on each get() by pulling a Retrofit instance from its provider
 * and calling retrofit.create(ApiService.class). The NetworkModule is required to be non-null but
 * is otherwise unused, and a null result throws a NullPointerException instead of being returned.
 */
package app.di;

import java.util.Objects;

import api.ApiService;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements javax.inject.Provider {
  public final app.di.NetworkModule networkModule;

  public final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public ApiServiceFactory(app.di.NetworkModule networkModule, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public java.lang.Object get() {
    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(networkModule);
    api.ApiService result = retrofit.create(ApiService.class);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
