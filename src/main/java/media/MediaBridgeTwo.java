package media;

/**
 * Adds no members and behaves exactly as its superclass.
 */
public class MediaBridgeTwo extends android.support.v4.media.b_2 {
}
