package geometry2;

import java.util.List;

/**
 * Turns a list of sizes into another one (filtered or reordered).
 */
public interface SizeTransform {
    List<CameraSize> apply(List<CameraSize> sizes);
}
