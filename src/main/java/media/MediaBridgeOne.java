package media;

/**
 * Adds no members and behaves exactly as its superclass.
 */
public class MediaBridgeOne extends android.support.v4.media.b_2 {
}
