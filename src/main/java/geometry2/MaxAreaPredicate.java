/*
 * Accepts a size whose width times height is at most maxArea, with the bound included.
 */
package geometry2;

public class MaxAreaPredicate implements SizeFilters.SizePredicate {
    public final int maxArea;

    public MaxAreaPredicate(int maxArea) {
        this.maxArea = maxArea;
    }

    @Override
    public boolean matches(CameraSize size) {
        return size.width * size.height <= maxArea;
    }
}
