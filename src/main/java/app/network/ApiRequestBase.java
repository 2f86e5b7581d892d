package app.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Base of the Kontakt cloud requests: holds the query parameters shared by every request and
 * builds a new Retrofit call for them in createCall().
 */
public abstract class ApiRequestBase<T> {

    public final Map<String, String> params = new HashMap<>();

    /**
     * Returns a fresh copy of the held parameters, so subclasses may add their own entries on top.
     */
    public Map<String, String> buildParams() {
        return new HashMap<>(params);
    }

    public Map<String, String> getParams() {
        return buildParams();
    }

    public Map<String, String> getRequestParams() {
        return buildParams();
    }

    /**
     * Builds a new, not yet executed call on every invocation.
     */
    public abstract Call<T> createCall();

    public Call<T> execute() {
        return createCall();
    }
}
