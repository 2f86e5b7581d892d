/*
 * Holds shared network setup: a Gson configuration and an OkHttp client that GsonRetrofitFactory
 * combines into its Retrofit.
 */
package app.di;

import app.net.AuthLoggingInterceptor;
import app.order.DriverRepository;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class NetworkModule {

    /**
     * OkHttp accepts a connection to the pinned host only if a certificate in its chain matches
     * one of these SHA-256 pins, so either listed key passes. The field is read each time
     * createHttpClient runs.
     */
    public CertificatePinner certificatePinner = new CertificatePinner.Builder()
            .add("api.service.example", "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=")
            .add("api.service.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
            .build();


    public Gson buildRequestConfig() {
        GsonBuilder builder = new GsonBuilder();
        // Without this Gson writes characters such as < > & = as unicode escapes; with it "a<b"
        // stays "a<b".
        builder.disableHtmlEscaping();
        return builder.create();
    }


    public final OkHttpClient createHttpClient(DriverRepository preferences){

        final int TIMEOUT_API = 60;

        // All three limits are 60 s; callTimeout bounds the whole call, from connecting through
        // redirects to reading the body.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_API , TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_API , TimeUnit.SECONDS)
                .callTimeout(TIMEOUT_API , TimeUnit.SECONDS);

        // Application interceptor: runs once per call, before OkHttp's own handling.
        builder.addInterceptor(new AuthLoggingInterceptor(preferences));

        builder.certificatePinner(certificatePinner);

        // Network interceptor: sees each request actually sent, redirects included.
        builder.addNetworkInterceptor(new StethoInterceptor());

        return builder.build();
    }
}
