package app.beacon3;

/**
 * Enumeration containing distance value for a beacon
 */
public enum Proximity {
  IMMEDIATE, NEAR, FAR, UNKNOWN;

  /**
   * Upper bounds are exclusive: 0.5 gives NEAR, 3 gives FAR, and NaN gives FAR.
   */
  public static Proximity fromDistance(double distance) {
    if (distance < 0) {
      return UNKNOWN;
    } else if (distance < 0.5) {
      return IMMEDIATE;
    } else if (distance < 3) {
      return NEAR;
    } else {
      return FAR;
    }
  }
}
