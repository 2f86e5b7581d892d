/*
 * Abstract measurer giving the distance and overlap rectangle between two boxes.
 */
package app.layout;

import android.graphics.Rect;

import geometry.Box;

public abstract class LayoutMeasurer {

    public abstract float getDistance(Box source, Box target);

    public abstract Rect getOverlapRect(Box source, Box target);

}
