/*
 * Immutable four-corner shape. The corners are stored in argument order, and toString writes them
 * in that same order.
 */
package app.model.geometry;

/**
 * A four-cornered shape given by its corners in order; written as "x1:y1,x2:y2,x3:y3,x4:y4".
 */
public final class QuadShape extends GeoValue {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;
    public final double x3;
    public final double y3;
    public final double x4;
    public final double y4;

    public QuadShape(double x1, double y1, double x2, double y2,
                     double x3, double y3, double x4, double y4) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
        this.x4 = x4;
        this.y4 = y4;
    }

    @Override
    public String toString() {
        // Each corner becomes "x:y" with Java double text, e.g. a unit square from the origin
        // gives "0.0:0.0,1.0:0.0,1.0:1.0,0.0:1.0".
        return x1 + ":" + y1 + "," + x2 + ":" + y2 + "," + x3 + ":" + y3 + "," + x4 + ":" + y4;
    }
}
