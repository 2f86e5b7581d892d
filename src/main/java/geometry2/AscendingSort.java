package geometry2;

import java.util.Collections;
import java.util.List;

public class AscendingSort implements SizeTransform {
    @Override
    public List<Size2> apply(List<Size2> sizes) {
        // Sorts the caller's list in place by ascending area and returns that same list.
        Collections.sort(sizes);
        return sizes;
    }
}
