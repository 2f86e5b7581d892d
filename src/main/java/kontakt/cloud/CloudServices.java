/*
 * Declares four accessors, each returning a typed API wrapper, which KontaktCloud implements over
 * one Retrofit instance.
 */
package kontakt.cloud;

import services.NamespaceApi;

import remote.DeviceApi;

import core.EventApi;
import core.ProximityApi;

public interface CloudServices {
    EventApi getProximity();
    NamespaceApi getBeacons();
    ProximityApi getDevices();
    DeviceApi getAnalytics();
}
