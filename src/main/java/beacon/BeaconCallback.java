package beacon;

/** Supplies a value when asked. */
public interface BeaconCallback {
    Object get();
}
