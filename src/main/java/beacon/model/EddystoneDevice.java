/*
 * Base beacon extended with a telemetry frame, namespace, instance id, URL, address and label.
 */
package beacon.model;

import telemetry.Telemetry;

public interface EddystoneDevice extends BaseBeacon, Comparable<EddystoneDevice> {

    Telemetry getFrame();

    String getNamespace();

    String getInstanceId();

    String getUrl();

    String getAddress();

    String getLabel();
}
