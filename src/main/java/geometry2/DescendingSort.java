/*
 * Sorts the given list in place by area, largest first, and returns that same list.
 */
package geometry2;

import java.util.Collections;
import java.util.List;

public class DescendingSort implements SizeTransform {
    @Override
    public List<CameraSize> apply(List<CameraSize> sizes) {
        Collections.sort(sizes);
        Collections.reverse(sizes);
        return sizes;
    }
}
