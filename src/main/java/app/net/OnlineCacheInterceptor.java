package app.net;

import com.newrelic.agent.android.instrumentation.Instrumented;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor class for network communication
 */
@Instrumented
public class OnlineCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;

        try {
            response = chain.proceed(request);
            // header() replaces any value the server sent rather than adding a second one.
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=172800")
                    .header("Connection", "close")
                    .removeHeader("Pragma")
                    .build();

        } catch (IOException e) {
            Timber.e("Api response: " + e);
            throw e;
        }

        return response;
    }

}
