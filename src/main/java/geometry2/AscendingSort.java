/*
 * Sorts the given camera sizes in place by area, smallest first, and returns that same list.
 */
package geometry2;

import java.util.Collections;
import java.util.List;

public class AscendingSort implements SizeTransform {
    @Override
    public List<CameraSize> apply(List<CameraSize> sizes) {
        Collections.sort(sizes);
        return sizes;
    }
}
