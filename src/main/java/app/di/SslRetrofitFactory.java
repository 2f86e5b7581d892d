/*
 * Builds a Retrofit client for a fixed HTTPS endpoint whose TLS trust is limited to one X.509
 * certificate read from a raw resource. get() parses the certificate, loads it into an empty
 * KeyStore, derives trust managers from it and initialises a TLSv1.2 SSLContext. It then gives
 * OkHttp that context's socket factory together with the first wrapped trust manager. The client
 * also applies 60-second connect and read timeouts, a ResponseLoggingInterceptor and a Stetho
 * network interceptor, and Retrofit uses RxJava2 adapters with Jackson conversion.
 */
package app.di;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.braratro.ondemandonduty.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import api.TrustManagerWrapper;
import app.net.ResponseLoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import timber.log.Timber;

public final class SslRetrofitFactory implements javax.inject.Provider {
  public final app.di.NetworkModule networkModule;

  public final javax.inject.Provider<android.content.Context> contextProvider;

  public final javax.inject.Provider<app.order.DriverRepository> dataSourceProvider;

  public SslRetrofitFactory(app.di.NetworkModule networkModule, javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<app.order.DriverRepository> dataSourceProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public java.lang.Object get() {
    Context context = contextProvider.get();
    // The DriverRepository is resolved as part of the binding, but its value is not used.
    dataSourceProvider.get();
    Objects.requireNonNull(networkModule);
    Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://203.0.113.10:2212/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(JacksonConverterFactory.create());
    // Starts as an empty array and is replaced by the wrapped trust managers once the key store
    // has been built.
    TrustManager[] trustManagers = new TrustManager[0];
    InputStream stream = null;
    SSLContext sslContext = null;
    try {
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      // The certificate comes from the app's raw resources, so replacing the trusted certificate
      // means replacing that resource file.
      stream = context.getResources().openRawResource(R.raw.mpos_prod);
      Certificate certificate;
      try {
        certificate = certificateFactory.generateCertificate(new BufferedInputStream(stream));
      } finally {
        // Closing here releases the resource as soon as parsing ends, even when
        // generateCertificate throws.
        stream.close();
      }
      // Trust only the certificate bundled as a raw resource
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // Loading with a null stream creates an empty key store, so the only trusted entry is the
      // certificate added next under the alias ca.
      keyStore.load(null, null);
      keyStore.setCertificateEntry("ca", certificate);
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init(keyStore);
      // OkHttp later receives these wrapped managers, while the SSLContext below is initialised
      // with the unwrapped ones from the same factory.
      trustManagers = TrustManagerWrapper.wrap(trustManagerFactory.getTrustManagers());
      sslContext = SSLContext.getInstance("TLSv1.2");
      sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
    } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | KeyManagementException | IOException e) {
      // Failures in certificate parsing, key store setup or TLS initialisation are logged through
      // Timber and not rethrown.
      Timber.e("Exception getSSLOkHttpClient " + e, new Object[0]);
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          Timber.e("Exception getSSLOkHttpClient IOException " + e, new Object[0]);
        }
      }
    }
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    long timeout = 60;
    TimeUnit unit = TimeUnit.SECONDS;
    // Only the first element of trustManagers is used, cast to X509TrustManager and paired with
    // the socket factory of the TLSv1.2 context.
    retrofit2.Retrofit result = builder.client(clientBuilder.connectTimeout(timeout, unit).readTimeout(timeout, unit)
        .addInterceptor(new ResponseLoggingInterceptor())
        .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
        .addNetworkInterceptor(new StethoInterceptor()).build()).build();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
