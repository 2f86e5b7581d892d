package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Maps points of a RectGroup into another space and makes a result of type T from a weighted rect.
 */
public interface RectTransformer<T> {
    T create(RectF rect, int weight);

    PointF transform(PointF point);
}
