package app.model.geometry;

/**
 * A geometry value sent to and read from the cloud as one string: points written "x:y" and joined
 * by commas (a circle is "x:y:radius"). toString gives that form.
 */
public abstract class GeoValue {
    @Override
    public abstract String toString();
}
