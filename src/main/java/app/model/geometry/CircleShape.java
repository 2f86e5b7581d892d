package app.model.geometry;

/**
 * A circle given by its centre and radius; written as "x:y:radius".
 */
public final class CircleShape extends GeoValue {
    public final double x;
    public final double y;
    public final double radius;

    public CircleShape(double x, double y, double radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    @Override
    public String toString() {
        return x + ":" + y + ":" + radius;
    }
}
