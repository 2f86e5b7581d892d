/*
 * Builds ApiServices on demand from nine injected ApiService providers. The static create method
 * only wraps the nine providers. Each get() call asks every provider for an instance and passes
 * the results to a new ApiServices in the same first-to-ninth order, so a provider's position
 * decides which service field it fills.
 */
package api;

import javax.inject.Provider;

public final class ApiServicesProvider implements Provider {
    public final Provider<ApiService> firstProvider;
    public final Provider<ApiService> secondProvider;
    public final Provider<ApiService> thirdProvider;
    public final Provider<ApiService> fourthProvider;
    public final Provider<ApiService> fifthProvider;
    public final Provider<ApiService> sixthProvider;
    public final Provider<ApiService> seventhProvider;
    public final Provider<ApiService> eighthProvider;
    public final Provider<ApiService> ninthProvider;

    /**
     * All nine parameters share one type, so swapping two arguments compiles but silently swaps
     * which services ApiServices calls.
     */
    public ApiServicesProvider(Provider<ApiService> firstProvider, Provider<ApiService> secondProvider, Provider<ApiService> thirdProvider, Provider<ApiService> fourthProvider, Provider<ApiService> fifthProvider, Provider<ApiService> sixthProvider, Provider<ApiService> seventhProvider, Provider<ApiService> eighthProvider, Provider<ApiService> ninthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    public static ApiServicesProvider create(Provider<ApiService> firstProvider, Provider<ApiService> secondProvider, Provider<ApiService> thirdProvider, Provider<ApiService> fourthProvider, Provider<ApiService> fifthProvider, Provider<ApiService> sixthProvider, Provider<ApiService> seventhProvider, Provider<ApiService> eighthProvider, Provider<ApiService> ninthProvider) {
        ApiServicesProvider apiServicesProvider = new ApiServicesProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider);
        return apiServicesProvider;
    }

    /**
     * Returns Object because Provider is implemented as a raw type, so callers cast the result to
     * ApiServices. A new ApiServices is built on every call; whether the inner ApiService
     * instances are shared depends on each inner provider.
     */
    @Override // di.Provider
    public Object get() {
        return new ApiServices(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.eighthProvider.get(), this.ninthProvider.get());
    }
}
