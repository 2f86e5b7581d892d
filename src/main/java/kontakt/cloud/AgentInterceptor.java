/*
 * Adds a versioned Accept header, the API key and an agent header naming the SDK build and Android
 * API level to every request sent through the client. It then forwards the rebuilt request down
 * the chain.
 */
package kontakt.cloud;

import android.os.Build;

import base.Strings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class AgentInterceptor implements Interceptor {
    public final KontaktCloud client;
    public final int apiVersion;
    public final String apiKey;

    public AgentInterceptor(KontaktCloud client, int apiVersion, String apiKey) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder()
                .header("Accept", "application/vnd.com.kontakt+json;version=" + this.apiVersion)
                .header("Api-Key", this.apiKey)
                .method(request.method(), request.body());

        // Header values must stay ASCII, so digits are not localized.
        String agent = String.format(Locale.US, "sdk-%s-Android-%d", "4.0.2", Integer.valueOf(Build.VERSION.SDK_INT));
        // The agent header is set only when the formatted string passes the non-empty check, for
        // example sdk-4.0.2-Android-33.
        if (!Strings.isNotEmpty(agent)) {
            agent = null;
        }
        if (agent != null) {
            newRequest.header("x-kontakt-agent", agent);
        }
        // newRequest is statically a Request.Builder, so the request is built through the
        // instrumentation helper rather than plain build().
        return chain.proceed(!(newRequest instanceof Request.Builder) ? newRequest.build()
                : OkHttp3Instrumentation.build(newRequest));
    }
}
