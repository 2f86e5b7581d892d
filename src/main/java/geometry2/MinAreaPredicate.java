/*
 * Accepts a size whose width times height is at least minArea, with the bound included.
 */
package geometry2;

public class MinAreaPredicate implements SizeFilters.SizePredicate {
    public final int minArea;

    public MinAreaPredicate(int minArea) {
        this.minArea = minArea;
    }

    @Override
    public boolean matches(CameraSize size) {
        return size.width * size.height >= minArea;
    }
}
