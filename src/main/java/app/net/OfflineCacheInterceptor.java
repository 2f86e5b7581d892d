/*
 * Makes requests cache-only while the device reports no network, logs each request and response
 * body, and passes the response on unchanged. Failures are logged and rethrown.
 */
package app.net;

import android.content.Context;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.common.DateUtils;
import timber.log.Timber;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Interceptor class for network communication
 */
@Instrumented
public class OfflineCacheInterceptor implements Interceptor {

    /**
     * Used only for the network check in intercept.
     */
    public Context context;

    public OfflineCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // without a network, only cached responses are accepted
        if (!DateUtils.isNetworkAvailable(context)) {
            // max-stale=172800 accepts cached replies up to 48 hours past expiry. only-if-cached
            // keeps OkHttp off the network, so it answers with a 504 reply when nothing usable is
            // cached.
            request = request.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=172800")
                    .header("Connection", "close")
                    .removeHeader("Pragma")
                    .build();
        }

        // Each readBody call writes the request body into a new buffer, so the body is written
        // twice here for logging before it is sent.
        Timber.e("Api request url: " + request.url() + " " + readBody(request.body()));
        Log.i("API", "Request " + request.url() + " " + readBody(request.body()));

        Response response = null;
        try {
            response = chain.proceed(request);
            String peekBody = response.peekBody(Long.MAX_VALUE).string();
            Log.i("API", "Response " + peekBody);
        } catch (IOException e) {
            Timber.e("Api response: " + e);
            throw e;
        }

        return response;
    }

    /*
     * Used to read request body
     */
    public final String readBody(final RequestBody requestBody)
    {
        // Gives "" for no body, and "did not work" on a write error or a bad URL escape.
        try
        {
            okio.Buffer buffer = new okio.Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return "";
            }
            return URLDecoder.decode(buffer.readUtf8(), "UTF-8");
        }
        catch (final IOException | IllegalArgumentException e)
        {
            return "did not work";
        }
    }

}
