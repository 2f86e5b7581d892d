/*
 * Builds a Retrofit that converts bodies with Jackson and exposes RxJava2 call types, using an
 * OkHttp client created inline rather than through NetworkModule. That client has 60-second
 * connect, read and call timeouts, the auth-logging interceptor built from the driver repository,
 * and the Stetho network interceptor.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;
import app.net.AuthLoggingInterceptor;
import app.order.DriverRepository;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class RetrofitFactory implements Provider<Retrofit> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<DriverRepository> preferencesProvider;

  public RetrofitFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<DriverRepository> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Retrofit get() {
    Context context = contextProvider.get();
    DriverRepository preferences = preferencesProvider.get();
    // The base URL must end in a slash, or Retrofit's builder throws IllegalArgumentException.
    Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://staging.service.example/mobileInfo.php/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(JacksonConverterFactory.create());
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    long timeout = 60;
    TimeUnit unit = TimeUnit.SECONDS;
    // Since the client is built here, edits to NetworkModule.createHttpClient do not reach it;
    // timeout or interceptor changes must be made in both places.
    Retrofit retrofit = builder.client(clientBuilder.connectTimeout(timeout, unit).readTimeout(timeout, unit)
        .callTimeout(timeout, unit).addInterceptor(new AuthLoggingInterceptor(preferences))
        .addNetworkInterceptor(new StethoInterceptor()).build()).build();
    return Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
  }
}
