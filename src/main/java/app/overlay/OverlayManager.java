package app.overlay;

/** The state of the draw-over-other-apps permission prompt, stored by name in the preferences. */
public class OverlayManager {

  public enum OverlayState { ENABLED, DISABLED, SKIPPED }
}
