/*
 * Sets a JSON Content-Type header on each response and logs the request and response bodies under
 * a shared random four-digit tag. Failures from the chain are logged and rethrown.
 */
package app.net;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;

import timber.log.Timber;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Instrumented
public class ResponseLoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        try {
            response = chain.proceed(request);
            response = response.newBuilder().header("Content-Type", "application/json").build();

            // Logging runs after the header rewrite and catches its own errors, so a logging
            // failure never fails the call.
            logExchange(request, response);

        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("Api interceptor"+ e.toString());
            throw e;
        }
        return response;
    }

    public final void logExchange(Request request, Response response) {
        // The tag runs from 0000 to 9998 and is not unique across calls.
        final String requestIdentifier = String.format("%04d", new Random().nextInt(9999));

        try {
            Log.i("API", "Request("+requestIdentifier+") url: " + request.url() + " " + readBody(request.body()));
            Timber.e("Api request("+requestIdentifier+") url: " + request.url() + " " + readBody(request.body()));
            // peekBody reads a copy, so the body of the returned response is still unread for the
            // caller.
            String peekBody = response.peekBody(Long.MAX_VALUE).string();
            Log.i("API", "Response("+requestIdentifier+") " + peekBody);
            Timber.e("Api response("+requestIdentifier+"): " + peekBody);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("Api log error("+requestIdentifier+"): " + e.toString());
        }
    }


    /**
     * Only IOException is caught here. A bad URL escape throws IllegalArgumentException into
     * logExchange, whose catch logs it and skips the remaining log lines.
     */
    public final String readBody(final RequestBody requestBody) {
        try {
            okio.Buffer buffer = new okio.Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return "";
            }
            return URLDecoder.decode(buffer.readUtf8(), "UTF-8");
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
