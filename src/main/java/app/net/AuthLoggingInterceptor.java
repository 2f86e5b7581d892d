/*
 * Adds the saved driver's Token and Imsi headers to each request, logs request and response bodies
 * under a random four-digit tag, and turns failures into JSON error replies instead of throwing.
 * Settings come from the DriverRepository at construction and are fetched again on each call while
 * still null, so requests made before login go out without those headers. URLs containing
 * "profile" are sent as built, while all others first have their body copied into a new
 * RequestBody. Exceptions go to failureResponse, and a reply with no body is replaced by
 * errorResponse.
 */
package app.net;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;

import timber.log.Timber;
import app.order.DriverRepository;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Interceptor class for setting of the headers for every request
 * Also we are handling request failures here
 */
@Instrumented
public class AuthLoggingInterceptor implements Interceptor {

    /**
     * Supplies the Token and Imsi headers. intercept reloads it from loginStore only while it is
     * null, so once set it stays for the life of this interceptor.
     */
    public LoginResponse login;
    public DriverRepository loginStore;

    public AuthLoggingInterceptor(DriverRepository store) {
        this.loginStore = store;
        this.login = loginStore.getDriverSettings();
    }

    @Override
    public Response intercept(Chain chain) {
        String responseBodyString = null;
        // The tag runs from 0000 to 9998, since nextInt(9999) gives 0 to 9998 and 42 is padded to
        // "0042". It pairs one call's log lines, and two calls can draw the same tag.
        String requestIdentifier = String.format("%04d", new Random().nextInt(9999));

        if(login == null) {
            login = loginStore.getDriverSettings();
        }

        Response response = null;
        Request request;
        // Headers are added only when a token exists, and the Imsi value is sent with it from the
        // same settings.
        if(login != null && login.getAccessToken() != null) {
            request = chain.request().newBuilder()
                    .addHeader("Token", login.getAccessToken())
                    .addHeader("Imsi", login.getImsi())
                    .build();
        }else {
            request = chain.request();
        }

        String requestUrl = request.url().toString();

        // URLs containing "profile" skip the body copy and are sent as built; every other URL goes
        // through the copy.
        if (!requestUrl.contains("profile")) {
            String reqBody = readRawBody(request.body());
            RequestBody reqBody1 = null;

            // The copy keeps the original content type and the raw text read above. With no body,
            // reqBody1 stays null.
            if (request.body() != null) {
                reqBody1 = RequestBody.create(request.body().contentType(), reqBody);
            }

            Request requestNew;

            // Every branch keeps the request's method and original body; only the post and put
            // branches then swap in the copied body.
            if (request.method().equals("post")) {
                requestNew = request.newBuilder().method(request.method(), request.body()).post(reqBody1).build();
            } else if (request.method().equals("put")) {
                requestNew = request.newBuilder().method(request.method(), request.body()).put(reqBody1).build();
            } else {
                requestNew = request.newBuilder().method(request.method(), request.body()).build();
            }

            Timber.e("Api request("+requestIdentifier+") url: " + requestNew.url());
            Log.i("API", "Request("+requestIdentifier+") url: " + request.url());

            try {
                response = chain.proceed(requestNew);
                // peekBody copies up to Long.MAX_VALUE bytes without consuming the body, so the
                // caller can still read the returned response.
                String peekBody = response.peekBody(Long.MAX_VALUE).string();
                Log.i("API", "Response("+requestIdentifier+") " + peekBody);
                responseBodyString = peekBody;
            } catch (Exception e) {
                Timber.e(" Api response("+requestIdentifier+")" + e);
                return failureResponse(chain, e);
            }

            // log Response Body
            if (responseBodyString != null) {
                Timber.e("Api log response("+requestIdentifier+"): " + responseBodyString);
            }
            // empty response body
            if (responseBodyString == null) {
                Timber.e("Api log NULL response("+requestIdentifier+")" );
            }

        } else {
            try {
                Log.i("API", "Request("+requestIdentifier+") url: " + request.url() + " " + readBody(request.body()));
                Timber.e("Api request("+requestIdentifier+") url: " + request.url() + " " + readBody(request.body()));

                response = chain.proceed(request);
                String peekBody = response.peekBody(Long.MAX_VALUE).string();
                Log.i("API", " Response("+requestIdentifier+")" + peekBody);
            } catch (IOException e) {
                Timber.e(" Api response("+requestIdentifier+")" + e);
                return failureResponse(chain, e);
            }
        }

        return (response.body() == null) ?
                errorResponse(chain) :
                response;
    }

    /*
     * When response body is null this function will be called
     */
    public final Response errorResponse(Chain chain) {

        final JSONObject json = new JSONObject();
        try {
            json.put("code", 400);
            json.put("status", "Fail");
            json.put("message", "Null response without exception");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply uses the same code/status/message JSON shape as failureResponse. It is tied to
        // chain.request(), the request before the headers were added.
        return new Response.Builder()
                .code(400)
                .body(ResponseBody.create(MediaType.parse("application/json"),
                        JSONObjectInstrumentation.toString(json)))
                .protocol(Protocol.HTTP_2)
                .message("Error in request. Null response body without exception")
                .request(chain.request())
                .build();
    }

    /*
     * Builds a failure response from the exception of a failed request
     */
    public final Response failureResponse(Chain chain, Exception e) {
        // Defaults to 400 with the exception message, or "Unknown error" when the message is null.
        // Each later check can overwrite both.
        int code = 400;
        String str = "Unknown error";
        if (e.getMessage() != null) {
            str = e.getMessage();
        }
        // SocketTimeoutException is a subclass of InterruptedIOException, so it must be tested
        // first or it would get 400 instead of 504.
        if (e instanceof SocketTimeoutException) {
            code = 504; // gateway timeout
        } else if (e instanceof InterruptedIOException) {
            code = 400;
        }

        if (e instanceof UnknownHostException) {
            code = 502; // Bad gateway
        }

        // For a retrofit HttpException, the status code and message come from the wrapped HTTP
        // response.
        if (e instanceof HttpException) {
            retrofit2.Response<?> apiResponse = ((HttpException) e).response();
            code = apiResponse.code();
            str = apiResponse.message();
        }

        // These message checks run last and override the codes above. For example, a
        // SocketTimeoutException with message "timeout" first gets 504, then ends as 400 with
        // "java.io.IOException timeout".
        if (str.equals("Canceled")){
            code = 400;
            str = "java.io.IOException Canceled";
        }

        if (str.equals("timeout")){
            code = 400;
            str = "java.io.IOException timeout";
        }

        final JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("status", "Fail");
            json.put("message", str);
        } catch (final org.json.JSONException e1) {
            e1.printStackTrace();
        }

        return new Response.Builder()
                .code(code)
                .body(ResponseBody.create(MediaType.parse("application/json"),
                        JSONObjectInstrumentation.toString(json)))
                .protocol(Protocol.HTTP_2)
                .message(str)
                .request(chain.request())
                .build();
    }

    /*
     * Used to read request body
     */
    public final String readBody(final RequestBody requestBody) {
        // Returns URL-decoded UTF-8 text for logging, so "+" becomes a space. It gives "" for no
        // body, and "did not work" on a write error or a bad escape such as a lone "%".
        try {
            okio.Buffer buffer = new okio.Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return "";
            }
            return URLDecoder.decode(buffer.readUtf8(), "UTF-8");
        } catch (final IOException | IllegalArgumentException e) {
            return "did not work";
        }
    }

    /**
     * Unlike readBody, this keeps the exact UTF-8 text, because it is sent again as the body. A
     * null body or a write failure both give "".
     */
    private String readRawBody(final RequestBody requestBody) {
        try {
            okio.Buffer buffer = new okio.Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }
}
