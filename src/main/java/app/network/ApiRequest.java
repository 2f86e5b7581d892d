/*
 * Supplies a Retrofit call for ApiRequestBase, typed to MediaBridgeTwo responses, by passing the
 * base class's parameters to the injected NamespaceService.
 */
package app.network;

import app.api.NamespaceService;

import media.MediaBridgeTwo;

import app.network.ApiRequestBase;

import retrofit2.Call;

public class ApiRequest extends ApiRequestBase<MediaBridgeTwo> {

    public final NamespaceService apiService;

    public ApiRequest(NamespaceService apiService) {
        this.apiService = apiService;
    }

    /**
     * getParams() is read each time createCall runs, so the call carries the parameters present at
     * that moment, not those present when this request was constructed.
     */
    @Override
    public Call<MediaBridgeTwo> createCall() {
        return apiService.fetchNamespaces(getParams());
    }
}
