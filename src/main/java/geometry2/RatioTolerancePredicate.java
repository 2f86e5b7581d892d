package geometry2;

/**
 * Select only those ratios that are within some tolerance of a target
 * ratio.
 */
public class RatioTolerancePredicate implements SizeFilters.SizePredicate {
    public final float targetRatio;
    public final float tolerance;

    public RatioTolerancePredicate(float targetRatio, float tolerance) {
        this.targetRatio = targetRatio;
        this.tolerance = tolerance;
    }

    @Override
    public boolean matches(CameraSize size) {
        // The bounds are inclusive. For example, target 1.777 with tolerance 0.01 accepts 16:9
        // (about 1.7778).
        final AspectRatio ratio = AspectRatio.of(size.width, size.height);
        return ratio.getRatio() >= targetRatio - tolerance
                && ratio.getRatio() <= targetRatio + tolerance;
    }
}
