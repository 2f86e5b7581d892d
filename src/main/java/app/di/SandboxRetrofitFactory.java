/*
 * Builds a Retrofit client for a fixed base URL, routing calls through RxJava2 adapters and Gson
 * conversion. Its OkHttp client uses 60-second connect and read timeouts, a MockInterceptor as an
 * application interceptor, the NetworkModule's certificatePinner and a Stetho network interceptor.
 * Each get() call creates a fresh client and Retrofit instance.
 */
package app.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import api.MockInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SandboxRetrofitFactory implements javax.inject.Provider {
  public final app.di.NetworkModule networkModule;

  public final javax.inject.Provider<android.content.Context> contextProvider;

  public SandboxRetrofitFactory(app.di.NetworkModule networkModule, javax.inject.Provider<android.content.Context> contextProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public java.lang.Object get() {
    // The context is resolved for the binding but not needed to build the client
    contextProvider.get();
    Objects.requireNonNull(networkModule);
    Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://sandbox.courier.example/mobileInfo.php/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create());
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // The same 60-second value is applied to both the connect and read timeouts, so changing it
    // here changes both.
    long timeout = 60;
    TimeUnit unit = TimeUnit.SECONDS;
    // OkHttp runs application interceptors such as MockInterceptor before network interceptors, so
    // Stetho only sees requests that MockInterceptor lets through to the network.
    retrofit2.Retrofit result = builder.client(clientBuilder.connectTimeout(timeout, unit).readTimeout(timeout, unit)
        .addInterceptor(new MockInterceptor()).certificatePinner(networkModule.certificatePinner)
        .addNetworkInterceptor(new StethoInterceptor()).build()).build();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
