/*
 * Builds an ApiService from the Retrofit instance the injected provider returns, calling
 * retrofit.create on every get.
 */
package app.di;

import java.util.Objects;

import api.ApiService;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceProviderC implements Provider {
    public final NetworkModule networkModule;
    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceProviderC(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
        this.networkModule = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = this.networkModule;
        Retrofit retrofit = this.retrofitProvider.get();
        // Retrofit is resolved first, so a null module fails only after that provider has run, and
        // a null create result throws with the message.
        Objects.requireNonNull(module);
        return Objects.requireNonNull(retrofit.create(ApiService.class),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
