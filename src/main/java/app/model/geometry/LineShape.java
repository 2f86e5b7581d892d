/*
 * Immutable two-point line whose toString produces the comma-joined point form.
 */
package app.model.geometry;

/**
 * A line between two points; written as "x1:y1,x2:y2".
 */
public final class LineShape extends GeoValue {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    public LineShape(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public String toString() {
        // Doubles print in Java's form, so (1,2)-(3,4) gives "1.0:2.0,3.0:4.0".
        return x1 + ":" + y1 + "," + x2 + ":" + y2;
    }
}
