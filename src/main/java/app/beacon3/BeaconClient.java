package app.beacon3;

import java.util.UUID;

import yd.b_2;

/**
 * Client that manages beacons.
 */
public final class BeaconClient {
  public static BeaconClient instance;

  /**
   * Default beacon UUID.
   */
  public static final UUID beaconUuid = UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e");

  public final String tag;

  /**
   * Clears under the b_2.class lock; other code using b_2.a must lock the same class.
   */
  public BeaconClient(String tag) {
    this.tag = tag;
    // empty the shared registry
    synchronized (b_2.class) {
      b_2.a.clear();
    }
  }

}
